/*
 * Compile-only stand-in for a Cronet (JavaUrlRequest) merged task.
 * Only library-internal code that nothing in the app starts uses it.
 */
package qf;

public class n0_2 {
    public n0_2(x0_2 request, int kind) {
    }
}
