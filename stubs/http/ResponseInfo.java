/*
 * Compile-only stand-in for Cronet's UrlResponseInfo as the HttpEngine wrapper converts it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

import android.net.http.UrlResponseInfo;

public class ResponseInfo {
    public static ResponseInfo from(UrlResponseInfo info) {
        return new ResponseInfo();
    }
}
