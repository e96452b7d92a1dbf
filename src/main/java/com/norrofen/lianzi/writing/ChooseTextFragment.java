/*
 * A text picker with three tabs: recent texts from CustomTextStore, user-made texts from
 * FontDatabase, and categories from the text_category table. tabMode is the shared state:
 * updateTabStyles shows it on the tab views, and refreshList rebuilds the adapter items and the
 * empty-view message from it. initView picks the starting tab with defaultTabMode, J refreshes
 * whenever the fragment resumes, and onDestroyView drops the views so a late refresh or restyle
 * does nothing. Choosing a text can open a preview pushed over this page, and custom texts are
 * created or edited through a dialog.
 */
package com.norrofen.lianzi.writing;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AlertDialog;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;

import ads.response.parse.CancelListener;

import androidx.core.content.ContextCompat;


import app.inappmessaging.dispatch.DispatchRunnable;
import app.inappmessaging.dispatch.TaggedRunnable;

import ef.CustomTextStore;

import java.util.ArrayList;

import app.purchase.ItemClickHandler;

import app.textstore.CharSetInfo;
import app.textstore.CustomText;
import app.textstore.FontDatabase;

import app.ui.CustomTextEntry;
import app.ui.ChooseTextActions;
import app.ui.ChooseTextClickListener;
import app.ui.CustomTextDialogClickListener;
import app.ui.HeaderListItem;
import app.ui.ListItemAdapter;
import app.ui.TextItem;
import app.ui.CategoryEntry;

public class ChooseTextFragment extends BaseFragment {

    /**
     * Tab 0, recent, is written as a literal throughout.
     */
    private static final int TAB_CUSTOM = 1;
    private static final int TAB_CATEGORY = 2;

    public FontDatabase textDatabase;
    public ListItemAdapter adapter;
    public View searchBar;
    public TextView emptyView;

    public TextView recentTab;
    public TextView customTab;
    public TextView categoryTab;

    // 0：最近，1：自定义，2：分类
    public int tabMode = 0;

