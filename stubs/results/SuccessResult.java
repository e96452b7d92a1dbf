/*
 * Compile-only stand-in for a library success value (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package results;

public class SuccessResult {
}
