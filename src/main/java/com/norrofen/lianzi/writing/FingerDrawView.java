package com.norrofen.lianzi.writing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.CanvasSnapshot;
import app.ui.PracticeCanvasView;
import app.ui.SignatureView;
import app.ui.WritingCanvas;

/**
 * Constants for the brush styles accepted by setBrushStyle; any other value is treated as
 * BRUSH_STYLE_LEGACY_BITMAP.
 */
public class FingerDrawView extends FrameLayout {

    public static final int BRUSH_STYLE_LEGACY_BITMAP = 0;
    public static final int BRUSH_STYLE_SMOOTH_PEN = 1;
    public static final int BRUSH_STYLE_DRY_BRUSH = 2;

    /**
     * Both children are created once and kept for the view's lifetime; switching style only
     * changes which one is visible.
     */
    private final PracticeCanvasView bitmapBrushView;
    private final SignatureView vectorBrushView;

    /**
     * Null until init runs its first switch; the getters still check for null in case they are
     * called earlier.
     */
    private WritingCanvas activeBrushView;
    private int brushStyle = BRUSH_STYLE_LEGACY_BITMAP;
    /**
     * Kept here so each switch can re-apply the current width to the newly active child.
     */
    private int strokeWidth = 1;

    public FingerDrawView(Context context) {
        super(context);
        bitmapBrushView = new PracticeCanvasView(context);
        vectorBrushView = new SignatureView(context);
        init();
    }

    public FingerDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapBrushView = new PracticeCanvasView(context, attrs);
        vectorBrushView = new SignatureView(context);
        init();
    }

    private void init() {
        // Both children fill the frame and overlap, so updateChildVisibility must hide the
        // inactive one.
        addView(bitmapBrushView, createChildLayoutParams());
        addView(vectorBrushView, createChildLayoutParams());
        bitmapBrushView.setSizeMode(strokeWidth);
        vectorBrushView.setSizeMode(strokeWidth);
        vectorBrushView.setStrokeType(BRUSH_STYLE_SMOOTH_PEN);
        // activeBrushView is still null here, so no state is copied and nothing is cleared.
        switchActiveBrush(resolveBrushStyle(brushStyle), false);
    }

    private FrameLayout.LayoutParams createChildLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Styles 1 and 2 both map to vectorBrushView and differ only by the stroke type set on it.
     */
    private WritingCanvas resolveBrushView(int brushStyle) {
        return brushStyle == BRUSH_STYLE_LEGACY_BITMAP ? bitmapBrushView : vectorBrushView;
    }

    private void switchActiveBrush(int newBrushStyle, boolean preserveState) {
        final WritingCanvas previousBrushView = activeBrushView;
        WritingCanvas targetBrushView = resolveBrushView(newBrushStyle);
        // Stroke type and width are set before restoring, so the restored content lands on an
        // already configured canvas.
        targetBrushView.setStrokeType(newBrushStyle);
        targetBrushView.setSizeMode(strokeWidth);
        // Ink is copied only between different children; switching from SMOOTH_PEN (1) to
        // DRY_BRUSH (2) keeps the same view, so nothing is copied.
        if (preserveState && previousBrushView != null && previousBrushView != targetBrushView) {
            CanvasSnapshot snapshot = previousBrushView.saveState();
            try {
                targetBrushView.restoreState(snapshot);
            } finally {
                // Recycled in finally so the snapshot is released even if restoreState throws.
                snapshot.recycle();
            }
        }
        brushStyle = newBrushStyle;
        activeBrushView = targetBrushView;
        updateChildVisibility();
        // The old child is cleared only after the new one is shown, so its drawing is not kept on
        // a hidden view.
        if (previousBrushView != null && previousBrushView != targetBrushView) {
            previousBrushView.clear();
        }
        invalidate();
    }

    private void updateChildVisibility() {
        bitmapBrushView.setVisibility(activeBrushView == bitmapBrushView ? View.VISIBLE : View.GONE);
        vectorBrushView.setVisibility(activeBrushView == vectorBrushView ? View.VISIBLE : View.GONE);
    }

    public void clear() {
        // The two children are reset through different calls, bitmap view with resetState and
        // vector view with clearBitmap.
        bitmapBrushView.resetState();
        vectorBrushView.clearBitmap();
        if (activeBrushView != null) {
            activeBrushView.asView().invalidate();
        }
        invalidate();
    }

    public int getBrushStyle() {
        return brushStyle;
    }

    /**
     * Reports isWriting from the active child, which differs from hasWrite below, which reports
     * hasStrokes.
     */
    public boolean getHasWrite() {
        return activeBrushView != null && activeBrushView.isWriting();
    }

    public long getIdleTimeMillis() {
        return activeBrushView != null ? activeBrushView.elapsedTime() : 0L;
    }

    public Bitmap getLinmoImage() {
        int width = getWidth();
        int height = getHeight();
        // When laid out, the whole frame is drawn, and only the visible child renders because the
        // other is GONE.
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
        // Before layout, the width or height is 0, so it falls back to the active child's own
        // snapshot or a 1x1 bitmap.
        return activeBrushView != null
                ? activeBrushView.snapshot()
                : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    public boolean getStopWrite() {
        // With no active child this reports true, meaning writing counts as stopped.
        return activeBrushView == null || activeBrushView.isIdle();
    }

    public boolean hasWrite() {
        return activeBrushView != null && activeBrushView.hasStrokes();
    }

    @Override
    public void onDetachedFromWindow() {
        // Both children are cleared, not just the active one, before the detach reaches the
        // superclass.
        bitmapBrushView.clear();
        vectorBrushView.clear();
        super.onDetachedFromWindow();
    }

    public void setBrushStyle(int brushStyle) {
        int supportedBrushStyle = resolveBrushStyle(brushStyle);
        // Passes true so existing ink moves across when the style changes which child is active.
        switchActiveBrush(supportedBrushStyle, true);
    }

    public void setHasWrite(boolean hasWrite) {
        // The flag goes to both children so it stays in step whichever one is active later.
        bitmapBrushView.writing = hasWrite;
        // Reset the stroke timestamp only when no touch is in progress
        if (!hasWrite && bitmapBrushView.idle) {
            bitmapBrushView.lastTouchTime = 0L;
        }
        vectorBrushView.drawing = hasWrite;
    }

    public void setStopWrite(boolean stopWrite) {
        bitmapBrushView.idle = stopWrite;
        vectorBrushView.idle = stopWrite;
    }

    public void setStrokeWidth(int strokeWidth) {
        // Applied to both children at once, so the inactive one already has the width when it
        // becomes active.
        this.strokeWidth = strokeWidth;
        bitmapBrushView.setSizeMode(strokeWidth);
        vectorBrushView.setSizeMode(strokeWidth);
    }

    private int resolveBrushStyle(int brushStyle) {
        if (brushStyle == BRUSH_STYLE_LEGACY_BITMAP
                || brushStyle == BRUSH_STYLE_SMOOTH_PEN
                || brushStyle == BRUSH_STYLE_DRY_BRUSH) {
            return brushStyle;
        }
        // Unknown values fall back to 0; for example, setBrushStyle(5) selects the bitmap brush.
        return BRUSH_STYLE_LEGACY_BITMAP;
    }
}
