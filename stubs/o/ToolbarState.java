/*
 * Compile-only stand-in for appcompat's private menu state (served, but with no public equivalent): a Toolbar's menu-host helper (G) and item-click listener (I).
 * Only library-internal code that nothing in the app starts uses it.
 */
package o;

import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;

public class ToolbarState {
    public final MenuHostHelper G = new MenuHostHelper();
    public Toolbar.OnMenuItemClickListener I;

    public static class MenuHostHelper {
        public boolean a(MenuItem item) {
            return false;
        }
    }
}
