/*
 * Compile-only stand-in for RecyclerView's package-private FastScroller (show/hide animation state).
 * Only library-internal code that nothing in the app starts uses it.
 */
package a2;

import android.animation.ValueAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class n_2 {
    public ValueAnimator z;
    public int A;
    public RecyclerView s;

    public void g(int state) {
    }
}
