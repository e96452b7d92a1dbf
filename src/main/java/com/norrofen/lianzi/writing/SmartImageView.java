/*
 * Image view that measures itself as large as fits inside the measure-spec sizes while keeping the
 * drawable's intrinsic aspect ratio, and measures to zero with no drawable.
 */
package com.norrofen.lianzi.writing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SmartImageView extends AppCompatImageView {

  public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public SmartImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmartImageView(Context context) {
    super(context);
  }

  // Fits the drawable's aspect ratio into the available space.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Any exception during the calculation falls back to the base class's measurement.
    try {
      Drawable d = getDrawable();

      if (d == null) {
        setMeasuredDimension(0, 0);
        return;
      }

      final int w = d.getIntrinsicWidth();
      final int h = d.getIntrinsicHeight();

      final float imageRatio = (float) w / h;

      final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      final float spaceRatio = (float) widthSize / heightSize;

      // A wider image fills the width: an 800x400 image (ratio 2) in 600x600 becomes 600x300. A
      // taller one fills the height: 400x800 in 600x600 becomes 300x600.
      if (imageRatio >= spaceRatio) {
        setMeasuredDimension(widthSize, (int) (widthSize / imageRatio));
      } else {
        setMeasuredDimension((int) (heightSize * imageRatio), heightSize);
      }
    } catch (Exception e) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
