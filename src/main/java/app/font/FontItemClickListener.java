/*
 * A click on a font grid item logs an analytics event that describes the font and then slides a
 * FontPreviewFragment in over the chooser. Nothing happens when the adapter has no owner or the
 * holder is not bound. The index that is logged and passed on is the font's place in the chooser's
 * font list, which need not equal the adapter position.
 */
package app.font;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.font.ChooseFontFragment;
import com.norrofen.lianzi.font.FontPreviewFragment;

import utils.FontNameUtils;

import androidx.fragment.app.FragmentTransaction;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontItem font;
    public final FontPreviewAdapter parent;
    public final FontViewHolder viewHolder;

    public FontItemClickListener(FontPreviewAdapter fontPreviewAdapter, FontViewHolder fontViewHolder, FontItem fontItem) {
        this.parent = fontPreviewAdapter;
        this.viewHolder = fontViewHolder;
        this.font = fontItem;
    }

    @Override
    public final void onClick(View view) {
        int position;
        FontPreviewAdapter fontPreviewAdapter = this.parent;
        if (fontPreviewAdapter.owner != null) {
            // adapter position of the clicked holder, or -1 when it is not bound to the current adapter
            position = this.viewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The owner's target must be a ChooseFontFragment, which supplies the font list,
                // the analytics call and the activity.
                ChooseFontFragment chooseFontFragment = (ChooseFontFragment) fontPreviewAdapter.owner.target;
                FontItem fontItem = this.font;
                // indexOf compares with equals and returns the first match, or -1 when the font is
                // absent; a -1 is still logged and passed to the preview.
                int fontIndex = chooseFontFragment.adapter.fonts.indexOf(fontItem);
                Bundle bundle = new Bundle();
                bundle.putString("font_name", fontItem.fileName);
                bundle.putString("font_type", fontItem.fontType);
                bundle.putString("", FontNameUtils.penTypeName(fontItem.penType));
                // Stored as the string "true" or "false"; a null requiredLevel throws here.
                bundle.putString("is_locked", String.valueOf(fontItem.requiredLevel.intValue() != 0));
                bundle.putInt("position", fontIndex);
                chooseFontFragment.logAnalyticsEvent("font_preview_opened_from_grid", bundle);
                FontPreviewFragment fontPreviewFragment = new FontPreviewFragment();
                Bundle args = new Bundle();
                // The font reaches the preview as a Serializable argument, so FontItem must stay
                // serializable.
                args.putSerializable("font", fontItem);
                args.putInt("fontIndex", fontIndex);
                fontPreviewFragment.setArguments(args);
                FragmentManager supportFragmentManager = chooseFontFragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left, R.anim.fragment_enter_from_left, R.anim.fragment_exit_to_right);
                // add keeps the chooser underneath instead of replacing it, and the back-stack
                // entry lets Back remove the preview using the last two animations.
                transaction.add(R.id.container, fontPreviewFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }
}
