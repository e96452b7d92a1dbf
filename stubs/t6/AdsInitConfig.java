/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The initialization config: application id, request configuration and extras.
 */
package t6;

import android.os.Bundle;

import s6.RequestConfiguration;

public final class AdsInitConfig {
    public final String applicationId;
    public final RequestConfiguration requestConfiguration;
    public final Bundle extras;

    public AdsInitConfig(String applicationId, RequestConfiguration requestConfiguration, Bundle extras) {
        this.applicationId = applicationId;
        this.requestConfiguration = requestConfiguration;
        this.extras = extras;
    }
}
