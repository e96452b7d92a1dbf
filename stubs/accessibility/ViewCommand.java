/*
 * Compile-only stand-in for DrawerLayout's accessibility dismiss command (an androidx internal in the one-argument form the code uses).
 * Only library-internal code that nothing in the app starts uses it.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
