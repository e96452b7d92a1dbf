package app.ui;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 书写画布接口，提供触摸书写功能
 */
public interface WritingCanvas {
    /**
     * 设置画笔类型
     *
     * @param type 画笔类型常量
     */
    void setStrokeType(int type);

    /**
     * 设置书写大小模式
     *
     * @param mode 大小模式常量
     */
    void setSizeMode(int mode);

    /**
     * 获取画布视图
     *
     * @return 作为View的画布
     */
    View asView();

    /**
     * 清除所有书写内容
     */
    void clear();

    /**
     * 获取当前书写内容快照
     *
     * @return 书写内容Bitmap
     */
    Bitmap snapshot();

    /**
     * 是否已开始书写
     *
     * @return true表示已触摸书写
     */
    boolean isWriting();

    /**
     * 是否有书写痕迹
     *
     * @return true表示有书写内容
     */
    boolean hasStrokes();

    /**
     * 是否处于空闲状态（未书写）
     *
     * @return true表示空闲
     */
    boolean isIdle();

    /**
     * 获取书写空闲已经过去的时间（毫秒）
     *
     * @return 空闲时间，单位毫秒
     */
    long elapsedTime();

    /**
     * 保存当前状态快照
     *
     * @return 画布状态快照
     */
    CanvasSnapshot saveState();

    /**
     * 恢复状态
     *
     * @param state 画布状态快照，null表示清除
     */
    void restoreState(CanvasSnapshot state);
}
