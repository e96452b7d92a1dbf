package com.norrofen.lianzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Free writing as the practice screen's mode switch opens it. */
@RunWith(RobolectricTestRunner.class)
public class FreewritingFragmentTest {
    private MainActivity activity;
    private FreewritingFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(R.id.btn_mode_freewriting);
        PracticeContainerFragment container = (PracticeContainerFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment = (FreewritingFragment) container.getChildFragmentManager().findFragmentByTag("tag_freewriting");
        assertTrue(fragment.isVisible());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void writeStroke() {
        Strokes.write(fragment.fingerDrawView);
        assertTrue(fragment.fingerDrawView.hasWrite());
    }

    @Test
    public void focusModeCapturesClearsPreviewsAndDeletesWorks() {
        click(R.id.btn_toggle_focus_mode);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("freewriting_focus_mode_enabled", false));
        // An empty canvas is not captured.
        click(R.id.freewriting_focus_capture);
        assertTrue(fragment.savedWorks.isEmpty());
        assertEquals("请先写几个字", ShadowToast.getTextOfLatestToast());

        writeStroke();
        click(R.id.freewriting_focus_clear);
        assertFalse(fragment.fingerDrawView.hasWrite());
        writeStroke();
        click(R.id.freewriting_focus_capture);
        assertEquals(1, fragment.savedWorks.size());
        assertFalse(fragment.fingerDrawView.hasWrite());

        // A tap on the thumbnail strip opens the full preview, whose delete asks first.
        ((ViewGroup) activity.findViewById(R.id.freewriting_focus_preview_strip)).getChildAt(0).performClick();
        View overlay = activity.findViewById(R.id.freewriting_full_preview_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(R.id.btn_delete_full_preview);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.savedWorks.isEmpty());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void brushChoiceIsStoredAndApplied() {
        click(R.id.freewriting_normal_style);
        ShadowDialog.getLatestDialog().findViewById(R.id.style_option_brush_smooth_pen).performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("freewriting_brush_style", 0));
        assertEquals(FingerDrawView.BRUSH_STYLE_SMOOTH_PEN, fragment.fingerDrawView.getBrushStyle());
    }
}
