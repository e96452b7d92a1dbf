/*
 * Runs the fragment's search and logs it when the keyboard's search or done action fires, or when
 * Enter is released on a hardware key.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
        // An Enter key-down is not consumed. Returning true consumes the action.
        if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            TextSearchResultFragment tsrf = fragment;
            tsrf.performSearch();
            AnalyticsHelper.logSearch(tsrf.requireContext());
            return true;
        }
        return false;
    }
}
