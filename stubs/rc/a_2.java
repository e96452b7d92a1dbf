/*
 * Compile-only stand-in for an RxJava internal operator holding a predicate.
 * Only library-internal code that nothing in the app starts uses it.
 */
package rc;

public class a_2 {
    public Object c;
}
