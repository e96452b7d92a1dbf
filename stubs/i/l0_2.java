/*
 * Compile-only stand-in for appcompat's package-private ToolbarActionBar menu-item listener.
 * Only library-internal code that nothing in the app starts uses it.
 */
package i;

import android.view.MenuItem;
import android.view.Window;
import androidx.appcompat.widget.Toolbar;

public class l0_2 implements Toolbar.OnMenuItemClickListener {
    public ActionBarState a;

    public static class ActionBarState {
        public Window.Callback b;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
