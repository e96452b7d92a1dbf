/*
 * Logs the practice screen's analytics events through Firebase Analytics, with the same check as
 * BaseFragment: events are sent only when the bool enable_firebase_analytics is true and the
 * string google_app_id is set; otherwise they are dropped.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import billing.BillingManager;
import billing.PurchaseAcknowledger;
import billing.PurchasesCallback;

import java.util.ArrayList;

public final class AnalyticsLogger implements PurchasesCallback {
    public final FirebaseAnalytics analytics;
    // Kind 7: the end of BillingManager.restorePurchases' purchases query, over that manager.
    public int kind;
    public BillingManager manager;

    public AnalyticsLogger(int kind, BillingManager manager) {
        this.analytics = null;
        this.kind = kind;
        this.manager = manager;
    }

    /** Kind 7: marks the owned items, acknowledges what needs it and reports the purchases. */
    @Override
    public void onPurchasesFetched(ArrayList purchases) {
        manager.itemRegistry.updatePurchaseStates(purchases);
        PurchaseAcknowledger.acknowledgePurchases(manager.billingClient, manager.callback, manager.catalog, purchases);
        manager.callback.onPurchasesFound(purchases);
    }

    @Override
    public void onError(BillingResult billingResult) {
        manager.callback.onNotReady(billingResult);
    }

    public AnalyticsLogger(Context context) {
        Context appContext = context.getApplicationContext();
        FirebaseAnalytics instance = null;
        int enabledId = appContext.getResources().getIdentifier(
                "enable_firebase_analytics", "bool", appContext.getPackageName());
        if (enabledId != 0 && appContext.getResources().getBoolean(enabledId)) {
            int appIdId = appContext.getResources().getIdentifier(
                    "google_app_id", "string", appContext.getPackageName());
            if (appIdId != 0 && !TextUtils.isEmpty(appContext.getString(appIdId))) {
                instance = FirebaseAnalytics.getInstance(appContext);
            }
        }
        analytics = instance;
    }

    public void logEvent(String name, Bundle params) {
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }
}
