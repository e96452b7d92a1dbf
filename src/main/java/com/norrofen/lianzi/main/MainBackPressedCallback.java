/*
 * MainActivity's back callback: back first closes the page on top (the back stack); on the main
 * screen a first back only shows a hint, and a second one within two seconds (TIME_INTERVAL)
 * closes the app. MainActivity.mBackPressed keeps the time of the first press.
 */
package com.norrofen.lianzi.main;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.norrofen.lianzi.R;

public final class MainBackPressedCallback extends OnBackPressedCallback {
    private static final int TIME_INTERVAL = 2000;
    public final MainActivity activity;

    public MainBackPressedCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return;
        }
        long now = System.currentTimeMillis();
        if (activity.mBackPressed + TIME_INTERVAL > now) {
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
        }
        activity.mBackPressed = now;
    }
}
