/*
 * Compile-only stand-in for an RxJava internal observer.
 * Only library-internal code that nothing in the app starts uses it.
 */
package tc;

public class t_2 {
}
