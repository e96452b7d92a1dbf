/*
 * Runs the fragment's search and logs it when the keyboard's search or done action fires, or when
 * Enter is released on a hardware key.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.analytics.AnalyticsHelper;

import com.norrofen.lianzi.writing.TextSearchResultFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final TextSearchResultFragment fragment;

    public SearchEditorActionListener(TextSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 and 6 are EditorInfo's search and done actions, 66 is KEYCODE_ENTER and 1 is
        // ACTION_UP, so an Enter key-down is not consumed. Returning true consumes the action.
        if (i == 3 || i == 6 || (keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 1)) {
            TextSearchResultFragment tsrf = fragment;
            tsrf.performSearch();
            AnalyticsHelper.logSearch(tsrf.requireContext());
            return true;
        }
        return false;
    }
}
