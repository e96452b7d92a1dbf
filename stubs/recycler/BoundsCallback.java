/*
 * Compile-only stand-in for RecyclerView's package-private ViewBoundsCheck.Callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
