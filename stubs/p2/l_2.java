/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): its feature checks.
 * Only library-internal code that nothing in the app starts uses it.
 */
package p2;

public final class l_2 {
    public static final Feature e = new Feature();
    public static final Feature i = new Feature();

    public static RuntimeException a() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public static class Feature {
        public boolean b() {
            return false;
        }
    }
}
