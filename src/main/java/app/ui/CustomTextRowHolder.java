/*
 * Holds a custom-text row's two text views and its practice, edit and delete buttons.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class CustomTextRowHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public View practiceButton;
    public View deleteButton;
    public View editButton;
}
