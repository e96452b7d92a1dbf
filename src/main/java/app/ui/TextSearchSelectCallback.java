/*
 * Selects a text from the search results: it loads the content if needed, saves and logs the
 * choice, posts the content under choose_text_result and then leaves the search screen.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import ads.response.parse.BezierMath;

import app.textstore.CustomText;
import app.textstore.TextRecord;

import com.norrofen.lianzi.writing.TextSearchResultFragment;

import ef.CustomTextStore;
import app.analytics.AnalyticsHelper;

public final class TextSearchSelectCallback implements TextActionCallback {
    public TextSearchSelectCallback(TextSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public final TextSearchResultFragment fragment;

    @Override
    public void selectText(TextRecord tr) {
        String content = tr.content;
        // A search record may carry no content. For a non-custom record the content is fetched
        // from the dictionary database by id, while a custom text with empty content stays empty
        // and is refused below.
        if (TextUtils.isEmpty(content) && !(tr instanceof CustomText)) {
            content = fragment.dictionaryDatabase.getTextContent(tr.id);
        }
        String title = tr.title;
        if (TextUtils.isEmpty(content)) return;
        // The keyboard is hidden before the screen is left, because the search field may still
        // hold focus.
        AnalyticsHelper.hideSoftInput(fragment.requireContext());
        CustomTextStore.saveSelectedText(fragment.requireContext(), title, content);
        int charCount = tr.charCount;
        TextSearchResultFragment fragment = this.fragment;
        Bundle params = BezierMath.bundleOf("text_title", title);
        params.putLong("char_count", charCount);
        fragment.logAnalyticsEvent("select_text", params);
        Bundle result = new Bundle();
        result.putString("selectedText", content);
        FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
        fm.setFragmentResult("choose_text_result", result);
        boolean popped = false;
        // Leaves the same way as the chooser: the back stack is popped to choose_text when an
        // entry carries that name, otherwise popBackStack() is called once.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            String tag = fm.getBackStackEntryAt(i).getName();
            if ("choose_text".equals(tag)) {
                fm.popBackStack("choose_text", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                popped = true;
                break;
            }
        }
        if (!popped) fm.popBackStack();
    }
}
