/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): one start-up location.
 * Only library-internal code that nothing in the app starts uses it.
 */
package p2;

public class q_2 {
    public q_2(Throwable location) {
    }
}
