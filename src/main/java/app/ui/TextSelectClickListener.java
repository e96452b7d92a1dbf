/*
 * Selects the previewed text when its button is tapped, with the same steps as
 * ChooseTextActions.useText: it stores the title and content, logs select_text, posts the content
 * under choose_text_result and then leaves the screen.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norrofen.lianzi.writing.TextPreviewFragment;

import ef.CustomTextStore;

public final class TextSelectClickListener implements View.OnClickListener {
    public TextSelectClickListener(TextPreviewFragment fragment, String title, int charCount, String text) {
        this.fragment = fragment;
        this.title = title;
        this.charCount = charCount;
        this.content = text;
    }

    public final TextPreviewFragment fragment;
    public final String title;
    public final int charCount;
    public final String content;

    @Override
    public final void onClick(View v) {
        String content = this.content;
        // Null or empty content ends the tap before anything is saved or logged.
        if (TextUtils.isEmpty(content)) return;
        TextPreviewFragment fragment = this.fragment;
        String title = this.title;
        CustomTextStore.saveSelectedText(fragment.requireContext(), title, content);
        int charCount = this.charCount;
        Bundle params = new Bundle();
        params.putString("text_title", title);
        params.putLong("char_count", charCount);
        fragment.logAnalyticsEvent("select_text", params);
        Bundle result = new Bundle();
        result.putString("selectedText", content);
        FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
        fm.setFragmentResult("choose_text_result", result);
        boolean popped = false;
        // Looks through the back stack for an entry named choose_text and pops back to it,
        // inclusive, on the first match; popBackStack() runs only when no entry matches.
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
