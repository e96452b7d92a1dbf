/*
 * Draws text as vertical columns: each non-empty line becomes a column, the first on the right,
 * and its characters run top to bottom. onDraw picks the largest font size at which every column
 * and the longest line fit inside the padded area. It then centres that grid and draws each
 * character centred in its cell. The setters store a value and call invalidate, so the next draw
 * uses it.
 */
package com.norrofen.lianzi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class VerticalCalligraphyView extends View {

    public String text = "";
    public Typeface typeface = Typeface.DEFAULT;
    public int textColor = Color.BLACK;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw does not allocate a new metrics object.
     */
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public VerticalCalligraphyView(Context context) {
        super(context);
    }

    public VerticalCalligraphyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text) {
        // text must be non-null, since toString is called on it.
        this.text = text.toString();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        // Null falls back to Typeface.DEFAULT.
        this.typeface = typeface != null ? typeface : Typeface.DEFAULT;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }

        // As the formulas below use them, 0.15 of the font size separates columns and 0.08
        // separates characters within a column.
        final float columnSpacingRatio = 0.15f;
        final float charSpacingRatio = 0.08f;

        // empty lines are skipped and do not take up a column
        String[] lines = text.split("\n", -1);
        int nonEmptyCount = 0;
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                nonEmptyCount++;
            }
        }
        // The filtered copy is made only when some line was empty.
        if (nonEmptyCount != lines.length) {
            String[] nonEmptyLines = new String[nonEmptyCount];
            int index = 0;
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    nonEmptyLines[index] = line;
                    index++;
                }
            }
            lines = nonEmptyLines;
        }
        if (lines.length == 0) {
            return;
        }

        int columnCount = lines.length;
        int maxColumnLength = 0;
        for (String line : lines) {
            maxColumnLength = Math.max(maxColumnLength, line.codePointCount(0, line.length()));
        }
        if (maxColumnLength == 0) {
            return;
        }

        // Example: 300 by 500 px available, 2 lines, longest 4 chars. The width bound is
        // 300/(2+0.15)≈139.5 and the height bound is 500/(4+3·0.08)≈117.9, so the size is ≈117.9.
        float maxFontSize = Math.min(
                (float) availableWidth / (columnCount + (columnCount - 1) * columnSpacingRatio),
                (float) availableHeight / (maxColumnLength + (maxColumnLength - 1) * charSpacingRatio)
        );
        if (maxFontSize <= 0.0f) {
            return;
        }

        float columnSpacing = maxFontSize * columnSpacingRatio;
        float charSpacing = maxFontSize * charSpacingRatio;

        // Continuing the example: width ≈2·117.9+17.7≈253.5, height ≈4·117.9+3·9.4≈499.9. This
        // gives startX ≈ paddingLeft+23.2, and startY sits just below paddingTop.
        float totalTextWidth = columnCount * maxFontSize + (columnCount - 1) * columnSpacing;
        float totalTextHeight = maxColumnLength * maxFontSize + (maxColumnLength - 1) * charSpacing;

        float startX = getPaddingLeft() + (availableWidth - totalTextWidth) / 2.0f;
        float startY = getPaddingTop() + (availableHeight - totalTextHeight) / 2.0f;

        textPaint.setTypeface(typeface);
        textPaint.setColor(textColor);
        textPaint.setTextSize(maxFontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getFontMetrics(fontMetrics);
        // Ascent is negative. Adding this offset to a cell's centre y gives a baseline that puts
        // the glyph's vertical middle on that centre.
        float textYOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2.0f;

        for (int i = 0; i < columnCount; i++) {
            float columnCenterX = startX + totalTextWidth - (i + 0.5f) * maxFontSize - i * columnSpacing;
            String line = lines[i];
            // One cell per code point, so a character outside the BMP is drawn whole.
            for (int j = 0, offset = 0; offset < line.length(); j++) {
                String ch = new String(Character.toChars(line.codePointAt(offset)));
                offset += ch.length();
                // Centre of the j-th cell from the top of the grid; shorter lines simply stop
                // early, leaving their lower cells empty.
                float charCenterY = startY + j * (maxFontSize + charSpacing) + maxFontSize / 2.0f;
                // With CENTER alignment, x is the glyph's horizontal centre, so each character
                // sits in the middle of its column.
                canvas.drawText(ch, columnCenterX, charCenterY + textYOffset, textPaint);
            }
        }
    }
}
