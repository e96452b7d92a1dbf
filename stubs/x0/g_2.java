/*
 * Compile-only stand-in for androidx.core's ListViewAutoScrollHelper internals (private fields).
 * Only library-internal code that nothing in the app starts uses it.
 */
package x0;

import android.widget.ListView;

import o.u1;

public class g_2 {
    public u1 c;
    public a_2 a;
    public ListView q;
    public boolean o;
    public boolean m;
    public boolean n;

    public boolean e() {
        return false;
    }
}
