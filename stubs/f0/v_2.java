/*
 * Compile-only stand-in for a gRPC in-use state tracker.
 * Only library-internal code that nothing in the app starts uses it.
 */
package f0;

public class v_2 {
    public Object a;
}
