/*
 * Turns clicks on LegacyBuyFragment into one of two actions chosen by mode. Mode 0 records a
 * restore event and asks the billing helper to refresh purchases. Every other mode opens a themed
 * dialog whose body is the inflated version-comparison layout, built through AlertDialog.Builder
 * with the custom view set on it and a close button that dismisses it.
 */
package app.purchase;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.LegacyBuyFragment;


/**
 * Click listener for LegacyBuyFragment: mode 0 restores purchases,
 * any other mode shows the dialog comparing the versions.
 */
public final class LegacyBuyClickListener implements View.OnClickListener{

    public final int mode;
    public final LegacyBuyFragment fragment;
    public LegacyBuyClickListener(
            LegacyBuyFragment fragment,
            int mode
    ) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            /*
             * Shows the "advantage of premium" dialog with a close button.
             */
            default: {
                Fragment legacyBuyFragment = fragment;
                // Inflated with a null parent, because the dialog provides the container for this
                // view.
                View dialogView = legacyBuyFragment.requireActivity().getLayoutInflater().inflate(R.layout.alertdialog_version_compare, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(legacyBuyFragment.requireContext(),R.style.AppDialogTheme);
                builder.setTitle( R.string.advantage_of_premium);
                builder.setView(dialogView);
                builder.setNegativeButton(R.string.close, new DismissClickListener());
                builder.show();
                break;
            }

            /*
             * Logs the "restore_purchase" event and refreshes the purchases.
             */
            case 0: {
                LegacyBuyFragment legacyBuyFragment = fragment;
                legacyBuyFragment.logAnalyticsEvent("restore_purchase", null);
                // Requires billingHelper to be set before the click; there is no null check here.
                legacyBuyFragment.billingHelper.refreshPurchases();
                break;
            }
        }
    }
}
