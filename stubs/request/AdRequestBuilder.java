/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Builds the internal request (xc2) that the loader (y81) runs.
 */
package request;

import adoptions.BaseAdRequest;
import ads_mobile_sdk.lj2;
import ads_mobile_sdk.xc2;
import nativeads.NativeRequestSpec;

public final class AdRequestBuilder {
    private BaseAdRequest request;
    private lj2 format;
    private int count = 1;

    public AdRequestBuilder(BaseAdRequest request) {
        this.request = request;
    }

    public AdRequestBuilder withRequest(BaseAdRequest request) {
        this.request = request;
        return this;
    }

    public AdRequestBuilder withNativeSpec(NativeRequestSpec spec) {
        return this;
    }

    public AdRequestBuilder withFormat(lj2 format) {
        this.format = format;
        return this;
    }

    public AdRequestBuilder setPrimaryFlag(boolean flag) {
        return this;
    }

    public AdRequestBuilder setSecondaryFlag(boolean flag) {
        return this;
    }

    public AdRequestBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AdRequestBuilder create() {
        return this;
    }

    public xc2 build() {
        return new xc2(request.adUnitId, format, count);
    }
}
