/*
 * A section header row (view type 0) with a title, an optional subtitle and an optional action
 * label whose tap runs action.
 */
package app.ui;

public final class HeaderListItem extends ListEntry {
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    public final Runnable action;

    public HeaderListItem(String title, String subtitle, String actionLabel, Runnable action) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.action = action;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
