/*
 * Compile-only stand-in for OkHttp 4's TaskQueue (OkHttp 4 is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package ye;

public class b_2 {
}
