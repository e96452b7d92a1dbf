/*
 * Finishes choosing a text in ChooseTextFragment: it stores the selection, logs it, posts the
 * content under choose_text_result and then leaves the chooser.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.norrofen.lianzi.writing.ChooseTextFragment;

import ef.CustomTextStore;

public final class ChooseTextActions {
    public ChooseTextActions(ChooseTextFragment fragment) {
        this.fragment = fragment;
    }

    public final ChooseTextFragment fragment;

    public void useText(int charCount, String name, String content) {
        // Null or empty content ends the call before anything is saved or logged.
        if (TextUtils.isEmpty(content)) return;
        ChooseTextFragment chooseTextFragment = this.fragment;
        CustomTextStore.saveSelectedText(chooseTextFragment.requireContext(), name, content);
        Bundle params = new Bundle();
        params.putString("text_title", name);
        params.putLong("char_count", charCount);
        chooseTextFragment.logAnalyticsEvent("select_text", params);
        Bundle result = new Bundle();
        result.putString("selectedText", content);
        FragmentManager fm = chooseTextFragment.requireActivity().getSupportFragmentManager();
        fm.setFragmentResult("choose_text_result", result);
        boolean popped = false;
        // Scans the back stack entries for one named choose_text and pops back to it, inclusive,
        // on the first match; popBackStack() runs once only when no entry matches.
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
