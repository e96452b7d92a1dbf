/*
 * Captures finger strokes into an off-screen ARGB bitmap that onDraw simply copies to the screen,
 * in one of two pen modes: fountain, which stamps filled circles, and brush, which stamps a core
 * dot plus randomized bristle lines from a BrushProfile. onTouchEvent passes every historical and
 * current sample to addPoint. addPoint averages the last four samples, derives a radius from speed
 * and fills the gap to the previous point with evenly spaced stamps. Per-stroke state
 * (recentPoints, lastPoint, lastRadius, brush, brushPhase) lasts for one gesture and is wiped by
 * resetStroke. saveState, restoreState and onSizeChanged move ink between CanvasSnapshot objects
 * and resized bitmaps, parking it in pendingState while the view has no size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import ads.response.parse.BezierMath;

import java.util.ArrayList;
import java.util.Random;

public final class SignatureView extends View implements WritingCanvas {
  /**
   * Any stroke type other than MODE_BRUSH is treated as MODE_FOUNTAIN by setStrokeType.
   */
  private static final int MODE_BRUSH = 2;
  private static final int MODE_FOUNTAIN = 1;

  // Builds a randomized brush: a core dot plus bristle lines spread across the stroke width.
  public static BrushProfile generateBrush() {
    // Seeded from both clocks, so every call, and thus every brush-mode stroke, gets a different
    // bristle layout.
    Random random = new Random(System.nanoTime() ^ System.currentTimeMillis());
    int extraDots = random.nextInt(5);
    // Ten to fourteen bristles, since nextInt(5) yields 0 to 4.
    int dotCount = extraDots + 10;
    StrokeDot[] strokeDots = new StrokeDot[dotCount];

    for (int index = 0; index < dotCount; ++index) {
      float centeredPosition;
      if (dotCount == 1) {
        centeredPosition = 0.0F;
      } else {
        // Maps the index onto -1..1 across the brush: with 10 dots, index 0 gives -1, index 9
        // gives 1 and index 4 gives 4/9*2-1, about -0.11.
        centeredPosition = (float)index / (float)(dotCount - 1);
        centeredPosition = centeredPosition * 2.0F - 1.0F;
      }

      // Spreads the bristle sideways by 0.46 of its position, jittered by at most ±0.09 and
      // clamped to ±0.46; drawBrushStroke multiplies this by the radius along the stroke normal.
      float offset = Math.max(-0.46F, Math.min(0.46F, 0.46F * centeredPosition + (random.nextFloat() - 0.5F) * 0.18F));
      float t = Math.abs(centeredPosition);
      // centerWeight is 1 in the middle and 0 at the edges, so middle bristles come out thicker,
      // longer and more opaque.
      float centerWeight = 1.0F - t;
      float thickness = random.nextFloat() * 0.03F + (0.1F * centerWeight + 0.08F);
      float length = random.nextFloat() * 0.12F + (0.22F * centerWeight + 0.26F);
      float alpha = random.nextFloat() * 0.12F + (0.3F * centerWeight + 0.45F);

      int dashPeriod = 0;
      // Only outer bristles, with |position| above 0.55, are dashed, with a period of 5 to 8
      // stamps; those beyond 0.78 skip one or two stamps per period, and the rest skip one.
      if (t > 0.55F) {
        dashPeriod = 5 + random.nextInt(4);
      }

      int dashOnLength;
      if (t > 0.78F) {
        dashOnLength = 1 + random.nextInt(2);
      } else if (t > 0.55F) {
        dashOnLength = 1;
      } else {
        dashOnLength = 0;
      }

      int dashPhase = 0;
      if (dashPeriod > 0) {
        // A random phase keeps dashed bristles from all skipping on the same stamp.
        dashPhase = random.nextInt(dashPeriod);
      }

      StrokeDot dot = new StrokeDot(offset, thickness, length, alpha, dashPeriod, dashOnLength, dashPhase);
      strokeDots[index] = dot;
    }

    float coreScale = random.nextFloat() * 0.05F + 0.24F;
    // The two ints are alpha bases in 110..135 and 126..153; drawBrushStroke clamps the final
    // alphas to 0..255.
    return new BrushProfile(strokeDots, coreScale, random.nextInt(26) + 110, random.nextInt(28) + 126);
  }

  public final Rect destRect = new Rect();
  public final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
  public final Paint fillPaint;
  public final Paint strokePaint;
  public final Paint dotPaint;
  /**
   * Rolling window of at most four raw samples that addPoint averages.
   */
  public final ArrayList<GestureState> recentPoints = new ArrayList<>();
  /**
   * Last averaged point that was processed; time -1 marks that the current stroke has no point
   * yet.
   */
  public final GestureState lastPoint = new GestureState();

  /**
   * Off-screen layer holding all ink; null until the view is laid out or touched, and again after
   * clear().
   */
  public Bitmap bitmap;
  public Canvas bitmapCanvas;
  /**
   * Size preset for applySizeLevel: -1, 0 and 2 have their own values, and any other value uses
   * the default row.
   */
  public int sizeLevel = 1;
  /**
   * maxRadius, minRadius and velocityScale are in pixels, already scaled by density in
   * applySizeLevel.
   */
  public float maxRadius;
  public float minRadius;
  public float velocityScale;
  public int penMode;
  /**
   * Set once any stamp lands; this class clears it in clear, clearBitmap and restoreState.
   */
  public boolean hasContent;
  public boolean drawing;
  public boolean idle = true;
  /**
   * Wall-clock time at the end of the last stroke, read by elapsedTime.
   */
  public long lastTouchTime;
  /**
   * Radius at the previous point, so the stamps of a segment blend from it to the new radius.
   */
  public float lastRadius;
  /**
   * Snapshot kept while the view has no size; onSizeChanged draws it into the new bitmap and
   * recycles it.
   */
  public CanvasSnapshot pendingState;
  public BrushProfile brush;
  /**
   * Counts drawBrushStroke calls within a stroke and drives the bristle dash cycles.
   */
  public int brushPhase;

  public SignatureView(Context context) {
    super(context);
    this.bitmapPaint.setFilterBitmap(true);
    // Runs while penMode is still 0, which applySizeLevel treats as fountain; setStrokeType(1)
    // below then sets MODE_FOUNTAIN, sees a change and applies the sizes again.
    this.applySizeLevel(this.sizeLevel);
    this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setColor(-14737633);
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setColor(-14737633);
    this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
    this.dotPaint.setStyle(Paint.Style.FILL);
    this.dotPaint.setColor(-14737633);
    this.setStrokeType(1);
  }

  @Override
  public Bitmap snapshot() {
    int w = this.getWidth();
    int h = this.getHeight();
    // Before layout there is nothing to render through draw(), so it returns a copy of the ink
    // bitmap, or a blank 1x1 bitmap when there is none.
    if (w <= 0 || h <= 0) {
      return this.bitmap != null && !this.bitmap.isRecycled() ? CanvasSnapshot.copyBitmap(this.bitmap) : Bitmap.createBitmap( 1, 1, Bitmap.Config.ARGB_8888);
    }
    Bitmap rendered = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888);
    // draw() renders the whole view, background included, not only the ink bitmap.
    this.draw(new Canvas(rendered));
    return rendered;
  }

  @Override
  public void setSizeMode(int sizeMode) {
    this.sizeLevel = sizeMode;
    this.applySizeLevel(sizeMode);
    this.invalidate();
  }

  @Override
  public boolean isWriting() {
    return this.drawing;
  }

  @Override
  public boolean hasStrokes() {
    return this.hasContent;
  }

  @Override
  public void clear() {
    if (this.pendingState != null) {
      this.pendingState.recycle();
      this.pendingState = null;
    }

    // Unlike clearBitmap, which erases in place, this drops the bitmap entirely; the next
    // ACTION_DOWN or size change creates a new one.
    CanvasSnapshot.recycleBitmap(this.bitmap);
    this.bitmap = null;
    this.bitmapCanvas = null;
    this.hasContent = false;
    this.drawing = false;
    this.idle = true;
    this.lastTouchTime = 0L;
    this.resetStroke();
    this.invalidate();
  }

  @Override
  public boolean isIdle() {
    return this.idle;
  }

  @Override
  public View asView() {
    return this;
  }

  @Override
  public void setStrokeType(int strokeType) {
    // Switching modes discards the stroke's brush so the next stroke builds a fresh one;
    // reapplying the same mode only refreshes the size values.
    boolean changed = true;
    int mode;
    if (strokeType == MODE_BRUSH) {
      mode = MODE_BRUSH;
    } else {
      mode = MODE_FOUNTAIN;
    }

    if (this.penMode == mode) {
      changed = false;
    }

    this.penMode = mode;
    this.applySizeLevel(this.sizeLevel);
    if (changed) {
      this.brush = null;
      this.brushPhase = 0;
    }

    if (changed) {
      this.invalidate();
    }

  }

  @Override
  public void restoreState(CanvasSnapshot state) {
    if (this.pendingState != null) {
      this.pendingState.recycle();
      this.pendingState = null;
    }

    // Any stroke in progress is dropped before the saved ink replaces the bitmap.
    this.resetStroke();
    // A null state wipes ink and flags through clearBitmap.
    if (state == null) {
      this.clearBitmap();
    } else {
      boolean writing = state.writing;
      boolean idle = state.idle;
      long touch = state.lastTouchTime;
      Bitmap saved = state.bitmap;
      this.hasContent = state.hasStrokes;
      this.drawing = writing;
      this.idle = idle;
      this.lastTouchTime = touch;
      if (this.getWidth() > 0 && this.getHeight() > 0) {
        this.ensureBitmap(this.getWidth(), this.getHeight());
        // restoreBitmap stretches the saved image to the current size, so a snapshot taken at
        // another size is scaled rather than cropped.
        this.restoreBitmap(saved);
      } else {
        // Not laid out yet: keep a copy until onSizeChanged() can draw it.
        this.pendingState =
            new CanvasSnapshot( CanvasSnapshot.copyBitmap(saved), state.hasStrokes, writing, idle, touch);
      }

      this.invalidate();
    }
  }

  @Override
  public CanvasSnapshot saveState() {
    // Copies the bitmap so that later drawing doesn't change the saved image; before the view has
    // a size, the ink parked in pendingState is what it holds.
    Bitmap ink = this.bitmap == null && this.pendingState != null ? this.pendingState.bitmap : this.bitmap;
    return new CanvasSnapshot( CanvasSnapshot.copyBitmap(ink), this.hasContent, this.drawing, this.idle, this.lastTouchTime);
  }

  @Override
  public long elapsedTime() {
    // Milliseconds since the last stroke ended; after clear() lastTouchTime is 0, so this returns
    // the full current epoch time.
    return System.currentTimeMillis() - this.lastTouchTime;
  }

  @Override
  public void onSizeChanged(int cw, int ch, int ow, int oh) {
    super.onSizeChanged(cw, ch, ow, oh);
    // The old bitmap stays alive until its ink is copied into the resized bitmap, and is recycled
    // only afterwards.
    Bitmap old = this.bitmap;
    this.bitmap = null;
    this.bitmapCanvas = null;
    if (cw > 0 && ch > 0) {
      this.bitmap = Bitmap.createBitmap( cw, ch, Bitmap.Config.ARGB_8888);
      this.bitmapCanvas = new Canvas(this.bitmap);
      // A pending snapshot takes priority over the old bitmap's ink.
      if (this.pendingState != null) {
        this.restoreBitmap(this.pendingState.bitmap);
        this.pendingState.recycle();
        this.pendingState = null;
      } else if (old != null && !old.isRecycled()) {
        this.restoreBitmap(old);
      }
    }

    CanvasSnapshot.recycleBitmap(old);
    // Any stroke in progress is reset, so the next move after a resize starts with a fresh single
    // dot.
    this.resetStroke();
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (this.bitmap != null && !this.bitmap.isRecycled()) {
      canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.bitmapPaint);
    }

  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        // Recreates the ink bitmap if clear() dropped it or the size changed; ensureBitmap
        // discards content on a size mismatch.
        if (this.getWidth() > 0 && this.getHeight() > 0) {
          this.ensureBitmap(this.getWidth(), this.getHeight());
        }

        this.drawing = true;
        this.idle = false;
        this.recentPoints.clear();
        this.lastPoint.x = -1.0F;
        this.lastPoint.y = -1.0F;
        this.lastPoint.time = -1L;
        // The first segment blends from the maximum radius, the slow-speed value.
        this.lastRadius = this.maxRadius;
        // Each brush stroke gets its own random bristles; fountain strokes carry none.
        if (this.penMode == MODE_BRUSH) {
          this.brushPhase = 0;
          this.brush = generateBrush();
        } else {
          this.brush = null;
          this.brushPhase = 0;
        }

        // With lastPoint.time at -1, this first sample is stamped as a single dot at the maximum
        // radius.
        this.addPoint(event.getX(), event.getY(), event.getEventTime(), true);
        this.invalidate();
        return true;
      }
      case MotionEvent.ACTION_MOVE: {
        int historySize = event.getHistorySize();

        int i;
        // Batched historical samples are replayed in time order, so fast strokes keep all their
        // points.
        for (i = 0; i < historySize; ++i) {
          this.addPoint(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i), false);
        }

        this.addPoint(event.getX(), event.getY(), event.getEventTime(), false);
        this.invalidate();
        return true;
      }
      case MotionEvent.ACTION_UP: {
        this.finishStroke(event);
        // performClick lets accessibility services see the gesture as a click.
        super.performClick();
        return true;
      }
      case MotionEvent.ACTION_CANCEL: {
        // A cancelled gesture is ended like a lift, so its last samples are still drawn.
        this.finishStroke(event);
        return true;
      }
      // Other actions, such as extra pointers, are consumed and ignored.
      default:
        return true;
    }
  }

  /**
   * Adds one touch sample by averaging it with up to three earlier samples, turning the speed
   * since lastPoint into a radius, and stamping from lastPoint to the averaged point; end asks for
   * a stamp even when the averaged point has not moved.
   */
  public void addPoint(float x, float y, long time, boolean end) {
    GestureState point = new GestureState();
    point.x = x;
    point.y = y;
    point.time = time;

    // Keep a short rolling history so we can smooth out jittery touch samples.
    ArrayList<GestureState> recentPoints = this.recentPoints;
    recentPoints.add(point);
    if (recentPoints.size() > 4) {
      recentPoints.remove(0);
    }

    GestureState smoothed = new GestureState();
    // sampleCount is always at least 1 here because a point was just added, so the averaged point
    // trails the finger over up to four samples.
    int sampleCount = Math.min(4, recentPoints.size());
    float drawRadius;

    if (sampleCount != 0) {
      int history = recentPoints.size();
      float sumX = 0.0F;
      float sumY = 0.0F;
      long sumTime = 0L;

      for (int i = 0; i < sampleCount; ++i) {
        // Walks back from the newest sample.
        GestureState sample = recentPoints.get(--history);
        sumX += sample.x;
        sumY += sample.y;
        sumTime += sample.time;
      }

      float norm = (float)sampleCount;
      sumX /= norm;
      sumY /= norm;
      long avgTime = sumTime / (long)sampleCount;
      smoothed.x = sumX;
      smoothed.y = sumY;
      smoothed.time = avgTime;
    }

    long currentTime = smoothed.time;
    // A negative averaged time leaves this sample undrawn and lastPoint unchanged.
    if (currentTime < 0L) {
      return;
    }

    GestureState previousPoint = this.lastPoint;
    long previousTime = previousPoint.time;
    if (previousTime < 0L) {
      // With no previous point in this stroke, the first stamp uses the full radius.
      drawRadius = this.maxRadius;
    } else {
      // At least 1 ms, so equal timestamps cannot divide by zero.
      long dtMs = Math.max(1L, currentTime - previousTime);
      float velocity = distance(previousPoint, smoothed) / (float)dtMs;
      // Radius falls linearly with speed in pixels per millisecond and never below minRadius; with
      // fountain defaults at density 1.5 (max 40, min 8, scale 72), 3 px/ms gives 40 - 48*3/72 =
      // 38.
      drawRadius =
          this.maxRadius
              + (-this.maxRadius - this.minRadius) * velocity / this.velocityScale;
      drawRadius = Math.max(this.minRadius, drawRadius);
    }

    boolean placed;
    if (previousPoint.time < 0L) {
      placed = this.drawPoint(smoothed, drawRadius);
    } else {
      float distance = distance(previousPoint, smoothed);
      // A stationary sample draws nothing unless it ends the stroke, so a resting finger doesn't
      // keep stacking stamps.
      if (distance <= 0.001F) {
        placed = false;
        if (end && this.drawPoint(smoothed, drawRadius)) {
          placed = true;
        }
      } else if (this.penMode == MODE_BRUSH) {
        // The NaN check skips samples whose coordinates produce a NaN distance.
        if (this.bitmapCanvas != null && !(distance <= 0.001F) && !Float.isNaN(distance)) {
          if (this.brush == null) {
            this.brush = generateBrush();
          }

          // Unit direction of travel; its perpendicular places the bristles across the stroke.
          float dirX = (smoothed.x - previousPoint.x) / distance;
          float dirY = (smoothed.y - previousPoint.y) / distance;
          float normX = -dirY;
          float normY = dirX;
          float radiusDelta = drawRadius - this.lastRadius;
          float meanRadius = Math.max(this.minRadius, (this.lastRadius + drawRadius) * 0.5F);
          // Brush stamps fall every 16% of the mean radius, at least 1 px apart; step turns that
          // spacing into a fraction of the segment.
          float spacing = Math.max(1.0F, meanRadius * 0.16F);
          float step = Math.min(1.0F, spacing / Math.max(distance, 1.0F));
          boolean brushPlaced = false;

          // The loop stops below t = 1, and the averaged point then gets its own stamp at the new
          // radius.
          for (float t = 0.0F; t < 1.0F; t += step) {
            float radius = Math.max(this.minRadius, this.lastRadius + radiusDelta * t);
            float px = BezierMath.interpolate(smoothed.x, previousPoint.x, t, previousPoint.x);
            float py = BezierMath.interpolate(smoothed.y, previousPoint.y, t, previousPoint.y);
            if (this.drawBrushStroke(px, py, radius, dirX, dirY, normX, normY)) {
              brushPlaced = true;
            }
          }

          boolean endPlaced =
              this.drawBrushStroke(smoothed.x, smoothed.y, drawRadius, dirX, dirY, normX, normY);
          placed = endPlaced || brushPlaced;
        } else {
          placed = false;
        }
      } else if (this.bitmapCanvas != null && !(distance <= 0.001F) && !Float.isNaN(distance)) {
        float radiusDelta = drawRadius - this.lastRadius;
        float meanRadius = Math.max(this.minRadius, (this.lastRadius + drawRadius) * 0.5F);
        // Fountain spacing is 18% of the mean radius, at least 0.8 px; for a mean of 40 and a 36
        // px segment, spacing 7.2 gives step 0.2, so about five dots plus the end dot.
        float spacing = Math.max(0.8F, meanRadius * 0.18F);
        float step = Math.min(1.0F, spacing / Math.max(distance, 1.0F));
        boolean fountainPlaced = false;

        for (float t = 0.0F; t < 1.0F; t += step) {
          float radius = Math.max(this.minRadius, this.lastRadius + radiusDelta * t);
          float px = BezierMath.interpolate(smoothed.x, previousPoint.x, t, previousPoint.x);
          float py = BezierMath.interpolate(smoothed.y, previousPoint.y, t, previousPoint.y);
          if (this.drawDot(px, py, radius)) {
            fountainPlaced = true;
          }
        }

        boolean endPlaced = this.drawDot(smoothed.x, smoothed.y, drawRadius);
        placed = endPlaced || fountainPlaced;
      } else {
        placed = false;
      }
    }

    if (placed) {
      this.hasContent = true;
    }

    // lastPoint takes the averaged point, so the next segment starts where this one's stamps
    // ended.
    previousPoint.x = smoothed.x;
    previousPoint.y = smoothed.y;
    previousPoint.time = smoothed.time;
    this.lastRadius = drawRadius;
  }

  /**
   * Skips the square root when the points coincide and returns 0.
   */
  public static float distance(GestureState from, GestureState to) {
    float dx = to.x - from.x;
    float dy = to.y - from.y;
    float distanceSquared = dy * dy + dx * dx;
    return distanceSquared == 0.0F ? distanceSquared : (float)Math.sqrt((double)distanceSquared);
  }

  /**
   * Single stamp with no direction: in brush mode the bristles are laid horizontally, with
   * direction (1,0) and normal (0,1).
   */
  public boolean drawPoint(GestureState point, float radius) {
    if (this.penMode != MODE_BRUSH) {
      return this.drawDot(point.x, point.y, radius);
    }
    if (this.brush == null) {
      this.brush = generateBrush();
    }
    return this.drawBrushStroke(point.x, point.y, radius, 1.0F, 0.0F, 0.0F, 1.0F);
  }

  /**
   * radius acts as a diameter, because the circle gets half of it and never less than half of
   * minRadius; returns false when there is no canvas or the radius is not positive.
   */
  public boolean drawDot(float cx, float cy, float radius) {
    if (this.bitmapCanvas != null && !(radius <= 0.0F)) {
      float drawRadius = Math.max(this.minRadius, radius);
      this.bitmapCanvas.drawCircle(cx, cy, drawRadius / 2.0F, this.fillPaint);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Picks max radius, min radius and speed divisor for the pen mode and size preset, then scales
   * all three by density/1.5; on a 3.0-density screen the fountain default 40/8/72 becomes
   * 80/16/144.
   */
  public void applySizeLevel(int sizeMode) {
    if (this.penMode == MODE_BRUSH) {
      switch (sizeMode) {
        case -1:
          this.maxRadius = 14.0F;
          this.minRadius = 3.0F;
          this.velocityScale = 84.0F;
          break;
        case 0:
          this.maxRadius = 20.0F;
          this.minRadius = 5.0F;
          this.velocityScale = 80.0F;
          break;
        case 2:
          this.maxRadius = 40.0F;
          this.minRadius = 8.0F;
          this.velocityScale = 72.0F;
          break;
        default:
          this.maxRadius = 30.0F;
          this.minRadius = 6.5F;
          this.velocityScale = 76.0F;
      }
    } else {
      switch (sizeMode) {
        case -1:
          this.maxRadius = 14.0F;
          this.minRadius = 3.0F;
          this.velocityScale = 84.0F;
          break;
        case 0:
          this.maxRadius = 20.0F;
          this.minRadius = 5.0F;
          this.velocityScale = 80.0F;
          break;
        case 2:
          this.maxRadius = 60.0F;
          this.minRadius = 12.0F;
          this.velocityScale = 68.0F;
          break;
        default:
          this.maxRadius = 40.0F;
          this.minRadius = 8.0F;
          this.velocityScale = 72.0F;
      }
    }

    float density = this.getContext().getResources().getDisplayMetrics().density / 1.5F;
    this.maxRadius *= density;
    this.minRadius *= density;
    this.velocityScale *= density;
  }

  /**
   * Clears per-stroke state only; the bitmap and hasContent are kept.
   */
  public void resetStroke() {
    this.recentPoints.clear();
    this.lastPoint.x = -1.0F;
    this.lastPoint.y = -1.0F;
    this.lastPoint.time = -1L;
    this.lastRadius = 0.0F;
    this.brush = null;
    this.brushPhase = 0;
  }

  /**
   * Keeps the current bitmap when its size matches; otherwise recycles it and makes a blank one,
   * which loses its ink.
   */
  public void ensureBitmap(int width, int height) {
    if (this.bitmap == null || this.bitmap.isRecycled() || this.bitmap.getWidth() != width
        || this.bitmap.getHeight() != height) {
      CanvasSnapshot.recycleBitmap(this.bitmap);
      this.bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
      this.bitmapCanvas = new Canvas(this.bitmap);
    }

  }

  /**
   * Draws the lift's remaining samples, the last with end=true, then records the time for
   * elapsedTime and resets the stroke; drawing keeps the value ACTION_DOWN gave it.
   */
  public void finishStroke(MotionEvent event) {
    int historySize = event.getHistorySize();

    int i;
    for (i = 0; i < historySize; ++i) {
      this.addPoint(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i), false);
    }

    this.addPoint(event.getX(), event.getY(), event.getEventTime(), true);
    this.lastTouchTime = System.currentTimeMillis();
    this.idle = true;
    this.resetStroke();
    this.invalidate();
  }

  public void restoreBitmap(Bitmap src) {
    if (this.bitmap != null && !this.bitmap.isRecycled()) {
      // Erases first, so transparent parts of src don't show old ink.
      this.bitmap.eraseColor(Color.TRANSPARENT);
      if (src != null && !src.isRecycled()) {
        this.destRect.set(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        // A null source rectangle takes the whole of src, stretched over destRect.
        this.bitmapCanvas.drawBitmap(src, (Rect)null, this.destRect, this.bitmapPaint);
      }

    }
  }

  /**
   * Resets to empty but keeps the bitmap object, erasing it to transparent.
   */
  public void clearBitmap() {
    if (this.pendingState != null) {
      this.pendingState.recycle();
      this.pendingState = null;
    }

    this.hasContent = false;
    this.drawing = false;
    this.idle = true;
    this.lastTouchTime = 0L;
    this.resetStroke();
    if (this.bitmap != null && !this.bitmap.isRecycled()) {
      this.bitmap.eraseColor(Color.TRANSPARENT);
    }

    this.invalidate();
  }

  /**
   * Stamps one brush footprint: a core circle, then each bristle as a short line along the
   * direction and offset along the normal; returns false when there is no canvas or brush, or the
   * radius is not positive.
   */
  public boolean drawBrushStroke(
      float cx, float cy, float radius, float dirX, float dirY, float normX, float normY) {
    if (this.bitmapCanvas != null && this.brush != null && !(radius <= 0.0F)) {
      float range = Math.max(0.001F, this.maxRadius - this.minRadius);
      // thicknessT is 0 at maxRadius (slow) and 1 at minRadius (fast); for example max 40, min 8
      // and radius 24 give 1 - 16/32 = 0.5.
      float thicknessT = 1.0F - (radius - this.minRadius) / range;
      thicknessT = Math.max(0.0F, Math.min(1.0F, thicknessT));
      // The core circle shrinks slightly with speed but never below 22% of minRadius.
      float baseThickness = Math.max(this.minRadius * 0.22F, radius * (this.brush.coreScale - 0.06F * thicknessT));
      float baseAlphaF = this.brush.coreAlpha * (0.92F - 0.18F * thicknessT);
      int baseAlpha = Math.max(0, Math.min(255, (int)baseAlphaF));
      this.dotPaint.setAlpha(baseAlpha);
      this.bitmapCanvas.drawCircle(cx, cy, baseThickness, this.dotPaint);

      // A bristle is drawn unless it is dashed and (brushPhase + dashPhase) % dashPeriod is below
      // dashOnLength; with period 6, on length 1 and phase 2 it is left out at brushPhase 4, 10,
      // 16 and so on.
      for (StrokeDot dot : this.brush.dots) {
          // Dashed bristles skip the "on" part of their dash cycle.
          if ((dot.dashPeriod <= 0
                  || dot.dashOnLength <= 0)
              || (this.brushPhase + dot.dashPhase)
                      % dot.dashPeriod
                  >= dot.dashOnLength) {
              float sideOffset = dot.offset * radius;
              float lineCenterX = cx + normX * sideOffset;
              float lineCenterY = cy + normY * sideOffset;
              // Line length along the travel direction is the bristle's length fraction of the
              // radius, plus up to 0.08 more at high speed.
              float width = Math.max(1.0F, radius * (dot.length + 0.08F * thicknessT));
              float thickness = Math.max(0.75F, dot.thickness * radius * (0.92F + 0.1F * thicknessT));
              float alphaScaleF = 0.78F + 0.28F * thicknessT;
              float alphaF = this.brush.bristleAlpha * dot.alpha * alphaScaleF;
              int alpha = Math.max(0, Math.min(255, (int)alphaF));
              this.strokePaint.setStrokeWidth(thickness);
              this.strokePaint.setAlpha(alpha);
              float halfWidth = width / 2.0F;
              // Half the length goes on each side along the direction, so the line is centred on
              // its offset point.
              float halfDx = dirX * halfWidth;
              float halfDy = dirY * halfWidth;
              this.bitmapCanvas.drawLine(lineCenterX - halfDx, lineCenterY - halfDy, lineCenterX + halfDx, lineCenterY + halfDy, this.strokePaint);
            }
      }

      // Advances the dash cycle once per stamp, single-point stamps included.
      ++this.brushPhase;
      return true;
    } else {
      return false;
    }
  }
}
