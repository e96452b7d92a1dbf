/*
 * Compile-only stand-in for OkHttp 4's Task (OkHttp 4 would clash with the app's OkHttp 3).
 * Only library-internal code that nothing in the app starts uses it.
 */
package ye;

public class a_2 {
    public b_2 c;
}