    /**
     * Pages pushed over this one are added, so it stays resumed under them; a change of the back
     * stack (such a page popped) reloads the lists, as a resume would.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::refreshList;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_choose_text;
    }

    @Override
    public final View findPageHeader(View root) {
        return root.findViewById(R.id.text_picker_header);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textDatabase = FontDatabase.getInstance(requireContext());
    }

    @Override
    public final void initView(View root) {
        ListView listView = root.findViewById(R.id.text_list);
        searchBar = root.findViewById(R.id.search_bar);
        emptyView = root.findViewById(R.id.empty_view);

        recentTab = root.findViewById(R.id.tab_recent);
        customTab = root.findViewById(R.id.tab_custom);
        categoryTab = root.findViewById(R.id.tab_category);

        // Three action objects are attached to the adapter, each holding this fragment.
        adapter = new ListItemAdapter(requireContext(), 0);
        adapter.selectCallback = new ChooseTextActions(this);
        adapter.editCallback = new ChooseTextActions(this);
        adapter.deleteCallback = new ChooseTextActions(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickHandler(this, 3));

        // The tab views and the empty view are each null-checked because the layout may not
        // contain them.
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }

        // Each click target gets its own ChooseTextClickListener with a distinct integer: 0 to 2
        // for the tabs, 3 for back and 4 for the search bar.
        root.findViewById(R.id.button_back).setOnClickListener(new ChooseTextClickListener(this, 3));
        searchBar.setOnClickListener(new ChooseTextClickListener(this, 4));

        if (recentTab != null) {
            recentTab.setOnClickListener(new ChooseTextClickListener(this, 0));
        }
        if (customTab != null) {
            customTab.setOnClickListener(new ChooseTextClickListener(this, 1));
        }
        if (categoryTab != null) {
            categoryTab.setOnClickListener(new ChooseTextClickListener(this, 2));
        }

        // The tab is chosen before styling and loading so the first list shown matches the
        // highlighted tab.
        tabMode = defaultTabMode();
        updateTabStyles();
        refreshList();
        requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on resume picks up recent or custom texts that changed while another page was
        // on top.
        refreshList();
        if (searchBar != null) {
            searchBar.clearFocus();
        }
    }

    @Override
    public final void onDestroyView() {
        requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);

        // Clearing these makes refreshList and styleTab return early once the view is gone.
        adapter = null;
        searchBar = null;
        emptyView = null;
        recentTab = null;
        customTab = null;
        categoryTab = null;
        super.onDestroyView();
    }

    public final void updateTabStyles() {
        styleTab(recentTab, tabMode == 0);
        styleTab(customTab, tabMode == TAB_CUSTOM);
        styleTab(categoryTab, tabMode == TAB_CATEGORY);
    }

    public final void styleTab(TextView tab, boolean active) {
        if (tab == null) {
            return;
        }
        // Selected state, background and text color are switched together so a tab never looks
        // half active.
        tab.setSelected(active);
        tab.setBackgroundResource(active
                ? R.drawable.bg_font_filter_chip_selected
                : R.drawable.bg_font_filter_chip);
        tab.setTextColor(ContextCompat.getColor(requireContext(),
                active ? R.color.text_accent : R.color.text_muted));
    }

    public final void openTextPreview(String source, String title, int categoryId, String content) {
        // TextUtils.isEmpty also covers null, so with no content there is nothing to preview and
        // no navigation happens.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Fragment preview = new TextPreviewFragment();
        preview.setArguments(TextPreviewFragment.createArguments(source, title, categoryId, content));
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        tx.setCustomAnimations(
                R.anim.fragment_enter_from_right,
                R.anim.fragment_exit_to_right,
                R.anim.fragment_enter_from_right,
                R.anim.fragment_exit_to_right);
        // The preview is added to R.id.container and put on the back stack, so going back removes
        // it and shows this page again. The same animations are used for pushing and popping.
        tx.add(R.id.container, preview, null);
        tx.addToBackStack(null);
        tx.commit();
    }

    /**
     * A null edit means a new text: empty inputs, the add title and an OK button. Otherwise the
     * inputs are filled from edit and the button reads save.
     */
    public final void showCustomTextDialog(CustomText edit) {
        Context context = requireContext();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_text_input, null, false);
        EditText titleInput = dialogView.findViewById(R.id.custom_text_title_input);
        EditText contentInput = dialogView.findViewById(R.id.custom_text_content_input);

        if (edit != null) {
            titleInput.setText(edit.title);
            contentInput.setText(edit.content);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomTextDialogTheme);
        builder.setTitle(edit == null ? R.string.add_custom_text : R.string.edit_custom_text);
        builder.setView(dialogView);
        builder.setNegativeButton(R.string.cancel, new CancelListener(1, this));
        // The positive button starts with no listener; its handler is attached once the dialog
        // exists.
        builder.setPositiveButton(edit == null ? R.string.ok : R.string.save, null);

        // The dialog must be created and shown before its controller's positive button is read
        // below.
        AlertDialog dialog = builder.create();
        dialog.show();

