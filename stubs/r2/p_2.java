/*
 * Compile-only stand-in for WorkManager's Operation.State.FAILURE.
 * Only library-internal code that nothing in the app starts uses it.
 */
package r2;

import i5.a_2;

public class p_2 extends a_2 {
    public Throwable a;
}
