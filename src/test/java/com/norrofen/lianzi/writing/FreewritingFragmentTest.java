package com.norrofen.lianzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norrofen.lianzi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreewritingFragmentTest {
    private AppCompatActivity activity;
    private FreewritingFragment fragment;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("freewriting_focus_mode_enabled", true).apply();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        activity.setContentView(container);
        fragment = new FreewritingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        View root = fragment.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private void writeStroke() {
        FingerDrawView drawView = fragment.fingerDrawView;
        View canvas = drawView.getChildAt(0).getVisibility() == View.VISIBLE ? drawView.getChildAt(0) : drawView.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i < 10; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100 + i * 20, 100 + i * 10, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 200, 0));
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void capturedWorkIsKeptCanvasClearedAndDeletedOnConfirm() {
        writeStroke();
        assertTrue(fragment.fingerDrawView.hasWrite());
        click(R.id.freewriting_focus_capture);
        assertEquals(1, fragment.savedWorks.size());
        assertFalse(fragment.fingerDrawView.hasWrite());

        fragment.showFullPreview();
        assertTrue(fragment.fullPreviewShown);
        click(R.id.btn_delete_full_preview);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.savedWorks.isEmpty());

        assertFalse(fragment.fullPreviewShown);
    }

    @Test
    public void captureWithoutStrokesOnlyAsksForWriting() {
        click(R.id.freewriting_focus_capture);
        assertTrue(fragment.savedWorks.isEmpty());
        assertEquals("请先写几个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brushChoiceIsStoredAndApplied() {
        click(R.id.freewriting_focus_style);
        ShadowDialog.getLatestDialog().findViewById(R.id.style_option_brush_smooth_pen).performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("freewriting_brush_style", 0));
        assertEquals(FingerDrawView.BRUSH_STYLE_SMOOTH_PEN, fragment.fingerDrawView.getBrushStyle());
    }
}
