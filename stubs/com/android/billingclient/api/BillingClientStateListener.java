/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves:
 * the listener told when the stand-in's connection is set up.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
