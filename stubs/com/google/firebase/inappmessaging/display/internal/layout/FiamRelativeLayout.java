/*
 * Compile-only stand-in for Firebase In-App Messaging display's FiamRelativeLayout (not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.firebase.inappmessaging.display.internal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FiamRelativeLayout extends RelativeLayout {
    public FiamRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDismissListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
