/*
 * Handles the search screen's toolbar buttons. Mode 0 hides the keyboard and calls popBackStack() on the
 * activity's fragment manager; any other mode clears the search field, focuses it and shows the
 * keyboard.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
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
                TextSearchResultFragment f2 = this.fragment;
                f2.searchInput.setText("");
                // Focus is requested before showKeyboard, so the keyboard opens for the search
                // field.
                f2.searchInput.requestFocus();
                f2.showKeyboard(f2.searchInput);
                break;
            case 0:
                Fragment f = this.fragment;
                // The keyboard is hidden before popBackStack() runs.
                AnalyticsHelper.hideSoftInput(f.requireContext());
                FragmentManager fm = f.requireActivity().getSupportFragmentManager();
                fm.popBackStack();
                break;
        }
    }
}
