/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Holder of the one SDK component (a: the x80, null until created); also its own lock.
 */
package ads_mobile_sdk;

public final class ie1 {
    public Object a;

    public synchronized boolean b() {
        return a != null;
    }
}
