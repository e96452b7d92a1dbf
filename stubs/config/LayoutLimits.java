/*
 * Compile-only stand-in for Firebase In-App Messaging display's InAppMessageLayoutConfig.
 * Only library-internal code that nothing in the app starts uses it.
 */
package config;

public class LayoutLimits {
    public int maxImageHeight;
    public int maxImageWidth;

    public int maxImageHeight() {
        return maxImageHeight;
    }

    public int maxImageWidth() {
        return maxImageWidth;
    }
}
