/*
 * Implements qd.g_2 while declaring no members of its own.
 */
package ads.response.parse;

public final class EmptyCallback implements qd.g_2 {
}
