/*
 * Freezes a UrlBuilder into a fixed value holding its host, its port and its rendered string. A
 * port of -1 is resolved to 80 for http or 443 for https. Equality, hash code and toString all use
 * only the rendered string.
 */
package net.norvilor;

public final class CanonicalUrl {
    public final String url;
    public final String host;
    public final int port;

    public CanonicalUrl(final UrlBuilder builder) {
        final String scheme = builder.scheme;
        host = builder.host;
        int port = builder.port;
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        this.port = port;
        url = builder.toString();

    }

    /**
     * Returns the value of one hex digit in either case, or -1 for any other char: 'b' gives 11,
     * and 'G' gives -1.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }


    @Override
    public boolean equals(final Object o) {
        if (o instanceof CanonicalUrl) {
            CanonicalUrl url1 = (CanonicalUrl) o;
            return url1.url.equals(this.url);
        }else {
        return false;
        }
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

}
