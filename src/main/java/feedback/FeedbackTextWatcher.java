/*
 * Watches a text field: kind 0 enables the feedback page's send button while there is text, kind 1
 * shows the search page's clear button while there is a query.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norrofen.lianzi.feedback.FeedbackFragment;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

public final class FeedbackTextWatcher implements TextWatcher {
    private final Fragment fragment;
    private final int kind;

    public FeedbackTextWatcher(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            ((FeedbackFragment) fragment).setHeaderActionButtonEnabled(s.length() > 0);
            return;
        }
        TextSearchResultFragment search = (TextSearchResultFragment) fragment;
        if (search.clearButton != null) {
            search.clearButton.setVisibility(search.getSearchText().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
