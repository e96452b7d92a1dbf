/*
 * Compile-only stand-in for Material Components' package-private text-field end-icon delegates (the dropdown-menu delegate).
 * Only library-internal code that nothing in the app starts uses it.
 */
package g8;

public class k_2 {
    public boolean m;
    public long o;

    public void t() {
    }
}
