/*
 * Compile-only stand-in for an internal of androidx.activity (which one is unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package androidx.activity;

public class s_2 {
    public static void a(s_2 target) {
    }
}
