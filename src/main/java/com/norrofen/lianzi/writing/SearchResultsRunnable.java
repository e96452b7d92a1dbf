/*
 * The app's own main-thread runnable. Kind 3 hands a finished text search to
 * TextSearchResultFragment: the results fill the list, the empty view reads "no matching texts",
 * and with no result the hint to try traditional characters shows. Results for a query that is no
 * longer in the field are dropped.
 */
package com.norrofen.lianzi.writing;

import android.view.View;

import com.norrofen.lianzi.R;

import java.util.ArrayList;

public final class SearchResultsRunnable implements Runnable {
    public final Object target;
    public final Object query;
    public final Object results;
    public final int kind;

    public SearchResultsRunnable(Object target, Object query, Object results, int kind) {
        this.target = target;
        this.query = query;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextSearchResultFragment fragment = (TextSearchResultFragment) target;
        if (fragment.resultAdapter == null || !fragment.getSearchText().equals(query)) {
            return;
        }
        ArrayList items = (ArrayList) results;
        fragment.resultAdapter.setItems(items);
        if (fragment.emptyTextView != null) {
            fragment.emptyTextView.setText(R.string.no_matching_texts);
        }
        if (fragment.hintView != null) {
            fragment.hintView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
