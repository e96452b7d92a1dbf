/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * A prepared full-screen ad request: the request a and its format b.
 */
package ads_mobile_sdk;

public final class pe2 {
    public final s6.j a;
    public final lj2 b;

    public pe2(s6.j request, lj2 format) {
        this.a = request;
        this.b = format;
    }
}
