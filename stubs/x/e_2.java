/*
 * Compile-only stand-in for constraintlayout-core's PriorityGoalRow.
 * Only library-internal code that nothing in the app starts uses it.
 */
package x;

public class e_2 {
}
