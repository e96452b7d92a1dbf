/*
 * Shared callback: each instance's kind says which job it serves and what its target is.
 * Kinds 9 and 10 are the rewarded font unlock's reward listeners: kind 9 holds the preview
 * fragment (a preloaded ad was shown), kind 10 the FragmentHost of an ad loaded on tap. The
 * reward applies the font once, on the main thread.
 */
package app.inappmessaging.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.font.AdLoadFailedTask;
import app.font.FontPreviewTask;
import app.textstore.TextRecord;
import app.ui.TextActionCallback;

import com.norrofen.lianzi.font.FontPreviewFragment;
import com.norrofen.lianzi.writing.CategoryTextListFragment;

import ef.CustomTextStore;

import host.FragmentHost;

import rewarded.OnUserEarnedRewardListener;
import rewarded.RewardItem;

public final class ActionListener implements OnUserEarnedRewardListener, TextActionCallback {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 17: a text chosen in CategoryTextListFragment (target). The row carries no content, so
     * it is loaded by id; then the choice is stored, logged and posted under choose_text_result,
     * and the chooser is left.
     */
    @Override
    public void selectText(TextRecord record) {
        CategoryTextListFragment fragment = (CategoryTextListFragment) target;
        String content = fragment.textDatabase.getTextContent(record.id);
        if (TextUtils.isEmpty(content)) return;
        CustomTextStore.saveSelectedText(fragment.requireContext(), record.title, content);
        Bundle params = new Bundle();
        params.putString("text_title", record.title);
        params.putLong("char_count", record.charCount);
        fragment.logAnalyticsEvent("select_text", params);
        Bundle result = new Bundle();
        result.putString("selectedText", content);
        FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
        fm.setFragmentResult("choose_text_result", result);
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if ("choose_text".equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack("choose_text", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
        fm.popBackStack();
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Handler main = new Handler(Looper.getMainLooper());
        if (kind == 9) {
            main.post(new FontPreviewTask((FontPreviewFragment) target, 1));
        } else {
            main.post(new AdLoadFailedTask((FragmentHost) target, 1));
        }
    }
}
