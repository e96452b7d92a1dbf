/*
 * Shows the purchase screen's response to a billing event, reaching the LegacyBuyFragment through
 * the listener's target field, which must hold that class. Kinds 0, 2 and 3 show a failure toast
 * for launching the flow, querying products and acknowledging a purchase. Kind 1 only hides the
 * progress bar, and any other kind reports a successful restore through
 * FragmentNavigator.showToast. The failure toasts cancel the previous toast in
 * FragmentNavigator.lastToast and store the new one there, so only one of them is visible at a
 * time.
 */
package app.purchase;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.LegacyBuyFragment;

import app.navigation.FragmentNavigator;
import library.version.DispatchListener;

public final class BillingErrorRunnable implements Runnable {
    static final int kind_launch_flow_failed = 0;
    static final int kind_hide_progress = 1;
    static final int kind_query_product_failed = 2;
    static final int kind_acknowledge_failed = 3;
    public final int kind;
    /**
     * Only its target field is read, and every branch casts that field to LegacyBuyFragment.
     */
    public final DispatchListener target;

    public BillingErrorRunnable(final DispatchListener target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case kind_launch_flow_failed: {
                LegacyBuyFragment buy = (LegacyBuyFragment) target.target;
                FragmentActivity activity = buy.requireActivity();
                String text = buy.getString(R.string.google_billing_launch_flow_failed);
                Toast lastToast = FragmentNavigator.lastToast;
                if (lastToast != null) {
                    lastToast.cancel();
                }
                (FragmentNavigator.lastToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)).show();
                break;
            }
            case kind_hide_progress:
                ((LegacyBuyFragment) target.target).progressBar.setVisibility(View.GONE);
                break;
            case kind_query_product_failed: {
                LegacyBuyFragment buy = (LegacyBuyFragment) target.target;
                FragmentActivity activity = buy.requireActivity();
                String text = buy.getString(R.string.google_billing_query_product_failed);
                Toast lastToast = FragmentNavigator.lastToast;
                if (lastToast != null) {
                    lastToast.cancel();
                }
                (FragmentNavigator.lastToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)).show();
                // Unlike the other toast branches, a failed query also hides the progress bar, so
                // the spinner does not stay visible.
                buy.progressBar.setVisibility(View.GONE);
                break;
            }
            case kind_acknowledge_failed: {
                LegacyBuyFragment buy = (LegacyBuyFragment) target.target;
                FragmentActivity activity = buy.requireActivity();
                String text = buy.getString(R.string.google_billing_acknowledge_failed);
                Toast lastToast = FragmentNavigator.lastToast;
                if (lastToast != null) {
                    lastToast.cancel();
                }
                (FragmentNavigator.lastToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)).show();
                break;
            }
            // Reached by any kind outside 0 to 3.
            default:
                LegacyBuyFragment buy = (LegacyBuyFragment) target.target;
                FragmentNavigator.showToast(buy.requireActivity(), buy.getString(R.string.google_billing_restore_success));
                break;
        }
    }
}
