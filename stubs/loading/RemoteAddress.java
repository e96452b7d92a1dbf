/*
 * Compile-only stand-in for a Glide internal: a URL model key.
 * Only library-internal code that nothing in the app starts uses it.
 */
package loading;

public class RemoteAddress {
}
