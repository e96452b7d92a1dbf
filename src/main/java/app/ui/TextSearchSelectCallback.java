/*
 * Selects a text from the search results: it loads the content if needed, saves and logs the
 * choice, posts the content under choose_text_result and then leaves the search screen.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import ads.response.parse.BezierMath;

import app.textstore.CustomText;
import app.textstore.TextRecord;

import com.norrofen.lianzi.writing.TextSearchResultFragment;

import ef.CustomTextStore;
import i5.AnalyticsHelper;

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
        AnalyticsHelper.hideSoftInput(fragment.T());
        CustomTextStore.saveSelectedText(fragment.T(), title, content);
        int charCount = tr.charCount;
        TextSearchResultFragment fragment = this.fragment;
        Bundle params = BezierMath.bundleOf("text_title", title);
        params.putLong("char_count", charCount);
        fragment.logAnalyticsEvent("select_text", params);
        Bundle result = new Bundle();
        result.putString("selectedText", content);
        FragmentManager fm = fragment.R().getSupportFragmentManager();
        fm.c0("choose_text_result", result);
        boolean popped = false;
        // Leaves the same way as the chooser: fm.S is called with choose_text when an entry in
        // fm.d carries that tag, otherwise fm.R() is called once.
        for (int i = 0; i < fm.E(); i++) {
            String tag = ((BackStackRecord) fm.d.get(i)).i;
            if ("choose_text".equals(tag)) {
                fm.S("choose_text");
                popped = true;
                break;
            }
        }
        if (!popped) fm.R();
    }
}
