/*
 * Compile-only stand-in for an RxJava internal operator holding an action.
 * Only library-internal code that nothing in the app starts uses it.
 */
package tc;

public class b_2 {
    public Object c;
}
