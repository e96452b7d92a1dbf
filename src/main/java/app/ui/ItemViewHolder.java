/*
 * Holds references to the title, subtitle, badge, more and action views of one list row.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public View badgeView;
    public View moreView;
    public View actionView;
}
