/*
 * Stand-in for a Firebase In-App Messaging display layout listener: after layout it shortens the
 * modal's body scroll by the height its content overflows the modal root.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.modal;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ModalInfo implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ModalRenderer renderer;

    public ModalInfo(ModalRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onGlobalLayout() {
        int overflow = renderer.contentRoot.getHeight() - renderer.modalRoot.getHeight();
        if (overflow > 0) {
            ViewGroup.LayoutParams params = renderer.bodyScroll.getLayoutParams();
            params.height = Math.max(0, renderer.bodyScroll.getHeight() - overflow);
            renderer.bodyScroll.setLayoutParams(params);
        }
    }
}
