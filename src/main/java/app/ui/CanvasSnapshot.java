/*
 * Immutable record of a writing canvas: a bitmap plus the writing, stroke and idle flags and the
 * last touch time. The static helpers copy and free bitmaps and accept null or recycled input.
 * Whoever holds a snapshot owns its bitmap and must call recycle when done.
 */
package app.ui;

import android.graphics.Bitmap;

/**
 * 画布状态快照
 */
public final class CanvasSnapshot {
    public final Bitmap bitmap;
    public final boolean hasStrokes;
    public final boolean writing;
    public final boolean idle;
    public final long lastTouchTime;

    public CanvasSnapshot(Bitmap bitmap, boolean hasStrokes, boolean writing,
                   boolean idle, long lastTouchTime) {
        this.bitmap = bitmap;
        this.hasStrokes = hasStrokes;
        this.writing = writing;
        this.idle = idle;
        this.lastTouchTime = lastTouchTime;
    }

    /**
     * 创建画布书写内容的深拷贝
     */
    public static Bitmap copyBitmap(Bitmap source) {
        if (source == null || source.isRecycled()) return null;
        // getConfig() can return null, in which case ARGB_8888 is used; the copy is always
        // mutable.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        return source.copy(config, true);
    }

    /**
     * 安全回收 Bitmap
     */
    public static void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    /**
     * 回收此快照中的Bitmap
     */
    public void recycle() {
        recycleBitmap(bitmap);
    }
}
