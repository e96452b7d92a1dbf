/*
 * Compile-only stand-in for appcompat's DropDownListView.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o;

import android.content.Context;
import android.widget.ListView;

public class u1 extends ListView {
    public u1(Context context) {
        super(context);
    }
}
