/*
 * Compile-only stand-in for Material's package-private text-field end-icon delegates (an icon whose visibility it sets).
 * Only library-internal code that nothing in the app starts uses it.
 */
package textinput;

public class IconDelegate {
    public void setIconVisible(boolean visible) {
    }
}
