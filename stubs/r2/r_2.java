/*
 * Compile-only stand-in for WorkManager's Operation.State.SUCCESS.
 * Only library-internal code that nothing in the app starts uses it.
 */
package r2;

import i5.a_2;

public class r_2 extends a_2 {
}
