/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The built internal request: ad unit, format and how many ads.
 */
package ads_mobile_sdk;

public final class xc2 {
    public final String adUnitId;
    public final lj2 format;
    public final int count;

    public xc2(String adUnitId, lj2 format, int count) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.count = count;
    }
}
