/*
 * Shared holder and callback: each instance's kind says which callback it serves and what its
 * target is. Kind 11 is MainActivity's Google Play entitlement sync: its target is a
 * PurchaseManager, and the purchases the billing layer reports are turned into the register
 * level. Kinds 19 and 20 are the font screens' ad load callbacks: 19 the native ad of the font
 * grid (target ChooseFontFragment), 20 the rewarded ad loaded on the preview's watch-ad tap
 * (target FontPreviewFragment); results go to the main thread.
 */
package host;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import adloading.LoadError;
import adloading.RewardedLoadCallback;
import app.font.AdLoadFailedTask;
import app.inappmessaging.dispatch.DispatchRunnable;
import app.purchase.PurchaseManager;
import billing.PurchaseCallbacks;

import java.util.ArrayList;

import nativeads.NativeAdContent;
import nativeads.NativeAdLoaderCallback;

public final class FragmentHost implements PurchaseCallbacks, NativeAdLoaderCallback, RewardedLoadCallback {
    public final int kind;
    public final Object target;

    public FragmentHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 26 (library internal, started by nothing): the analytics events listener.
    public Object listener;

    public FragmentHost(int kind) {
        this(kind, null);
    }

    // Kind 19: the loaded native ad goes into the font grid.
    @Override
    public void onNativeAdLoaded(NativeAdContent ad) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(8, this, ad));
    }

    // Kind 20: the rewarded ad loaded on tap is shown at once.
    @Override
    public void onAdLoaded(Object ad) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(9, this, ad));
    }

    // Kind 20 gives the watch-ad button back with a toast; a failed native ad leaves the grid as it is.
    @Override
    public void onAdFailedToLoad(LoadError error) {
        if (kind == 20) {
            new Handler(Looper.getMainLooper()).post(new AdLoadFailedTask(this, 0));
        } else {
            Log.w("ChooseFontFragment", "Native ad failed to load: code=" + error.code + " message=" + error.message);
        }
    }

    // Kind 11: the full purchase list recomputes the level; single purchases can only raise it.
    @Override
    public void onPurchasesFound(ArrayList purchases) {
        PurchaseManager.applyPurchases(((PurchaseManager) target).appContext, purchases);
    }

    @Override
    public void onPurchaseNeedsAck(Purchase purchase) {
        PurchaseManager.applyPurchase(((PurchaseManager) target).appContext, purchase);
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        PurchaseManager.applyPurchase(((PurchaseManager) target).appContext, purchase);
    }

    @Override
    public void onProductsLoaded(ArrayList details) {
    }

    @Override
    public void onPurchasesRefreshed() {
    }

    // The sync has no screen: failures are only logged, and the stored level stays.
    @Override
    public void onSetupFailed(BillingResult result) {
        logFailure("Restore purchases", result);
    }

    @Override
    public void onProductDetailsFailed(BillingResult result) {
        logFailure("Query product details", result);
    }

    @Override
    public void onConnectionFailed(BillingResult result) {
        logFailure("Billing setup", result);
    }

    @Override
    public void onNotReady(BillingResult result) {
        logFailure("Query purchases", result);
    }

    @Override
    public void onPurchaseLaunchFailed(BillingResult result) {
        logFailure("Launch billing flow", result);
    }

    @Override
    public void onQueryFailed(BillingResult result) {
        logFailure("Acknowledge purchase", result);
    }

    private static void logFailure(String step, BillingResult result) {
        Log.w("MainActivity", step + " failed: " + result.getDebugMessage());
    }
}
