/*
 * Clears the fragment's popup field whenever the popup closes, whether from a tap outside or a
 * direct dismiss, so the info button's next tap opens a new popup.
 */
package app.font;

import android.widget.PopupWindow;

import com.norrofen.lianzi.font.FontPreviewFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final FontPreviewFragment fragment;

    public PopupDismissListener(FontPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.popup = null;
    }
}
