/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The SDK component made once at initialization: T0 gives the request-configuration store, t2 the
 * ad loader, c the component itself (what request builders take).
 */
package ads_mobile_sdk;

import javax.inject.Provider;

import t6.AdsInitConfig;

public final class x80 {
    public final AdsInitConfig config;
    public final x80 c;
    public final Provider<yi2> T0;
    public final Provider<y81> t2;

    public x80(AdsInitConfig config) {
        this.config = config;
        this.c = this;
        final yi2 settings = new yi2(config.requestConfiguration);
        final y81 loader = new y81();
        this.T0 = () -> settings;
        this.t2 = () -> loader;
    }
}
