/*
 * Compile-only stand-in for a library text-view helper (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package textview;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
