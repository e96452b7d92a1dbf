/*
 * Compile-only stand-in for WorkManager's ListenableWorker.Result.
 * Only library-internal code that nothing in the app starts uses it.
 */
package r2;

public class m_2 {
}
