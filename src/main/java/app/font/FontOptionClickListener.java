/*
 * Switches the preview to the page at the stored position when an option is clicked, passing true
 * to showPreviewPage; each option gets its own listener holding its index.
 */
package app.font;

import android.view.View;

import com.norrofen.lianzi.font.FontPreviewFragment;

public final class FontOptionClickListener implements View.OnClickListener {
    public final FontPreviewFragment fragment;
    public final int position;

    public FontOptionClickListener(FontPreviewFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        fragment.showPreviewPage(position, true);
    }
}
