/*
 * Compile-only stand-in for androidx.fragment's FragmentManager internals that have no public equivalent: LaunchedFragmentInfo (the fragment that started an activity for a result).
 * Only library-internal code that nothing in the app starts uses it.
 */
package androidx.fragment.app;

public class l0_2 {
    public final String a;
    public final int b;

    public l0_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
