/*
 * Dialog button listener that only dismisses the dialog, whichever button is clicked.
 */
package app.purchase;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }
}
