/*
 * Compile-only stand-in for Material SideSheetBehavior's private StateSettlingTracker.
 * Only library-internal code that nothing in the app starts uses it.
 */
package sheet;

import androidx.customview.widget.ViewDragHelper;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public ViewDragHelper viewDragHelper;
    public int targetState;

    public void scheduleSettle(int state) {
        targetState = state;
    }
}
