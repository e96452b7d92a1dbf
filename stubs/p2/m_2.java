/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): the glue to the WebView provider.
 * Only library-internal code that nothing in the app starts uses it.
 */
package p2;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class m_2 {
    public static final Factory a = new Factory();

    public static class Factory {
        public ProfileStoreBoundaryInterface getProfileStore() {
            throw l_2.a();
        }
    }
}
