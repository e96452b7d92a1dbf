/*
 * Feedback screen: initView wires the input field, the header send button and a text watcher, and
 * sizes the input. onResume and onPause switch the window's soft-input mode around the visible
 * period, and onDestroyView disposes the sender, which the fragment holds for its whole life.
 */
package com.norrofen.lianzi.feedback;

import app.inappmessaging.dispatch.TaggedRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import ads.response.parse.ClickDispatcher;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;

import feedback.FeedbackTextWatcher;

import io.reactivex.disposables.CompositeDisposable;

/** 反馈页。 */
public class FeedbackFragment extends BaseFragment {

    public final CompositeDisposable feedbackSender = new CompositeDisposable();
    public EditText feedbackInput;
    public String feedbackText;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public final void initView(View view) {
        feedbackInput = view.findViewById(R.id.feedback_text);
        setHeaderActionButton(getString(R.string.send), new ClickDispatcher(4, this));
        feedbackInput.addTextChangedListener(new FeedbackTextWatcher(this, 0));
        // Sets the starting enabled state of send from any text already present, because the
        // watcher only reacts to later edits. Null or empty text leaves send disabled.
        setHeaderActionButtonEnabled(feedbackInput.getText() != null && feedbackInput.getText().length() > 0);

        // 输入框高度设为屏幕高度的三分之一
        ViewGroup.LayoutParams params = feedbackInput.getLayoutParams();
        // A 2340-pixel-tall display gives an input 780 pixels high; integer division drops any
        // remainder.
        params.height = getResources().getDisplayMetrics().heightPixels / 3;
        feedbackInput.setLayoutParams(params);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 使用 adjustResize，键盘顶起输入区并显示键盘
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        feedbackInput.post(new TaggedRunnable(15, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 离开前改回 adjustNothing
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public final void onDestroyView() {
        // clear, not dispose: the same sender takes the sends of a view created again later.
        feedbackSender.clear();
        super.onDestroyView();
    }
}
