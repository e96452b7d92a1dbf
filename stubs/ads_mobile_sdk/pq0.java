/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * A passed request check, holding its value.
 */
package ads_mobile_sdk;

public final class pq0 {
    public final Object a;

    public pq0(Object value) {
        this.a = value;
    }
}
