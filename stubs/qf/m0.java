/*
 * Compile-only stand-in for a Cronet (JavaUrlRequest) merged task.
 * Only library-internal code that nothing in the app starts uses it.
 */
package qf;

public class m0 {
    public m0(x0_2 request, n0_2 task, int kind) {
    }
}
