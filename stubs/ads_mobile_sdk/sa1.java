/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * One interstitial ad load: the prepared request a and the callback b (y81.a runs it).
 */
package ads_mobile_sdk;

public final class sa1 {
    public final pe2 a;
    public final s6.h_2 b;

    public sa1(pe2 request, s6.h_2 callback, Object unused) {
        this.a = request;
        this.b = callback;
    }
}
