/*
 * Checks that drawings are written to the album as PNG, both in free writing and in practice mode
 * with auto save. start() resets the resolver's insert ids and registers an output stream for
 * image ids 1 to 3. Each stream that is opened is added to written, so savedImage can decode
 * exactly what the app wrote. Only those three ids have streams.
 */
package com.norrofen.lianzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Saving to the album. Robolectric serves no MediaStore provider: the host's stand-in here is
 * ShadowContentResolver, whose inserts are recorded and whose output streams are registered by
 * the test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveToAlbumTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<ByteArrayOutputStream> written = new ArrayList<>();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        for (int id = 1; id <= 3; id++) {
            resolver.registerOutputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), () -> {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        written.add(out);
                        return out;
                    });
        }
        return activity;
    }

    /** The one PNG written so far, decoded; it shows the stroke over (70, 58). */
    private Bitmap savedImage(View drawView) {
        assertEquals(1, written.size());
        Bitmap image = BitmapFactory.decodeByteArray(written.get(0).toByteArray(), 0, written.get(0).size());
        assertEquals(drawView.getWidth(), image.getWidth());
        // The pixel at (70, 58) must differ from the one near the bottom-right corner, which is
        // used as the background.
        assertNotEquals(image.getPixel(image.getWidth() - 2, image.getHeight() - 2), image.getPixel(70, 58));
        return image;
    }

    @Test
    public void freewritingSaveWritesWhatWasDrawn() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_mode_freewriting).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.freewriting_normal_save).performClick();
        // Saving an empty canvas is refused with a toast, and no stream is opened.
        assertEquals("请先写几个字", ShadowToast.getTextOfLatestToast());
        assertTrue(written.isEmpty());

        FingerDrawView drawView = activity.findViewById(R.id.freewriting_draw_view);
        Strokes.write(drawView);
        activity.findViewById(R.id.freewriting_normal_save).performClick();
        ShadowLooper.idleMainLooper();
        savedImage(drawView);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void practiceAutoSaveWritesOnNextAndClearAfterWriting() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("auto_save_picture", true).apply();
        MainActivity activity = start();
        activity.findViewById(R.id.next_arrow).performClick();
        // "Next" on an empty canvas saves nothing; after a stroke, "next" writes one PNG.
        assertTrue(written.isEmpty());
        FingerDrawView drawView = activity.findViewById(R.id.fingerdrawview);
        Strokes.write(drawView);
        activity.findViewById(R.id.next_arrow).performClick();
        ShadowLooper.idleMainLooper();
        savedImage(drawView);
        // Clearing saves the drawing too, before the canvas is wiped.
        written.clear();
        Strokes.write(drawView);
        activity.findViewById(R.id.clearImage).performClick();
        ShadowLooper.idleMainLooper();
        savedImage(drawView);
    }

    // Two quick brush choices: the smooth pen, not laid out yet, hands the ink back to the bitmap brush.
    @Test
    public void freewritingBrushSwitchedTwiceKeepsInk() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_mode_freewriting).performClick();
        ShadowLooper.idleMainLooper();
        FingerDrawView drawView = activity.findViewById(R.id.freewriting_draw_view);
        Strokes.write(drawView);
        activity.findViewById(R.id.freewriting_normal_style).performClick();
        ShadowLooper.idleMainLooper();
        // The two choices come with no idle in between, so the smooth pen is never laid out before
        // the bitmap brush is picked again. The save afterwards must still hold the stroke drawn
        // earlier.
        ShadowDialog.getLatestDialog().findViewById(R.id.style_option_brush_smooth_pen).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.style_option_brush_bitmap).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.freewriting_normal_save).performClick();
        ShadowLooper.idleMainLooper();
        savedImage(drawView);
    }
}
