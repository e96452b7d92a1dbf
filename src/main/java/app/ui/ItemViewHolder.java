/*
 * Holds references to the title and subtitle views and the delete, edit and practice buttons of one
 * list row.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public View deleteButton;
    public View editButton;
    public View practiceButton;
}
