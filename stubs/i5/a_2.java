/*
 * Compile-only stand-in for WorkManager's Operation.State.
 * Only library-internal code that nothing in the app starts uses it.
 */
package i5;

public class a_2 {
}
