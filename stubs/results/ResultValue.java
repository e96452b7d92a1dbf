/*
 * Compile-only stand-in for a library result callback (owner unsure): the value a SuccessListener receives.
 * Only library-internal code that nothing in the app starts uses it.
 */
package results;

public class ResultValue {
}
