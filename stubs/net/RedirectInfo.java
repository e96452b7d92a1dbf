/*
 * Compile-only stand-in for an internal of a Cronet-style URL-loading library (not served): a redirect's response information.
 * Only library-internal code that nothing in the app starts uses it.
 */
package net;

public class RedirectInfo {
}
