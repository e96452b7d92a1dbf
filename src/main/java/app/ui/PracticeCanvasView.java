/*
 * Records finger strokes into an offscreen ARGB_8888 buffer, and onDraw copies that buffer to the
 * screen. Each touch move is averaged with the few samples before it. The averaged point gives a
 * width that shrinks as the point travels further per time unit, and each segment is stamped as a
 * trail of point-bitmap copies. The buffer, the stroke flags and a parked snapshot are shared
 * state: saveState and restoreState move content in and out as CanvasSnapshot copies, and a
 * restore that arrives before the view has a size waits in pendingState until onSizeChanged
 * allocates the buffer. ACTION_DOWN resets the stroke tracking and makes sure a buffer exists
 * before moves draw into it.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ads.response.parse.BezierMath;

import com.norrofen.lianzi.R;

import media.MediaTypeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

/**
 * Handwriting canvas that smooths touch points and stamps a point bitmap onto
 * an offscreen ARGB_8888 bitmap, so its content can be saved and restored.
 */
public final class PracticeCanvasView extends View implements WritingCanvas {

    /**
     * Number of most recent move samples averaged into each smoothed point; when fewer samples
     * exist, all of them are used.
     */
    private static final int DEFAULT_SMOOTHING_COUNT = 4;

    public final Context context;
    public final Paint bitmapPaint;
    public final Paint strokePaint;
    public final Rect drawRect = new Rect();
    /**
     * Every move sample since the last ACTION_DOWN, in arrival order; the list is cleared only on
     * down, restore, clear or reset, so it grows for the whole stroke.
     */
    public final ArrayList<TouchSample> points;
    /**
     * Previous smoothed point; a time of -1 marks that none exists yet, and the next move then
     * starts its segment at the new point itself.
     */
    public TouchSample lastPoint;
    /**
     * A single Date built at construction. Each sample's time field holds the event's own time
     * (uptime, small enough for a float), which the speed calculation divides by.
     */
    public final Date clock;
    public final int smoothingCount;

    /**
     * Offscreen buffer holding all ink; it is null before layout and after clear, and
     * onSizeChanged or ensureBuffer recreates it.
     */
    public Bitmap bitmap;
    public Canvas canvas;

    public Bitmap pointBitmap;
    public float maxWidth;
    public float minWidth;
    public float velocityRange;
    /**
     * Width reached at the end of the previous segment; drawStroke ramps from it to the new width,
     * and it is reset to 0 at each stroke start.
     */
    public float lastWidth;
    /**
     * Static, so every instance shares it; each constructor sets it to 40, and drawStroke uses it
     * as the source square cut from the point bitmap.
     */
    public static int pointSize;

    public boolean hasStrokes;
    public boolean writing;
    public boolean idle = true;
    public long lastTouchTime;
    /**
     * A copy of a restored snapshot waiting for a non-zero size; this view owns its bitmap and
     * recycles it when it is consumed, replaced or discarded.
     */
    public CanvasSnapshot pendingState;

    public PracticeCanvasView(Context context) {
        super(context);
        this.context = context;
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
        this.strokePaint = new Paint();
        this.points = new ArrayList<>();
        this.lastPoint = new TouchSample();
        this.clock = new Date();
        this.smoothingCount = DEFAULT_SMOOTHING_COUNT;
        setSizeMode(1);
        pointSize = 40;
        loadPointBitmap();
    }

