/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): its one-pair Bundle helper.
 * Only library-internal code that nothing in the app starts uses it.
 */
package ads.response.parse;

import android.os.Bundle;

public final class r6_2 {
    public static Bundle h(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
