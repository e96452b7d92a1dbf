/*
 * Two static predicates that classify an Android Uri by its scheme, and for gmsg URIs also by its
 * host, ignoring letter case.
 */
package ads.response.parse;

import android.net.Uri;

public final class UriUtils {
    public static final boolean isGmsgMobileAdsUri(Uri uri) {
        return "gmsg".equalsIgnoreCase(uri.getScheme()) && "mobileads.google.com".equalsIgnoreCase(uri.getHost());
    }

    public static final boolean isHttpUri(Uri uri) {
        return kotlin.text.StringsKt.equals(uri.getScheme(), "http", true) || kotlin.text.StringsKt.equals(uri.getScheme(), "https", true);
    }
}
