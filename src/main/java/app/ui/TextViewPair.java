/*
 * Holds two TextView references that one view uses together.
 */
package app.ui;

import android.widget.TextView;

public final class TextViewPair {
    public TextView first;
    public TextView second;
}
