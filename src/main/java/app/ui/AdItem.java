/*
 * A list entry that wraps a CustomText, reports view type 2 and counts as a section.
 */
package app.ui;

import app.textstore.CustomText;

public final class AdItem extends ListEntry {

    public final CustomText source;

    public AdItem(CustomText source) {
        this.source = source;
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final boolean isSection() {
        return true;
    }
}
