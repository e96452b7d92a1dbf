/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * AdLoadCallback of interstitial loads: f = onAdLoaded(ad), r = onAdFailedToLoad(error).
 */
package s6;

public interface h_2 {
    void f(Object ad);

    void r(u_2 error);
}
