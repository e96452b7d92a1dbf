/*
 * Compile-only stand-in for WorkManager's Operation.State (work-runtime is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package i5;

public class a_2 {
}
