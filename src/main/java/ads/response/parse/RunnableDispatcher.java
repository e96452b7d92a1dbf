/*
 * Packs a target object and an integer argument into one Runnable whose kind decides what happens
 * when it runs. It can pass the integer to one of several callback types, move a side sheet to a
 * state, or show a dialog that offers to resume practice from a saved text position.
 */
package ads.response.parse;

import ads_mobile_sdk.o93;

import android.view.View;
import android.widget.TextView;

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
                // If get() on the behavior's p yields null, there is no sheet view, and the state
                // change through z is skipped.
                View sheet = (View)behavior.p.get();
                if (sheet != null) {
                    behavior.z(sheet, arg, false);
                }

                return;
            case 2:
                i0.b_2 fontCallback = (i0.b_2)this.target;
                fontCallback.g(this.arg);
                return;
            case 3:
                PracticeController controller = (PracticeController)this.target;
                androidx.fragment.app.u_2 fragment = controller.fragment;
                // Nothing is shown when fragment.q() is false.
                if (!fragment.q()) {
                    return;
                }

                // Number of writing characters up to and including the saved position
                int count = 0;
                if (controller.fullText != null) {
                    // The loop also stops at the end of the text, so a saved position past the end
                    // counts every writing character; for example, with arg 5 and a 3-character
                    // text only indices 0 to 2 are checked.
                    for(int index = 0; index <= this.arg && index < controller.fullText.length(); ++index) {
                        if (PracticeController.isWritingChar(controller.fullText.charAt(index))) {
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
                String message = fragment.m(fontArgs, R.string.resume_practice_font) + "\n" + fragment.m(textArgs, R.string.resume_practice_text) + "\n" + fragment.m(new Object[]{count}, R.string.resume_practice_message);
                p7.b_2 builder = new p7.b_2(fragment.T(), R.style.AppDialogTheme);
                i.f_2 params = (i.f_2)builder.b;
                builder.i(R.string.resume_practice_title);
                params.f = message;
                // Resume receives the saved position; start over and the neutral button both use
                // ResumeDialogChoiceListener, told apart by 0 and 1.
                builder.h(R.string.resume, new ResumeDialogResumeListener(controller, this.arg));
                builder.g(R.string.start_over, new ResumeDialogChoiceListener(controller, 0));
                ResumeDialogChoiceListener neutralListener = new ResumeDialogChoiceListener(controller, 1);
                // The neutral button is set directly on the parameters, and its label is resolved
                // through params.a.
                params.k = params.a.getText(R.string.do_not_show_again);
                params.l = neutralListener;
                // The dialog returned by e() is searched for its message view to raise the text
                // size to 16; unit 2 is TypedValue.COMPLEX_UNIT_SP.
                TextView messageView = (TextView)builder.e().findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTextSize(2, 16.0F);
                    return;
                }

                return;
            default:
                // Any other kind passes arg to the listener as a status.
                qf.i1_2 listener = (qf.i1_2)this.target;
                listener.onStatus(this.arg);
        }
    }

    public final int kind;
    public final Object target;
    public final int arg;
}
