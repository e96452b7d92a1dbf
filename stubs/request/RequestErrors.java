/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Turns a failed request check into the load error it reports.
 */
package request;

import adloading.LoadError;
import ads_mobile_sdk.jq0;

public final class RequestErrors {
    private RequestErrors() {
    }

    public static LoadError describe(jq0 failure) {
        return new LoadError(failure.b.ordinal(), failure.a);
    }
}
