/*
 * Holds a page's two text views and its container, indicator and divider views.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class PageViews {
    public TextView primaryText;
    public TextView secondaryText;
    public View container;
    public View indicator;
    public View divider;
}
