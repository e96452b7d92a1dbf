/*
 * Compile-only stand-in for Cronet's JavaUrlRequest response info holder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

public class RedirectInfo {
}
