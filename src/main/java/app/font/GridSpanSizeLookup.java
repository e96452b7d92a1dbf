/*
 * Items of view type 1 span both columns of the two-column grid and every other item spans one,
 * which matches the span count of 2 used by GridSpacingDecoration.
 */
package app.font;

import com.norrofen.lianzi.font.ChooseFontFragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChooseFontFragment fragment;

    public GridSpanSizeLookup(ChooseFontFragment chooseFontFragment) {
        this.fragment = chooseFontFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        return this.fragment.adapter.getItemViewType(i) == 1 ? 2 : 1;
    }
}
