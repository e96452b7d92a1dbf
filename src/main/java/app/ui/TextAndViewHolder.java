/*
 * Holds a row's icon view and its two TextViews for reuse.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class TextAndViewHolder {
  public View iconView;
  public TextView titleText;
  public TextView subtitleText;
}
