/*
 * Header bar built from an inflated layout that holds a title, a back button and an optional text
 * action button. Every constructor goes through init. That sets the background from the theme,
 * inflates the children, sizes the back button from the elder-mode preference, and applies any
 * title or button text from XML. The public setters then change the title and the action button's
 * text, listener, visibility and enabled look at runtime.
 */
package com.norrofen.lianzi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import styles.HeaderStyleable;

import com.norrofen.lianzi.R;

public class PageHeaderView extends ConstraintLayout {

    private TextView titleView;
    private TextView actionButton;
    private ImageButton backButton;

    public PageHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The background is applied before the children are inflated. The three fields are bound here
     * once, and every setter below relies on them.
     */
    private void init(Context context, AttributeSet attrs) {
        applyHeaderBackground(context);
        // With attachToRoot true, the children are added directly to this layout. If
        // view_page_header lacks one of the three ids, findViewById returns null and later setter
        // calls fail.
        LayoutInflater.from(context).inflate(R.layout.view_page_header, this, true);
        titleView = findViewById(R.id.header_title);
        actionButton = findViewById(R.id.header_action_button);
        backButton = findViewById(R.id.header_back_button);
        // Must run after backButton is assigned.
        applyBackButtonSizing(context);
        if (attrs != null) {
            // Values are read by position in HeaderStyleable.styleable: index 1 is taken as the
            // title and index 0 as the button text.
            TypedArray a = context.obtainStyledAttributes(attrs, HeaderStyleable.styleable);
            CharSequence title = a.getText(1);
            CharSequence btnText = a.getText(0);
            if (title != null) {
                titleView.setText(title);
            }
            // The action button becomes visible only when text is given; otherwise it keeps the
            // visibility set in the layout.
            if (btnText != null) {
                actionButton.setText(btnText);
                actionButton.setVisibility(VISIBLE);
            }
            // A TypedArray must be recycled after use.
            a.recycle();
        }
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setActionButton(@StringRes int resId, OnClickListener listener) {
        actionButton.setText(resId);
        actionButton.setVisibility(VISIBLE);
        actionButton.setOnClickListener(listener);
    }

    public void setActionButton(CharSequence text, OnClickListener listener) {
        actionButton.setText(text);
        actionButton.setVisibility(VISIBLE);
        actionButton.setOnClickListener(listener);
    }

    public void hideActionButton() {
        actionButton.setText((CharSequence) null);
        actionButton.setOnClickListener(null);
        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the other children do
        // not shift.
        actionButton.setVisibility(INVISIBLE);
    }

    public void setActionButtonEnabled(boolean enabled) {
        actionButton.setEnabled(enabled);
        // Disabled buttons are faded to 38% opacity; enabling them restores full opacity.
        actionButton.setAlpha(enabled ? 1f : 0.38f);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    private void applyBackButtonSizing(Context context) {
        // Same key the settings screen writes. It is read only once, at init, so a changed setting
        // affects only headers created afterwards.
        boolean isElderMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("elder_mode_enabled", false);
        // getDimensionPixelSize converts the dimension resource to whole pixels, so the value
        // applied is in pixels.
        int paddingPx = context.getResources().getDimensionPixelSize(isElderMode ? R.dimen.page_header_back_button_padding_elder : R.dimen.page_header_back_button_padding);
        backButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    }

    private void applyHeaderBackground(Context context) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a nonzero resourceId means the attribute points to a resource.
        // Otherwise data holds an inline color value.
        boolean resolved = context.getTheme().resolveAttribute(R.attr.fragmentHeaderBackgroundColor, typedValue, true);
        if (resolved) {
            if (typedValue.resourceId != 0) {
                setBackgroundResource(typedValue.resourceId);
            } else {
                setBackgroundColor(typedValue.data);
            }
        } else {
            // Falls back to the window background; if neither attribute resolves, the view keeps
            // its default background.
            boolean resolvedFallback = context.getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
            if (resolvedFallback) {
                if (typedValue.resourceId != 0) {
                    setBackgroundResource(typedValue.resourceId);
                } else {
                    setBackgroundColor(typedValue.data);
                }
            }
        }
    }
}
