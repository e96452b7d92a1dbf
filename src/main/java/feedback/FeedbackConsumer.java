/*
 * Outcome of sending feedback: kind 0 gets the server's answer, kind 1 the error. A sent text is
 * cleared from the input, so it is not sent twice.
 */
package feedback;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.feedback.FeedbackFragment;
import com.norrofen.shared.http.HttpResponse;

import io.reactivex.functions.Consumer;
import toast.ToastHelper;

public final class FeedbackConsumer implements Consumer<Object> {
    private final FeedbackFragment fragment;
    private final int kind;

    public FeedbackConsumer(FeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (kind == 1) {
            ToastHelper.showToast(fragment.requireContext(),
                    fragment.getString(R.string.feedback_failed, ((Throwable) result).getMessage()));
            return;
        }
        HttpResponse<?> response = (HttpResponse<?>) result;
        if (response.code == 0) {
            fragment.feedbackInput.setText("");
            ToastHelper.showToast(fragment.requireContext(), fragment.getString(R.string.feedback_sent));
        } else {
            ToastHelper.showToast(fragment.requireContext(),
                    fragment.getString(R.string.feedback_failed, response.message));
        }
    }
}