    public PracticeCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
        this.strokePaint = new Paint();
        this.points = new ArrayList<>();
        this.lastPoint = new TouchSample();
        this.clock = new Date();
        this.smoothingCount = DEFAULT_SMOOTHING_COUNT;
        pointSize = 40;
        setSizeMode(1);
        loadPointBitmap();
    }

    @Override
    public void setStrokeType(int type) {
        // No-op in this implementation.
    }

    @Override
    public void setSizeMode(int mode) {
        // Mode 2 gives the widest brush, mode 1 the middle one, and any other value the narrowest.
        switch (mode) {
            case 2:
                this.maxWidth = 60f;
                this.minWidth = 12f;
                this.velocityRange = 68f;
                break;
            case 1:
                this.maxWidth = 40f;
                this.minWidth = 8f;
                this.velocityRange = 72f;
                break;
            default:
                this.maxWidth = 20f;
                this.minWidth = 5f;
                this.velocityRange = 80f;
                break;
        }
        float scale = getContext().getResources().getDisplayMetrics().density;
        // All three limits are scaled by density / 1.5; at density 3.0 mode 1 becomes max 80, min
        // 16 and range 144, and at density 1.5 it stays 40, 8 and 72.
        float adjustedScale = scale / 1.5f;
        this.maxWidth *= adjustedScale;
        this.minWidth *= adjustedScale;
        this.velocityRange *= adjustedScale;
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public CanvasSnapshot saveState() {
        // The bitmap is a fresh copy, so the caller owns it and must recycle it; it is null when
        // no buffer exists yet.
        return new CanvasSnapshot(
                CanvasSnapshot.copyBitmap(bitmap),
                hasStrokes,
                writing,
                idle,
                lastTouchTime);
    }

    @Override
    public void restoreState(CanvasSnapshot state) {
        // Any older parked snapshot is dropped first, so only the latest restore takes effect.
        if (pendingState != null) {
            pendingState.recycle();
            pendingState = null;
        }
        // A null state means a blank canvas: resetState clears the flags and erases the buffer
        // without freeing it.
        if (state == null) {
            resetState();
            return;
        }

        Bitmap restoredBitmap = state.bitmap;
        hasStrokes = state.hasStrokes;
        writing = state.writing;
        idle = state.idle;
        lastTouchTime = state.lastTouchTime;

        // Stroke tracking is reset so the next move cannot join a segment to a point from before
        // the restore.
        points.clear();
        lastPoint.x = -1;
        lastPoint.y = -1;
        lastPoint.time = -1;
        lastWidth = 0;

        // When laid out, the content is drawn straight from the caller's bitmap, which stays owned
        // by the caller; otherwise a copy is parked, because the caller may recycle its snapshot
        // before layout happens.
        if (getWidth() > 0 && getHeight() > 0) {
            ensureBuffer(getWidth(), getHeight());
            drawScaledBitmap(restoredBitmap);
        } else {
            pendingState = new CanvasSnapshot(
                    CanvasSnapshot.copyBitmap(restoredBitmap),
                    state.hasStrokes,
                    state.writing,
                    state.idle,
                    state.lastTouchTime);
        }
        invalidate();
    }

    @Override
    public void clear() {
        if (pendingState != null) {
            pendingState.recycle();
            pendingState = null;
        }
        // Unlike resetState, clear frees the buffer entirely; onDraw then shows nothing until the
        // next ACTION_DOWN or size change allocates a new one.
        CanvasSnapshot.recycleBitmap(bitmap);
        bitmap = null;
        canvas = null;
        hasStrokes = false;
        writing = false;
        idle = true;
        lastTouchTime = 0L;
        points.clear();
        lastPoint.x = -1;
        lastPoint.y = -1;
        lastPoint.time = -1;
        lastWidth = 0;
        invalidate();
    }

    @Override
    public Bitmap snapshot() {
        // When laid out, the whole view is rendered through draw(), so background as well as ink
        // is captured. Before layout only a copy of the buffer is returned, and with no buffer a
        // 1x1 bitmap, so the result is never null.
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            draw(new Canvas(output));
            return output;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            return CanvasSnapshot.copyBitmap(bitmap);
        }
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public boolean isWriting() {
        return writing;
    }

    @Override
    public boolean hasStrokes() {
        return hasStrokes;
    }

    @Override
    public boolean isIdle() {
        return idle;
    }

    @Override
    public long elapsedTime() {
        // After clear or reset lastTouchTime is 0, so the result then equals the current
        // wall-clock time in milliseconds.
        return System.currentTimeMillis() - lastTouchTime;
    }

    /**
     * Keeps the buffer allocated and erases it to transparent, unlike clear, which recycles it.
     */
    public void resetState() {
        hasStrokes = false;
        writing = false;
        idle = true;
        lastTouchTime = 0L;
        if (pendingState != null) {
            pendingState.recycle();
            pendingState = null;
        }
        points.clear();
        lastPoint.x = -1;
        lastPoint.y = -1;
        lastPoint.time = -1;
        lastWidth = 0;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    public void ensureBuffer(int width, int height) {
        // A new buffer is made only when the current one is missing, recycled or a different size;
        // replacing it discards the old ink rather than scaling it as onSizeChanged does.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() != width
                || bitmap.getHeight() != height || canvas == null) {
            CanvasSnapshot.recycleBitmap(bitmap);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    public void loadPointBitmap() {
        AssetManager assetManager = context.getAssets();
        String fileName = context.getString(R.string.point_bitmap_file_name);
        String decryptKey = context.getString(R.string.point_bitmap_decrypt_key);
        // The asset is opened twice: the stream supplies the bytes and the descriptor supplies the
        // byte length passed to decryptBitmap; any failure leaves pointBitmap null.
        try (InputStream inputStream = assetManager.open(fileName);
             AssetFileDescriptor afd = assetManager.openFd(fileName)) {
            long fileSize = afd.getLength();
            pointBitmap = MediaTypeUtils.decryptBitmap(decryptKey, inputStream, (int) fileSize);
        } catch (Exception ignored) {
            // The point bitmap is optional; without it no stroke is stamped.
        }
    }

    public void drawScaledBitmap(Bitmap source) {
        if (bitmap == null || canvas == null) return;
        // The target is erased even when the source is missing, so a null or recycled source
        // leaves an empty canvas rather than stale ink.
        bitmap.eraseColor(Color.TRANSPARENT);
        if (source == null || source.isRecycled()) return;
        int targetWidth = bitmap.getWidth();
        int targetHeight = bitmap.getHeight();
        drawRect.set(0, 0, targetWidth, targetHeight);
        // A null source rect stretches the whole source to the buffer size, so a snapshot taken at
        // another size is scaled, not cropped.
        canvas.drawBitmap(source, null, drawRect, bitmapPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old buffer is kept until the new one is filled, so its ink can be scaled across; it
        // is recycled at the end in every branch.
        Bitmap old = bitmap;
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // Parked restore content takes priority over the current ink, which is then discarded.
            if (pendingState != null) {
                drawScaledBitmap(pendingState.bitmap);
                pendingState.recycle();
                pendingState = null;
            } else if (old != null && !old.isRecycled()) {
                drawScaledBitmap(old);
            }
        } else {
            bitmap = null;
            canvas = null;
        }
        CanvasSnapshot.recycleBitmap(old);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float newX = motionEvent.getX();
        float newY = motionEvent.getY();
        // getAction() is used unmasked, so secondary-pointer down and up events reach the default
        // branch and are consumed without drawing; moves follow only the first pointer's
        // coordinates.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                TouchSample newState = new TouchSample();
                newState.x = newX;
                newState.y = newY;
                newState.time = motionEvent.getEventTime();
                points.add(newState);
                TouchSample[] middlePoints = new TouchSample[1];
                middlePoints[0] = new TouchSample(0);
                middlePoints[0].x = 0;
                middlePoints[0].y = 0;
                middlePoints[0].time = 0;
                // Average the most recent points to smooth the stroke
                int count = Math.min(smoothingCount, points.size());
                if (count != 0) {
                    float sumX = 0.0f;
                    float sumY = 0.0f;
                    float sumTime = 0.0f;
                    // Example: samples at x = 10, 20, 30 and 40 average to 25, so one jittery
                    // sample moves the smoothed point only a quarter as far.
                    int index = points.size() - 1;
                    for (int i = 0; i < count; ++i) {
                        sumX += points.get(index).x;
                        sumY += points.get(index).y;
                        sumTime += points.get(index).time;
                        index -= 1;
                    }
                    sumX /= count;
                    sumY /= count;
                    sumTime /= count;
                    middlePoints[0].x = sumX;
                    middlePoints[0].y = sumY;
                    middlePoints[0].time = sumTime;
                }
                float newTime = middlePoints[0].time;
                // A negative averaged time skips drawing for this sample, though the sample stays
                // in points and still affects later averages.
                if (!(newTime < 0)) {
                    // On the first move of a stroke the segment starts and ends at the same point,
                    // so its distance is 0.
                    if (lastPoint.time < 0) {
                        lastPoint = middlePoints[0];
                    }

                    float timeSpan = newTime - lastPoint.time;
                    float distX = lastPoint.x - middlePoints[0].x;
                    float distY = lastPoint.y - middlePoints[0].y;
                    float distance = distX * distX + distY * distY;
                    if (distance != 0) {
                        distance = (float) Math.sqrt(distance);
                    }
                    // Speed is distance over elapsed time, with the divisor floored at 1 so a zero
                    // or tiny time span cannot inflate it.
                    float v = distance / Math.max(1.0f, timeSpan);
                    // Width falls linearly with speed and is clamped at minWidth. With max 40, min
                    // 8 and range 72, v = 0 gives 40, v = 36 gives 40 - 48 × 36 / 72 = 16, and v =
                    // 50 gives about 6.7, which is clamped to 8.
                    float newWidth = Math.max(minWidth, maxWidth + (-maxWidth - minWidth) * v / velocityRange);
                    drawStroke(lastPoint, middlePoints[0], newWidth, distance);
                    lastPoint = middlePoints[0];
                    lastWidth = newWidth;
                    hasStrokes = true;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_DOWN:
                // writing stays true until clear, reset or a restore; idle becomes false here and
                // true again on up or cancel.
                writing = true;
                idle = false;
                // Allocates the buffer on demand, which is needed after clear() dropped it; before
                // layout, moves draw nothing because canvas is null.
                if (getWidth() > 0 && getHeight() > 0) {
                    ensureBuffer(getWidth(), getHeight());
                }
                points.clear();
                lastPoint.x = -1;
                lastPoint.y = -1;
                lastPoint.time = -1;
                lastWidth = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel records the end time like up does, but does not call performClick.
                lastTouchTime = System.currentTimeMillis();
                idle = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                lastTouchTime = System.currentTimeMillis();
                idle = true;
                invalidate();
                // performClick keeps click listeners and accessibility click handling working for
                // a view that consumes its touches.
                super.performClick();
                return true;
            default:
                return true;
        }
    }

    private void drawStroke(TouchSample start, TouchSample end, float width, float distance) {
        if (canvas == null || pointBitmap == null) return;
        // Width change across this segment; each stamp size is lastWidth plus this change times
        // the fraction i.
        float segment = width - lastWidth;
        Rect src = new Rect(0, 0, pointSize, pointSize);
        // A step of 1/distance gives about one stamp per unit of distance: distance 10 yields
        // fractions 0, 0.1, … 0.9. With distance 0 the step is infinite, so only i = 0 is stamped,
        // at size lastWidth.
        for (float i = 0.0f; i < 1.0f; i = 1.0f / distance + i) {
            float r = segment * i + lastWidth;
            float x = BezierMath.interpolate(end.x, start.x, i, start.x);
            float y = BezierMath.interpolate(end.y, start.y, i, start.y);
            // About 30% of positions are skipped, leaving random gaps in the trail.
            if ((float) Math.random() <= 0.3) {
                continue;
            }
            // One random offset of up to 1.2 in either direction is applied to both axes, so each
            // stamp shifts along the diagonal.
            float sign = (float) Math.random() > 0.5f ? 1.0f : -1.0f;
            float offset = (float) Math.random() * 1.2f * sign;
            // Eight identical draws at the same rectangle compound any partial transparency in the
            // point bitmap, darkening the stamp.
            for (int i2 = 0; i2 < 8; i2++) {
                RectF dst = new RectF(
                        x - r / 2 + offset,
                        y - r / 2 + offset,
                        x - r / 2 + offset + r,
                        y - r / 2 + offset + r);
                canvas.drawBitmap(pointBitmap, src, dst, strokePaint);
            }
        }
    }

}
