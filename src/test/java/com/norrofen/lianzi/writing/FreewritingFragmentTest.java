/*
 * Tests the free-writing fragment that the practice screen's mode button shows. setUp switches the
 * mode, then finds the fragment by tag in the PracticeContainerFragment's child manager, so tests
 * can reach its draw view, saved works and zoom layout directly. touch and pinch build
 * multi-finger MotionEvents from a shared clock that only moves forward, so every event is later
 * than the one before. Stored choices are read back from the default SharedPreferences.
 */
package com.norrofen.lianzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.MotionEvent;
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
        // The mode button must have left this fragment visible before any test acts on it.
        assertTrue(fragment.isVisible());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the main looper through one second of scheduled time, so delayed posts also run
        // before the test checks anything.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void writeStroke() {
        Strokes.write(fragment.fingerDrawView);
        assertTrue(fragment.fingerDrawView.hasWrite());
    }

    @Test
    public void focusModeCapturesClearsPreviewsAndDeletesWorks() {
        click(R.id.btn_toggle_focus_mode);
        // Turning focus mode on is stored under freewriting_focus_mode_enabled.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("freewriting_focus_mode_enabled", false));
        // An empty canvas is not captured.
        click(R.id.freewriting_focus_capture);
        assertTrue(fragment.savedWorks.isEmpty());
        assertEquals("请先写几个字", ShadowToast.getTextOfLatestToast());

        writeStroke();
        // Clearing wipes the canvas without capturing anything.
        click(R.id.freewriting_focus_clear);
        assertFalse(fragment.fingerDrawView.hasWrite());
        writeStroke();
        click(R.id.freewriting_focus_capture);
        // A capture with ink stores exactly one work and leaves the canvas empty for the next.
        assertEquals(1, fragment.savedWorks.size());
        assertFalse(fragment.fingerDrawView.hasWrite());

        // A tap on the thumbnail strip opens the full preview, whose delete asks first.
        ((ViewGroup) activity.findViewById(R.id.freewriting_focus_preview_strip)).getChildAt(0).performClick();
        View overlay = activity.findViewById(R.id.freewriting_full_preview_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(R.id.btn_delete_full_preview);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the delete removes the only saved work and hides the full preview overlay.
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.savedWorks.isEmpty());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /**
     * The event clock in milliseconds. touch adds 20 per event and pinch adds 1000 per gesture,
     * which keeps each new gesture's down time well after the last event of the one before.
     */
    private long time = 1000;

    /** A touch event of the given action with a finger at each x, y pair (pointer ids 0, 1). */
    private MotionEvent touch(int action, float... xy) {
        // Each pair of floats is one finger; for example, four values give two pointers with ids 0
        // and 1. A trailing odd value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 20;
        // Down time and event time are both the current clock value. The pointer data comes from
        // the arrays above, with precision 1 on both axes and the touchscreen as source.
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Two fingers spread apart, then the second one lifts; the first stays down at (60, 60). */
    private void pinch(View zoom) {
        time += 1000;
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer
        // to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 300, 300));
        for (int i = 1; i <= 4; i++) {
            // Each step moves both fingers 10 px further apart on each axis. After four steps
            // their gap grows from 200 px to 280 px per axis, a spread of 1.4 times.
            zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - 10 * i, 100 - 10 * i, 300 + 10 * i, 300 + 10 * i));
        }
        // The second finger lifts at its last position, leaving pointer 0 down at (60, 60).
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 60, 60, 340, 340));
    }

    // Dragging on with the finger left after a pinch moves the zoomed works by that finger's step.
    @Test
    public void dragAfterPinchFollowsTheRemainingFinger() {
        PinchZoomLayout zoom = fragment.fullPreviewZoom;
        pinch(zoom);
        // Lifting the last finger ends the first gesture; the 1.4 spread must have raised the
        // scale above 1.01.
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 60));
        assertTrue(zoom.scaleFactor > 1.01f);
        pinch(zoom);
        float before = zoom.targetView.getTranslationX();
        // The remaining finger moves from x 60 to 65, so the zoomed view must shift by exactly 5
        // px from where it stood.
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 65, 60));
        assertEquals(before + 5, zoom.targetView.getTranslationX(), 0.01f);
    }

    @Test
    public void brushChoiceIsStoredAndApplied() {
        click(R.id.freewriting_normal_style);
        ShadowDialog.getLatestDialog().findViewById(R.id.style_option_brush_smooth_pen).performClick();
        // The smooth pen option is stored as 1 under freewriting_brush_style and is applied to the
        // draw view right away.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("freewriting_brush_style", 0));
        assertEquals(FingerDrawView.BRUSH_STYLE_SMOOTH_PEN, fragment.fingerDrawView.getBrushStyle());
    }
}
