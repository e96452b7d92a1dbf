/*
 * Lists the texts of one category. The category id and name come from the fragment's arguments,
 * the name is shown in the page header, and the list is filled from the text_item rows that carry
 * that id. initView creates the adapter and onDestroyView clears it, and refreshList does nothing
 * without it, so queries run only while the view exists.
 */
package com.norrofen.lianzi.writing;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.ui.PageHeaderView;

import app.inappmessaging.dispatch.ActionListener;

import java.util.ArrayList;

import app.purchase.ItemClickHandler;

import app.textstore.FontDatabase;
import app.textstore.TextRecord;

import app.ui.ListItemAdapter;

/**
 * 分类下的文本列表。
 */
public class CategoryTextListFragment extends BaseFragment {

    /**
     * Argument keys read in onCreate; a missing id reads as 0 and a missing name as an empty
     * string.
     */
    private static final String ARG_CATEGORY_ID = "categoryId";
    private static final String ARG_CATEGORY_NAME = "categoryName";

    public FontDatabase textDatabase;
    public ListItemAdapter adapter;
    public int categoryId;
    public String categoryName;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_category_text_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textDatabase = FontDatabase.getInstance(requireContext());
        Bundle args = requireArguments();
        categoryId = args.getInt(ARG_CATEGORY_ID);
        categoryName = args.getString(ARG_CATEGORY_NAME, "");
    }

    @Override
    public final void initView(View root) {
        ListView listView = root.findViewById(R.id.text_list);
        TextView emptyView = root.findViewById(R.id.empty_view);

        // Both the adapter's header action and the item click handler hold this fragment.
        adapter = new ListItemAdapter(requireContext(), 1);
        adapter.selectCallback = new ActionListener(17, this);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ItemClickHandler(this, 2));

        // The header lookup is guarded because rootView or the header view can be null here.
        View rootView = this.rootView;
        if (rootView != null) {
            PageHeaderView header = rootView.findViewById(R.id.page_header);
            if (header != null) {
                header.setTitle(categoryName);
            }
        }
        hideHeaderActionButton();
        emptyView.setText(R.string.no_category_texts);

        refreshList();
    }

    @Override
    public final void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    private void refreshList() {
        if (adapter == null) {
            return;
        }
        // Rows come back ordered by id, so the list order is stable between refreshes.
        ArrayList texts = new ArrayList<>();
        Cursor cursor = textDatabase.readableDb.rawQuery(
                "SELECT id, category_id, title, author, char_count FROM text_item WHERE category_id = ? ORDER BY id ASC",
                new String[]{String.valueOf(categoryId)});
        if (cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                // The category id is read but not kept, since every row already matches
                // categoryId.
                cursor.getInt(cursor.getColumnIndexOrThrow("category_id"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
                int charCount = cursor.getInt(cursor.getColumnIndexOrThrow("char_count"));
                // The fourth field is passed as null: the list loads only the title, author and
                // character count.
                texts.add(new TextRecord(id, title, author, null, charCount));
            } while (cursor.moveToNext());
        }
        // With no rows moveToFirst is false, so an empty list is handed to the adapter.
        cursor.close();
        adapter.setItems(texts);
    }
}
