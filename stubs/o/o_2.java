/*
 * Compile-only stand-in for appcompat's ActionMenuView.OnMenuItemClickListener as the merged class implements it (its method is inlined).
 * Only library-internal code that nothing in the app starts uses it.
 */
package o;

public interface o_2 {
}
