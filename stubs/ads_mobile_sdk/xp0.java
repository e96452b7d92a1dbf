/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Factory of the SDK component: invoke() makes the x80 for this config.
 */
package ads_mobile_sdk;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import t6.AdsInitConfig;

public final class xp0 implements Function0<Object> {
    private final AdsInitConfig config;

    public xp0(Context context, Context applicationContext, AdsInitConfig config) {
        this.config = config;
    }

    @Override
    public Object invoke() {
        return new x80(config);
    }
}
