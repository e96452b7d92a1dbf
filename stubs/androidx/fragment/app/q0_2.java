/*
 * Compile-only stand-in for androidx.fragment's FragmentManager internals that have no public equivalent: a FragmentManager with its launched-fragment queue and its fragment store.
 * Only library-internal code that nothing in the app starts uses it.
 */
package androidx.fragment.app;

import java.util.ArrayDeque;

public class q0_2 extends FragmentManager {
    public final ArrayDeque<l0_2> E = new ArrayDeque<>();
    public final Store c = new Store();

    public static class Store {
        public Fragment k(String who) {
            return null;
        }
    }
}
