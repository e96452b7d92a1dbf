/*
 * Turns clicks on LegacyBuyFragment into one of two actions chosen by mode. Mode 0 records a
 * restore event and asks the billing helper to refresh purchases. Every other mode opens a themed
 * dialog whose body is the inflated version-comparison layout, built through AlertDialogBuilder
 * with the custom view placed in its params and a close button wired to a ReadRequest listener.
 */
package app.purchase;

import android.view.View;

import androidx.fragment.app.u_2;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.LegacyBuyFragment;

import alert.AlertDialogParams;
import dialog.AlertDialogBuilder;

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
                u_2 legacyBuyFragment = fragment;
                // Inflated with a null parent, because the dialog provides the container for this
                // view.
                View dialogView = legacyBuyFragment.R().getLayoutInflater().inflate(R.layout.alertdialog_version_compare, null);

                AlertDialogBuilder builder = new AlertDialogBuilder(legacyBuyFragment.T(),R.style.AppDialogTheme);
                builder.setTitle( R.string.advantage_of_premium);
                ((AlertDialogParams) builder.params).view = dialogView;
                builder.setNegativeButton(R.string.close, new ReadRequest());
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
