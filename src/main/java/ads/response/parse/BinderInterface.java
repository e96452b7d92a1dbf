/*
 * An interface that extends Android's IInterface and adds no methods.
 */
package ads.response.parse;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
