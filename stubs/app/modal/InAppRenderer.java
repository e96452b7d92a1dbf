/*
 * Compile-only stand-in for Firebase In-App Messaging display's BindingWrapper.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.modal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import callback.ClickCallback;
import config.LayoutLimits;
import java.util.HashMap;
import model.ActionButton;
import model.InAppMessage;

public abstract class InAppRenderer {
    public final LayoutLimits limits;
    public final LayoutInflater inflater;
    public final InAppMessage message;

    public InAppRenderer(LayoutLimits limits, LayoutInflater inflater, InAppMessage message) {
        this.limits = limits;
        this.inflater = inflater;
        this.message = message;
    }

    public abstract LayoutLimits getDimensions();

    public abstract ViewGroup getModalRoot();

    public abstract View getBodyView();

    public abstract ImageView getImageView();

    public abstract ViewTreeObserver.OnGlobalLayoutListener bindModal(HashMap actionButtonClickListener, ClickCallback clickCallback);

    public static void applyButton(Button view, ActionButton button) {
        view.setText(button.text.text);
        if (!TextUtils.isEmpty(button.text.color)) {
            view.setTextColor(Color.parseColor(button.text.color));
        }
        if (!TextUtils.isEmpty(button.buttonColor)) {
            view.setBackgroundColor(Color.parseColor(button.buttonColor));
        }
    }

    public static void applyBackground(View view, String color) {
        if (view != null && !TextUtils.isEmpty(color)) {
            view.setBackground(new ColorDrawable(Color.parseColor(color)));
        }
    }
}
