/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Holds the global RequestConfiguration.
 */
package ads_mobile_sdk;

import s6.RequestConfiguration;

public final class yi2 {
    private volatile RequestConfiguration configuration;

    public yi2(RequestConfiguration configuration) {
        this.configuration = configuration;
    }

    public void a(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
