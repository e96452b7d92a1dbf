/*
 * Draws a small preview of a brush stroke in one of three styles or, when strokeWidthPreview is
 * set, a looping freehand path that shows only the stroke width. The setters check and store
 * brushStyle, strokeStyle and strokeWidthPreview, and redraw only when a value changes. onDraw
 * reads these fields and picks a drawing routine. All routines share one cubic curve:
 * createBrushPath builds it as a Path, and bezierPoint and normalOffsetPoint sample it point by
 * point, so all three must keep the same control points. Sizes are fractions of the view height,
 * multiplied by getStrokeScale.
 */
package com.norrofen.lianzi.writing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import ads.response.parse.BezierMath;

/**
 * 笔刷效果预览：自定义绘制。
 */
public class BrushPreviewView extends View {

    /**
     * All five paints share one color, so the styles differ only in width and alpha, which each
     * draw routine sets on every frame before use.
     */
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint dotShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * Brush style 0, 1 or 2, chosen in onDraw; setBrushStyle turns any other value into 0.
     */
    public int brushStyle = 0;
    /**
     * Width preset -1, 0, 1 or 2, which getStrokeScale maps to a multiplier; setStrokeStyle turns
     * any other value into 1, whose multiplier is 1.
     */
    public int strokeStyle = 1;
    public boolean strokeWidthPreview;

