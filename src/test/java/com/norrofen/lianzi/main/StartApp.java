/*
 * Starts the app against a local AppServer, waits for its first install record, prints the visible
 * texts of the first screen and saves a PNG of it. The system property is set before the activity
 * is built, so the app reads the server's address as it starts. The finally block stops the server
 * even when an assertion or a file write fails.
 */
package com.norrofen.lianzi.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.AppServer;

/**
 * The program's start under Robolectric (README): runs the server stand-in on this machine, points
 * the app at it, launches MainApplication and MainActivity, prints the texts the first screen shows
 * and saves a picture of it to target/start.png. Not one of the tests (its name ends in no "Test").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the server bind any free port, and baseUrl() then reports the port it got.
        AppServer server = new AppServer(0, "stubs/server/apps.tsv");
        System.setProperty("lianzi.api.url", server.baseUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits at most 20 rounds of 100 ms, about two seconds, and stops early once one
            // record arrives. Sleeping gives the server time to answer, and idling the main looper
            // runs the callbacks posted back to the UI.
            for (int i = 0; i < 20 && server.installs.isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("First screen shows:");
            printTexts(root);
            System.out.println("Server stand-in at " + server.baseUrl() + " took " + server.installs.size() + " install record(s)");

            // The bitmap takes the size of the laid-out decor view; a width or height of zero
            // would make createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/start.png");
            // Creates target/ when it is missing; the boolean result is not checked.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first and prints each TextView with text. A view that is not shown
     * returns at once, so none of its children are visited.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
