/*
 * Compile-only stand-in for WorkManager's Worker internals.
 * Only library-internal code that nothing in the app starts uses it.
 */
package androidx.work;

import c3.k_2;
import r2.m_2;

public class Worker {
    public final k_2 f = new k_2();

    public m_2 g() {
        return null;
    }
}
