/*
 * Handles the resume button of the resume dialog by logging the choice and moving the practice
 * cursor back to the saved position.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import ads.response.parse.BezierMath;

public final class ResumeDialogResumeListener implements DialogInterface.OnClickListener {
    public ResumeDialogResumeListener(PracticeController controller, int position) {
        this.owner = controller;
        this.position = position;
    }

    public final PracticeController owner;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PracticeController c = this.owner;
        Bundle dp = BezierMath.bundleOf("action", "resume");
        c.analytics.logEvent("resume_dialog_action", dp);
        // The saved position becomes the cursor, and the solid, outline and annotation views are
        // then redrawn for the character at that position.
        c.currentIndex = this.position;
        String ch = c.getCurrentCharacter();
        c.solidText.setText(ch);
        c.outlineText.setText(ch);
        c.updateAnnotation(ch);
        c.updateStrip();
    }
}