    public BrushPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFF49454F);
        dotShadowPaint.setStyle(Paint.Style.FILL);
        dotShadowPaint.setColor(0xFF49454F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFF49454F);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF49454F);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFF49454F);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBrushStyle(int brushStyle) {
        if (brushStyle != 0
                && brushStyle != 1
                && brushStyle != 2) {
            // An unknown style falls back to 0, which is also the style onDraw uses by default.
            brushStyle = 0;
        }
        // Returning on an equal value avoids a redraw when nothing changes.
        if (this.brushStyle == brushStyle) {
            return;
        }
        this.brushStyle = brushStyle;
        invalidate();
    }

    public void setStrokeStyle(int strokeStyle) {
        if (strokeStyle != -1
                && strokeStyle != 0
                && strokeStyle != 1
                && strokeStyle != 2) {
            // An unknown preset falls back to 1, the neutral scale.
            strokeStyle = 1;
        }
        if (this.strokeStyle == strokeStyle) {
            return;
        }
        this.strokeStyle = strokeStyle;
        invalidate();
    }

    public void setStrokeWidthPreview(boolean preview) {
        if (strokeWidthPreview == preview) {
            return;
        }
        strokeWidthPreview = preview;
        invalidate();
    }

    /**
     * Maps the preset to a width factor, from thinnest to thickest: -1 gives 0.46, 0 gives 0.64, 1
     * gives 1 and 2 gives 1.52.
     */
    public final float getStrokeScale() {
        switch (strokeStyle) {
            case 0:
                return 0.64f;
            case 2:
                return 1.52f;
            case -1:
                return 0.46f;
            default:
                return 1f;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int w = getWidth();
        final int h = getHeight();
        // Before layout the size can be zero, and every coordinate is a fraction of it, so nothing
        // is drawn.
        if (w <= 0 || h <= 0) {
            return;
        }

        // The width preview takes priority over brushStyle and returns before the brush switch.
        if (strokeWidthPreview) {
            // For example, h = 100 with preset 2 gives a width of 100 × 0.15 × 1.52 = 22.8.
            strokePaint.setStrokeWidth(h * 0.15f * getStrokeScale());
            strokePaint.setAlpha(255);
            // Five cubic segments, each starting where the last one ended, form one continuous
            // looping stroke.
            Path path = new Path();
            path.moveTo(w * 0.08f, h * 0.68f);
            path.cubicTo(w * 0.24f, h * 0.56f, w * 0.52f, h * 0.26f, w * 0.78f, h * 0.20f);
            path.cubicTo(w * 0.93f, h * 0.16f, w * 0.92f, h * 0.30f, w * 0.80f, h * 0.40f);
            path.cubicTo(w * 0.67f, h * 0.54f, w * 0.50f, h * 0.69f, w * 0.38f, h * 0.80f);
            path.cubicTo(w * 0.54f, h * 0.74f, w * 0.77f, h * 0.58f, w * 0.91f, h * 0.60f);
            path.cubicTo(w * 0.97f, h * 0.61f, w * 0.97f, h * 0.67f, w * 0.94f, h * 0.71f);
            canvas.drawPath(path, strokePaint);
            return;
        }

        switch (brushStyle) {
            case 1:
                drawYunbiBrush(canvas, w, h);
                return;
            case 2:
                drawLizhenBrush(canvas, w, h);
                return;
            default:
                drawDouBrush(canvas, w, h);
        }
    }

    /**
     * bezierPoint and normalOffsetPoint hard-code the same control points, so changing them here
     * alone would move the dots and lines off the drawn curve.
     */
    public static Path createBrushPath(float w, float h) {
        Path path = new Path();
        path.moveTo(w * 0.10f, h * 0.72f);
        path.cubicTo(w * 0.28f, h * 0.18f, w * 0.58f, h * 0.26f, w * 0.88f, h * 0.62f);
        return path;
    }

    private void drawYunbiBrush(Canvas canvas, float w, float h) {
        final float scale = getStrokeScale();
        // A solid, fully opaque stroke, the thickest single stroke of the three styles.
        strokePaint.setStrokeWidth(h * 0.18f * scale);
        strokePaint.setAlpha(255);
        canvas.drawPath(createBrushPath(w, h), strokePaint);
    }

    private void drawDouBrush(Canvas canvas, float w, float h) {
        final float scale = getStrokeScale();
        Path path = createBrushPath(w, h);
        strokePaint.setStrokeWidth(h * 0.16f * scale);
        // A faint base stroke is drawn first so the dots layered on it read as ink over a wash.
        strokePaint.setAlpha(84);
        canvas.drawPath(path, strokePaint);

        final int n = 16;
        for (int i = 0; i < n; i++) {
            // Dividing by n - 1 makes the samples include both ends, t = 0 and t = 1.
            float t = i / (float) (n - 1);
            PointF p = bezierPoint(t, w, h);
            // Rises linearly from 0 at the ends to 1 at t = 0.5. With 16 samples the middle is
            // never hit exactly, so the peak is at i = 7 and 8 (t ≈ 0.467 and 0.533), giving about
            // 0.933.
            float anchor = 1f - Math.abs(2f * t - 1f);
            float maxRadius = h * 0.2f;
            float minRadius = h * 0.1f;
            float ink = 0.35f + 0.65f * anchor;
            // At an end ink is 0.35, so the radius is (0.1h + 0.1h × 0.35) × scale = 0.135h ×
            // scale; it grows toward 0.2h × scale in the middle.
            float radius = (minRadius + (maxRadius - minRadius) * ink) * scale;
            // Sine and cosine of t make the dots wobble off the curve, yet the offsets are the
            // same on every redraw.
            float jx = (float) Math.sin(t * 10f + 0.45f) * h * 0.022f;
            float jy = (float) Math.cos(t * 8f - 0.25f) * h * 0.03f;

            dotPaint.setAlpha((int) (152 + anchor * 68));
            canvas.drawCircle(p.x + jx, p.y + jy, radius, dotPaint);
            dotShadowPaint.setAlpha((int) (92 + anchor * 36));
            // A smaller, lighter circle is pushed the opposite way by 0.55 of the offset, giving
            // each dot a second tone.
            canvas.drawCircle(p.x - jx * 0.55f, p.y - jy * 0.55f, radius * 0.62f, dotShadowPaint);
        }
    }

    private void drawLizhenBrush(Canvas canvas, float w, float h) {
        final float scale = getStrokeScale();
        // A thin, half-transparent guide along the centre curve, drawn under the parallel lines.
        outlinePaint.setStrokeWidth(h * 0.08f * scale);
        outlinePaint.setAlpha(118);
        canvas.drawPath(createBrushPath(w, h), outlinePaint);

        final int samples = 18;
        // Four lines run parallel to the curve, symmetric about it: two close to it and two
        // farther out.
        float[] offsets = {-h * 0.14f, -h * 0.05f, h * 0.05f, h * 0.14f};
        for (int line = 0; line < offsets.length; line++) {
            // The inner pair is thicker and darker than the outer pair.
            float strokeW = (line == 1 || line == 2) ? h * 0.06f : h * 0.045f;
            linePaint.setStrokeWidth(strokeW * scale);
            linePaint.setAlpha(line == 1 || line == 2 ? 148 : 112);
            float offset = offsets[line];
            for (int i = 0; i < samples; i++) {
                boolean hasGap;
                if (line == 0) {
                    hasGap = (i % 5 == 1) || (i % 7 == 4);
                } else if (line == 1) {
                    hasGap = (i % 6 == 2);
                } else if (line == 2) {
                    hasGap = (i % 6 == 4);
                } else {
                    hasGap = (i % 5 == 3) || (i % 7 == 2);
                }
                if (hasGap) {
                    continue;
                }
                // Dividing by samples rather than samples - 1 makes segment i span [i/18,
                // (i+1)/18], so the 18 segments cover t from 0 to 1 end to end.
                float t0 = i / (float) samples;
                float t1 = (i + 1) / (float) samples;
                PointF p0 = normalOffsetPoint(t0, w, h, offset);
                PointF p1 = normalOffsetPoint(t1, w, h, offset);
                canvas.drawLine(p0.x, p0.y, p1.x, p1.y, linePaint);
            }
        }
    }

    public static PointF bezierPoint(float t, float w, float h) {
        float u = 1f - t;
        float p0x = w * 0.10f;
        float p0y = h * 0.72f;
        float p1x = w * 0.28f;
        float p1y = h * 0.18f;
        float p2x = w * 0.58f;
        float p2y = h * 0.26f;
        float p3x = w * 0.88f;
        float p3y = h * 0.62f;
        // The Bernstein form of the cubic, u³·P0 + 3u²t·P1 + 3ut²·P2 + t³·P3 with u = 1 - t; t = 0
        // returns P0 and t = 1 returns P3.
        return new PointF(
                t * t * t * p3x + (3f * u * t * t * p2x + (3f * u * u * t * p1x + u * u * u * p0x)),
                t * t * t * p3y + (3f * u * t * t * p2y + (3f * u * u * t * p1y + u * u * u * p0y))
        );
    }

    public static PointF normalOffsetPoint(float t, float w, float h, float offset) {
        PointF point = bezierPoint(t, w, h);
        float u = 1f - t;
        float p0x = w * 0.10f;
        float p0y = h * 0.72f;
        float p1x = w * 0.28f;
        float p1y = h * 0.18f;
        float p2x = w * 0.58f;
        float p2y = h * 0.26f;
        float p3x = w * 0.88f;
        float p3y = h * 0.62f;
        // 三次贝塞尔曲线在 t 处的导数（切线方向）
        float weight0 = 3f * u * u;
        float weight1 = 6f * u * t;
        float weight2 = 3f * t * t;
        PointF tangent = new PointF(
                BezierMath.addWeightedDelta(p3x, p2x, weight2,
                        BezierMath.addWeightedDelta(p2x, p1x, weight1, (p1x - p0x) * weight0)),
                BezierMath.addWeightedDelta(p3y, p2y, weight2,
                        BezierMath.addWeightedDelta(p2y, p1y, weight1, (p1y - p0y) * weight0))
        );
        float length = (float) Math.hypot(tangent.x, tangent.y);
        // A near-zero tangent has no usable direction, so the point on the curve is returned
        // without an offset instead of dividing by almost zero.
        if (length <= 0.001f) {
            return point;
        }
        // Rotating the unit tangent (tx, ty) by a quarter turn to (-ty, tx) gives the unit normal,
        // so offset is a distance in pixels across the curve.
        float nx = -tangent.y / length;
        float ny = tangent.x / length;
        return new PointF(point.x + nx * offset, point.y + ny * offset);
    }
}
