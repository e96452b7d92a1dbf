/*
 * Zooms the layout's target view with pinch gestures. The detector's per-event factor is
 * accumulated into the layout's scaleFactor, and the view scales about its top-left corner.
 */
package app.ui;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.norrofen.lianzi.writing.PinchZoomLayout;

// 用于监听缩放手势
public final class PinchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PinchZoomLayout layout;

    public PinchScaleListener(PinchZoomLayout pinchZoomLayout) {
        super();
        layout = pinchZoomLayout;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // 获取当前的缩放比例
        // The factor is relative to the previous event, so multiplying accumulates the zoom. For
        // example, 2.5 times 1.5 gives 3.75, which the next step clamps to 3.0.
        layout.scaleFactor *= scaleGestureDetector.getScaleFactor(); // 更新缩放比例

        // 限制缩放比例范围，防止缩放过大或过小
        layout.scaleFactor = Math.max(0.5f, Math.min(layout.scaleFactor, 3.0f));

        // 应用缩放到 targetView
        View targetView = layout.targetView;
        // With no target view the stored factor still changes, so the accumulated zoom is kept.
        if (targetView != null) {
            targetView.setScaleX(layout.scaleFactor);
            layout.targetView.setScaleY(layout.scaleFactor);
        }

        // Returning true tells the detector the event was consumed, so the next factor is measured
        // from this point.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // 将 pivotX 和 pivotY 设置为左上角
        View targetView = layout.targetView;
        if (targetView != null) {
            // Pivots at zero make the view grow right and down from its top-left corner instead of
            // around its centre.
            targetView.setPivotX(0);
            layout.targetView.setPivotY(0);
        }
        return true;
    }
}
