/*
 * Compile-only stand-in for a Play services base internal.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.dispatch;

public class w_2 {
}
