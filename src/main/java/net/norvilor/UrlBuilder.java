package net.norvilor;

public final class UrlBuilder {
    // 0: toString() renders the URL; 1: toString() falls back to Object's.
    public final int kind;
    public String scheme;

    public int port;
    public String host;

    public UrlBuilder() {
        kind = 0;
    }

    public UrlBuilder(String scheme, int port, String host) {
        kind = 1;
        this.scheme = scheme;
        this.port = port;
        this.host = host;

    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // scheme and host must be non-null here, because host.indexOf and the switch on
                // scheme throw NullPointerException for null.
                StringBuilder result = new StringBuilder();

                result.append(scheme);
                result.append("://");

                if (host.indexOf(':') != -1) {
                    // Host is an IPv6 address.
                    result.append('[');
                    result.append(host);
                    result.append(']');
                } else {
                    result.append(host);
                }

                int effectivePort = port;
                String scheme = this.scheme;
                // Example: http with port -1 becomes 80, which equals the default 80, so no port
                // is printed. https with port 8443 prints :8443. An unknown scheme keeps -1 and
                // its default is also -1, so no port is printed.
                if (effectivePort == -1) {
                    switch (scheme) {
                        case "http":
                            effectivePort = 80;
                            break;
                        case "https":
                            effectivePort = 443;
                            break;
                        default:
                            effectivePort = -1;
                            break;
                    }
                }

                int defaultPort;
                scheme = this.scheme;
                switch (scheme) {
                    case "http":
                        defaultPort = 80;
                        break;
                    case "https":
                        defaultPort = 443;
                        break;
                    default:
                        defaultPort = -1;
                        break;
                }
                if (effectivePort != defaultPort) {
                    result.append(':');
                    result.append(effectivePort);
                }

                return result.toString();
            default:
                return super.toString();
        }
    }

}
