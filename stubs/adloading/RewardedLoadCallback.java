/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * AdLoadCallback of rewarded loads; onAdLoaded receives a rewarded.RewardedAdHelper.
 */
package adloading;

public interface RewardedLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadError error);
}
