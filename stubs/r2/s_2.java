/*
 * Compile-only stand-in for WorkManager's Operation.
 * Only library-internal code that nothing in the app starts uses it.
 */
package r2;

import i5.a_2;

public interface s_2 {
    a_2 zo = new a_2();
}
