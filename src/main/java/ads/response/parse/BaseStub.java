/*
 * A base class for Binder services: it attaches itself as the local interface under the given
 * descriptor, and it checks each incoming transaction before passing it to dispatchTransact.
 */
package ads.response.parse;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {
    public BaseStub(String str) {
        this.attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2);

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF (LAST_CALL_TRANSACTION) go to Binder's own handling first; lower
        // codes must carry a matching interface token, or enforceInterface throws
        // SecurityException.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransact(i, parcel, parcel2);
    }
}