        // 对话框显示后再为确认按钮设置点击处理
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new CustomTextDialogClickListener(this, dialog, edit, titleInput, contentInput, 0));

        // Focus goes to the content field, and the posted runnable, which holds that field, runs
        // on a later pass of the message queue.
        contentInput.requestFocus();
        contentInput.post(new DispatchRunnable(13, this, contentInput));
    }

    /**
     * Picks the first tab with something to show. Recent wins if any recent text exists, then
     * custom if any custom text exists. Categories is returned otherwise, including when both are
     * empty.
     */
    public final int defaultTabMode() {
        if (!CustomTextStore.getRecentTexts(requireContext()).isEmpty()) {
            return 0;
        }
        if (!textDatabase.getCustomTexts().isEmpty()) {
            return TAB_CUSTOM;
        }
        return TAB_CATEGORY;
    }

    public final void refreshList() {
        // Does nothing once the adapter is gone or when isAdded() is false.
        if (adapter == null || !isAdded()) {
            return;
        }

        boolean recentEmpty = CustomTextStore.getRecentTexts(requireContext()).isEmpty();
        if (recentTab != null) {
            // The recent tab's visibility is switched on whether any recent texts exist.
            recentTab.setVisibility(recentEmpty ? View.GONE : View.VISIBLE);
        }
        // If the recent list became empty while its tab was active, the page moves to the next tab
        // with content and restyles the tabs before building the list.
        if (recentEmpty && tabMode == 0) {
            tabMode = defaultTabMode();
            updateTabStyles();
        }

        ArrayList items = new ArrayList<>();
        switch (tabMode) {
            // The default branch serves tab 0 and any unknown tabMode.
            default: {
                ArrayList<TextItem> recent = new ArrayList<>();
                for (Object entryObject : CustomTextStore.getRecentTexts(requireContext())) {
                    String[] entry = (String[]) entryObject;
                    // Each entry is a string array with the content first and an optional title
                    // second; a short array gives empty content or a null title.
                    String content = entry.length > 0 ? entry[0] : "";
                    String entryTitle = entry.length > 1 ? entry[1] : null;
                    recent.add(new TextItem(content, entryTitle));
                }
                items.addAll(recent);
                break;
            }
            case TAB_CUSTOM: {
                ArrayList<Object> custom = new ArrayList<>();
                ArrayList snippets = textDatabase.getCustomTexts();
                // The hint is set only when there are no custom texts.
                String emptyHint = snippets.isEmpty()
                        ? getString(R.string.no_custom_texts)
                        : null;
                // The header row is always added first, so this tab's list always holds at least
                // one row; the runnable it carries holds this fragment.
                custom.add(new HeaderListItem(
                        getString(R.string.custom),
                        emptyHint,
                        getString(R.string.custom_text_content),
                        new TaggedRunnable(23, this)));
                for (Object snippet : snippets) {
                    custom.add(new CustomTextEntry((CustomText) snippet));
                }
                items.addAll(custom);
                break;
            }
            case TAB_CATEGORY: {
                ArrayList<CategoryEntry> categories = new ArrayList<>();
                ArrayList<CharSetInfo> categoryInfos = new ArrayList<>();
                // One category, the one named textDatabase.removedCategoryName, is left out; the
                // rest are sorted by sort_order, with ties broken by id.
                Cursor cursor = textDatabase.readableDb.rawQuery(
                        "SELECT id, name, sort_order FROM text_category WHERE name != ? ORDER BY sort_order, id",
                        new String[]{textDatabase.removedCategoryName});
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        // sort_order is used only for the query's ordering and is not stored.
                        cursor.getInt(cursor.getColumnIndexOrThrow("sort_order"));
                        categoryInfos.add(new CharSetInfo(id, name));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                for (CharSetInfo cat : categoryInfos) {
                    categories.add(new CategoryEntry(cat, getString(R.string.browse_category)));
                }
                items.addAll(categories);
                break;
            }
        }

        // The adapter's own list is cleared and refilled in place, then notifyDataSetChanged
        // redraws it.
        ArrayList adapterItems = adapter.items;
        adapterItems.clear();
        adapterItems.addAll(items);
        adapter.notifyDataSetChanged();

        if (emptyView != null) {
            // The empty message depends on the tab, so it is reset after every refresh.
            switch (tabMode) {
                case TAB_CUSTOM:
                    emptyView.setText(R.string.no_custom_texts);
                    break;
                case TAB_CATEGORY:
                    emptyView.setText(R.string.no_category_texts);
                    break;
                default:
                    emptyView.setText(R.string.no_matching_texts);
                    break;
            }
        }
    }
}
