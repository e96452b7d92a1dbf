/*
 * A background task that sets field a of the wrapped qy2 to null and returns null.
 */
package ads.response.parse;

import ads_mobile_sdk.my1;
import ads_mobile_sdk.qy2;

public final class ClearTask extends my1 {
    @Override
    public final Object doInBackground(Object... params) {
        ((qy2)b).a = null;
        return null;
    }

    public ClearTask(qy2 target) {
        super(target);
    }
}
