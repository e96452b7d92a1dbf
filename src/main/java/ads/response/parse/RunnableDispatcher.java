/*
 * Packs a target object and an integer argument into one Runnable whose kind decides what happens
 * when it runs. It can pass the integer to one of several callback types, move a side sheet to a
 * state, or show a dialog that offers to resume practice from a saved text position.
 */
package ads.response.parse;

import ads_mobile_sdk.o93;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.norrofen.lianzi.R;

import app.ui.PracticeController;
import app.ui.ResumeDialogChoiceListener;
import app.ui.ResumeDialogResumeListener;

public final class RunnableDispatcher implements Runnable {
    /**
     * The argument order (target, arg, kind) differs from the field order; any kind outside 0 to 3
     * uses the default branch.
     */
    public RunnableDispatcher(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                o93 callback = (o93)this.target;
                callback.a(this.arg);
                return;
            case 1:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                // setState settles the sheet view, or waits until the behavior has one.
                behavior.setState(arg);

                return;
            case 2:
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback)this.target;
                fontCallback.onFontRetrievalFailed(this.arg);
                return;
            case 3:
                PracticeController controller = (PracticeController)this.target;
                androidx.fragment.app.Fragment fragment = controller.fragment;
                // Nothing is shown when fragment.isAdded() is false.
                if (!fragment.isAdded()) {
                    return;
                }

                // Number of writing characters up to and including the saved position
                int count = 0;
                if (controller.sourceText != null) {
                    // The loop also stops at the end of the text, so a saved position past the end
                    // counts every writing character; for example, with arg 5 and a 3-character
                    // text only indices 0 to 2 are checked.
                    for(int index = 0; index <= this.arg && index < controller.sourceText.length(); ++index) {
                        if (PracticeController.isWritingChar(controller.sourceText.charAt(index))) {
                            ++count;
                        }
                    }
                }

                // A null text, or a prefix with no writing characters, leaves nothing to resume,
                // so no dialog is shown.
                if (count == 0) {
                    return;
                }

                Object[] fontArgs = new Object[]{controller.getDisplayFontName()};
                String text = PracticeController.truncateText(controller.displayText);
                Object[] textArgs = new Object[]{text};
                // The message joins three formatted lines with newlines: the font name, the
                // shortened display text and the character count.
                String message = fragment.getString(R.string.resume_practice_font, fontArgs) + "\n" + fragment.getString(R.string.resume_practice_text, textArgs) + "\n" + fragment.getString(R.string.resume_practice_message, new Object[]{count});
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AppDialogTheme);
                builder.setTitle(R.string.resume_practice_title);
                builder.setMessage(message);
                // Resume receives the saved position; start over and the neutral button both use
                // ResumeDialogChoiceListener, told apart by 0 and 1.
                builder.setPositiveButton(R.string.resume, new ResumeDialogResumeListener(controller, this.arg));
                builder.setNegativeButton(R.string.start_over, new ResumeDialogChoiceListener(controller, 0));
                ResumeDialogChoiceListener neutralListener = new ResumeDialogChoiceListener(controller, 1);
                // The neutral button gets its label from the string resource.
                builder.setNeutralButton(R.string.do_not_show_again, neutralListener);
                // The dialog returned by show() is searched for its message view to raise the text
                // size to 16; unit 2 is TypedValue.COMPLEX_UNIT_SP.
                TextView messageView = (TextView)builder.show().findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTextSize(2, 16.0F);
                    return;
                }

                return;
            default:
                // Any other kind passes arg to the listener as a status.
                org.chromium.net.UrlRequest.StatusListener listener = (org.chromium.net.UrlRequest.StatusListener)this.target;
                listener.onStatus(this.arg);
        }
    }

    public final int kind;
    public final Object target;
    public final int arg;
}
