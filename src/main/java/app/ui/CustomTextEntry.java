/*
 * A list entry that wraps a CustomText, reports view type 2 and is selectable.
 */
package app.ui;

import app.textstore.CustomText;

public final class CustomTextEntry extends ListEntry {

    public final CustomText source;

    public CustomTextEntry(CustomText source) {
        this.source = source;
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }
}
