/*
 * Text view that draws its glyphs hollow: the text paint strokes each outline instead of filling
 * it, with a stroke width of a fortieth of the text size. The practice screen's outline glyph
 * (background_text_outline) and the style sheet's 空心 preview use it.
 */
package com.norrofen.lianzi.writing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OutlineTextView extends AppCompatTextView {

  public OutlineTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onDraw(Canvas canvas) {
    getPaint().setStyle(Paint.Style.STROKE);
    getPaint().setStrokeWidth(getTextSize() / 40f);
    super.onDraw(canvas);
  }
}
