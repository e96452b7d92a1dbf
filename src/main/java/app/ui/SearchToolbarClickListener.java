/*
 * Handles the search screen's toolbar buttons. Mode 0 hides the keyboard and calls popBackStack() on the
 * activity's fragment manager; any other mode clears the search field, focuses it and shows the
 * keyboard.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norrofen.lianzi.writing.TextSearchResultFragment;

import app.analytics.AnalyticsHelper;

public final class SearchToolbarClickListener implements View.OnClickListener {
    public final int mode;

    public SearchToolbarClickListener(TextSearchResultFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    public final TextSearchResultFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                fragment.searchInput.setText("");
                // Focus is requested before showKeyboard, so the keyboard opens for the search
                // field.
                fragment.searchInput.requestFocus();
                fragment.showKeyboard(fragment.searchInput);
                break;
            case 0:
                // The keyboard is hidden before popBackStack() runs.
                AnalyticsHelper.hideSoftInput(fragment.requireContext());
                FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
                fm.popBackStack();
                break;
        }
    }
}
