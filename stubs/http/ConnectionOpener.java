/*
 * Compile-only stand-in for a Cronet (HttpEngine wrapper) internal connection opener.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

import android.net.http.HttpEngine;

public class ConnectionOpener {
    public HttpEngine handler;
}
