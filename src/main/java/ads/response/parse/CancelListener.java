/*
 * Dialog buttons, by kind: 1 and 3 cancel the custom-text dialog (ChooseTextFragment, then
 * TextSearchResultFragment) and hide its keyboard; 2 confirms deleting the free-writing works:
 * the saved works, their strips and the canvas are cleared.
 */
package ads.response.parse;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.norrofen.lianzi.writing.FreewritingFragment;

import drawing.DrawViewUtils;

/**
 * Any kind other than 2 takes the keyboard branch, so the value only matters in telling 2 apart
 * from the rest.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public CancelListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2: {
                // The cast throws if owner is not a FreewritingFragment, so kind 2 must be built
                // with that fragment.
                FreewritingFragment fragment = (FreewritingFragment) owner;
                // The list is cleared before the two refresh calls so that they run against the
                // emptied works.
                fragment.savedWorks.clear();
                fragment.refreshPreviewStrip();
                fragment.resetFullPreview();
                // The drawing view can be null, and then only the saved works and previews are
                // reset.
                if (fragment.fingerDrawView != null) {
                    DrawViewUtils.clear(fragment.fingerDrawView);
                }
                return;
            }
            default: {
                Dialog shown = (Dialog) dialog;
                InputMethodManager imm = (InputMethodManager) shown.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Either a missing input manager or a missing window skips hiding, so the dialog
                // still closes.
                if (imm != null && shown.getWindow() != null) {
                    imm.hideSoftInputFromWindow(shown.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        }
    }
}
