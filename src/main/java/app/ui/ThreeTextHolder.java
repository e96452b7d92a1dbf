/*
 * Holds the three TextViews of one list row for reuse.
 */
package app.ui;

import android.widget.TextView;

public final class ThreeTextHolder {
  public TextView primaryText;
  public TextView secondaryText;
  public TextView tertiaryText;
}
