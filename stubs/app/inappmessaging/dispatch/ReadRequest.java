/*
 * Compile-only stand-in for an internal of a Cronet-style URL-loading library (not served): a pending body read.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.inappmessaging.dispatch;

public class ReadRequest {
}
