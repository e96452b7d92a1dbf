/*
 * Hosts a text search screen: initView wires the query box, the clear and back buttons and a
 * result list, and each search hands the trimmed query to a single-thread executor, while
 * resetResults restores the empty-state hint. The executor, the views and the adapter live only
 * between initView and onDestroyView. onDestroyView drops queued main-thread callbacks, shuts the
 * executor down and nulls every view field, so performSearch and resetResults check those fields
 * and do nothing once the view is gone. dictionaryDatabase is set in onCreate, before any view
 * exists.
 */
package com.norrofen.lianzi.writing;

import app.inappmessaging.dispatch.DispatchRunnable;
import app.inappmessaging.dispatch.TaggedRunnable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;

import app.purchase.ItemClickHandler;

import app.textstore.FontDatabase;

import feedback.FeedbackTextWatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.TextSearchSelectCallback;
import app.ui.SearchToolbarClickListener;
import app.ui.SearchEditorActionListener;
import app.ui.ListItemAdapter;

public class TextSearchResultFragment extends BaseFragment {

    public FontDatabase dictionaryDatabase;
    /**
     * Created in initView and shut down and cleared in onDestroyView, so it exists only while the
     * view does; being single-threaded, queued searches run one at a time in the order they were
     * submitted.
     */
    public ExecutorService searchExecutor;
    /**
     * Bound to the main looper so posted work runs on the UI thread; onDestroyView empties its
     * queue.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ListItemAdapter resultAdapter;
    public EditText searchInput;
    public View clearButton;
    public TextView hintView;
    public TextView emptyTextView;
    public View emptyStateView;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_text_search_result;
    }

    @Override
    public final View findPageHeader(View rootView) {
        return rootView.findViewById(R.id.text_search_header);
    }

    @Override
    public final void initView(View v) {
        // A shut-down executor rejects new tasks, so a view recreated after onDestroyView needs a
        // fresh one.
        if (searchExecutor == null || searchExecutor.isShutdown()) {
            searchExecutor = Executors.newSingleThreadExecutor();
        }
        searchInput = v.findViewById(R.id.search_input);
        clearButton = v.findViewById(R.id.button_clear_query);
        ListView listView = v.findViewById(R.id.search_result_list);
        emptyStateView = v.findViewById(R.id.empty_state);
        emptyTextView = v.findViewById(R.id.empty_view);
        hintView = v.findViewById(R.id.traditional_search_hint);

        resultAdapter = new ListItemAdapter(requireContext(), 1);
        resultAdapter.selectCallback = new TextSearchSelectCallback(TextSearchResultFragment.this);
        resultAdapter.editCallback = new TextSearchSelectCallback(TextSearchResultFragment.this);
        resultAdapter.deleteCallback = new TextSearchSelectCallback(TextSearchResultFragment.this);
        listView.setAdapter(resultAdapter);
        // The empty-state view is shown in place of the list whenever the adapter has no rows.
        listView.setEmptyView(emptyStateView);
        listView.setOnItemClickListener(new ItemClickHandler(this, 4));
        v.findViewById(R.id.button_back).setOnClickListener(new SearchToolbarClickListener(TextSearchResultFragment.this, 0));
        clearButton.setOnClickListener(new SearchToolbarClickListener(TextSearchResultFragment.this, 1));
        searchInput.addTextChangedListener(new FeedbackTextWatcher(TextSearchResultFragment.this, 1));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(TextSearchResultFragment.this));
        searchInput.post(new TaggedRunnable(27, this));
        hideHeaderActionButton();
        // Whitespace-only input trims to empty, so the clear button stays hidden until real text
        // is typed.
        if (clearButton != null) {
            clearButton.setVisibility(getSearchText().isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Starts every new view from the cleared state, with the search hint text showing.
        resetResults();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dictionaryDatabase = FontDatabase.getInstance(requireContext());
    }


    @Override
    public final void onDestroyView() {
        // A null token removes every pending callback and message, so nothing queued runs after
        // the view fields below are cleared.
        mainHandler.removeCallbacksAndMessages(null);
        if (searchExecutor != null) {
            // shutdownNow interrupts a running task and discards queued ones; nulling the field
            // makes performSearch return early afterwards.
            searchExecutor.shutdownNow();
            searchExecutor = null;
        }
        resultAdapter = null;
        emptyStateView = null;
        emptyTextView = null;
        hintView = null;
        searchInput = null;
        clearButton = null;
        super.onDestroyView();
    }

    /**
     * Returns the trimmed query, or an empty string when the input view is gone; for example "
     * ink " yields "ink".
     */
    public final String getSearchText() {
        if (searchInput == null || searchInput.getText() == null) {
            return "";
        }
        return searchInput.getText().toString().trim();
    }

    public final void performSearch() {
        // Any missing piece means the view is not set up yet or has already been destroyed.
        if (resultAdapter == null || emptyTextView == null || dictionaryDatabase == null || searchExecutor == null) {
            return;
        }
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        String query = getSearchText();
        // An empty query clears the list instead of starting a search.
        if (query.isEmpty()) {
            resetResults();
            return;
        }

        // Read into a local and re-checked so execute is not called on an executor that is already
        // shut down, which would throw RejectedExecutionException.
        ExecutorService executor = searchExecutor;
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.execute(new DispatchRunnable(17, this, query));
    }

    public final void resetResults() {
        if (resultAdapter != null) {
            resultAdapter.setItems(null);
        }
        if (emptyTextView != null) {
            emptyTextView.setText(R.string.search_text_hint);
        }
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the soft keyboard on the given field; SHOW_IMPLICIT marks the request as not
     * explicitly made by the user, and a missing input service is ignored.
     */
    public final void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
