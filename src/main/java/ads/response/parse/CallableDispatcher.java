/*
 * A Callable whose kind picks one of two tasks over three untyped slots: kind 0 calls a03.b with a
 * va2 and a byte array, and any other kind submits a wrapped task to first.a and returns what
 * submit returns.
 */
package ads.response.parse;

import ads_mobile_sdk.a03;
import ads_mobile_sdk.va2;

import java.util.concurrent.Callable;

public final class CallableDispatcher implements Callable {
    public CallableDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch(kind) {
            case 0:
                a03 processor = (a03)this.first;
                return processor.b((va2)this.second, (byte[])this.third);
            default:
                p9.e_2 executorHolder = (p9.e_2)this.first;
                // The DispatchRunnable is built from the fixed int 23 plus the Callable in the second slot
                // and the TypedDelegate in the third slot.
                return executorHolder.a.submit(new app.inappmessaging.dispatch.DispatchRunnable(23, (Callable)this.second, (app.event.TypedDelegate)this.third));
        }
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
}
