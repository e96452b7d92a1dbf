/*
 * Sets the spacing for items of a two-column grid. Full-width rows get only a bottom gap. Grid
 * cells split the horizontal spacing so that the gap between cells equals spacing and the outer
 * edges get none.
 */
package app.font;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrofen.lianzi.font.ChooseFontFragment;


public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ChooseFontFragment fragment;
    public final int spacing;

    public GridSpacingDecoration(ChooseFontFragment chooseFontFragment, int i) {
        this.fragment = chooseFontFragment;
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = recyclerView.getChildAdapterPosition(view);
        if (i != RecyclerView.NO_POSITION) {
            int viewType = this.fragment.adapter.getItemViewType(i);
            int i2 = this.spacing;
            // full-width rows only get bottom spacing
            if (viewType == 1) {
                rect.bottom = i2;
                return;
            }
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int column;
            if (gridLayoutManager != null) {
                // Asks for the span index with a fixed span count of 2; without a layout manager
                // it falls back to the position modulo 2.
                column = gridLayoutManager.getSpanSizeLookup().getSpanIndex(i, 2);
            } else {
                column = i % 2;
            }
            // With spacing 16, column 0 gets left 0 and right 8, and column 1 gets left 8 and
            // right 0, so the gap between the two cells totals 16.
            rect.left = (column * i2) / 2;
            rect.right = i2 - ((column + 1) * i2) / 2;
            rect.bottom = i2;
            // Only grid cells at adapter positions 0 and 1 get a top gap.
            if (i < 2) {
                rect.top = i2;
            }
        }
    }
}
