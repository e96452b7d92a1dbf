/*
 * Compile-only stand-in for appcompat's package-private ToolbarActionBar.
 * Only library-internal code that nothing in the app starts uses it.
 */
package actionbar;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

public class ToolbarBar {
    public Window.Callback windowCallback;
    public Decor decorToolbar;

    public static class Decor {
        public Toolbar toolbar;
    }
}
