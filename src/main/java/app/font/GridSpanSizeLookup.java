package app.font;

import com.norrofen.lianzi.font.ChooseFontFragment;

import recycler.SpanLookup;

public final class GridSpanSizeLookup extends SpanLookup {
    public final ChooseFontFragment fragment;

    public GridSpanSizeLookup(ChooseFontFragment chooseFontFragment) {
        super(0);
        this.fragment = chooseFontFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        return this.fragment.adapter.getItemViewType(i) == 1 ? 2 : 1;
    }
}
