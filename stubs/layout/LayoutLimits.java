/*
 * Compile-only stand-in for Firebase In-App Messaging display's InAppMessageLayoutConfig.
 * Only library-internal code that nothing in the app starts uses it.
 */
package layout;

public class LayoutLimits {
    public Float imageWidthWeight;
    public Float imageHeightWeight;
    public Integer maxHeightPx;
    public Integer maxWidthPx;
    public Integer gravity;
    public Integer windowFlags;
    public Integer windowWidth;
    public Integer windowHeight;
    public Boolean backgroundEnabled;
    public Boolean animate;
    public Boolean autoDismiss;
}
