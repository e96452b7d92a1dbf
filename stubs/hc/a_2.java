/*
 * Compile-only stand-in for PerfMark's Tag.
 * Only library-internal code that nothing in the app starts uses it.
 */
package hc;

public class a_2 {
}
