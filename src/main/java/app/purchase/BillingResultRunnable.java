/*
 * Reports a billing result to the purchase screen as a toast, using the BillingResult captured at
 * construction. Kind 0 shows a restore failure with the result's debug message. Any other kind
 * shows a setup failure with the response code and debug message, then hides the progress bar.
 */
package app.purchase;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.LegacyBuyFragment;

import app.navigation.FragmentNavigator;
import library.version.DispatchListener;

public final class BillingResultRunnable implements Runnable {
    static final int kind_restore_failed = 0;
    public final BillingResult result;
    public final DispatchListener target;
    public final int kind;

    public BillingResultRunnable(final DispatchListener target, final BillingResult result, final int kind) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case kind_restore_failed:
                LegacyBuyFragment buy = (LegacyBuyFragment) target.target;
                FragmentNavigator.showToast(buy.requireActivity(), buy.getString(R.string.google_billing_restore_failed_detail, result.getDebugMessage()));
                break;
            default:
                LegacyBuyFragment buy1 = (LegacyBuyFragment) target.target;
                // The response code comes first in the argument array, then the debug message.
                FragmentNavigator.showToast(buy1.requireActivity(), buy1.getString(R.string.google_billing_setup_failed_detail, result.getResponseCode(), result.getDebugMessage()));
                buy1.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
