/*
 * Each get() call reads the current screen size from the display-metrics provider and returns a
 * newly allocated LayoutLimits, so callers never share an instance and a screen change shows up on
 * the next call. The maximum sizes are fractions of the screen width and height, cast to int. The
 * image weights, gravity, window flags and window dimensions are constants for each id. Ids 0 and
 * 1 build identical limits, and so do id 4 and every id outside 0 to 6. Only ids 0 and 1 set the
 * three boolean fields to TRUE.
 */
package app.di;

import android.util.DisplayMetrics;

import config.LayoutConfigModule;

import inject.InstanceProvider;

import layout.LayoutLimits;

/**
 * Builds the {@link LayoutLimits} for one of the message layouts, chosen by {@code id},
 * from the current display metrics.
 */
final public class DialogSizeProvider implements InstanceProvider {
  /**
   * Fixed at construction and selects the branch in get(); any value outside 0 to 6, including
   * negatives, takes the default branch.
   */
  public final int id;

  /**
   * Queried on every get() rather than cached, so each result reflects the metrics at call time.
   */
  public final DisplayMetricsProvider displayMetricsProvider;

  public DialogSizeProvider(
      LayoutConfigModule _module,
      DisplayMetricsProvider _displayMetricsProvider, int _id) {
    this.id = _id;
    this.displayMetricsProvider = _displayMetricsProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      // Ids 0 and 1 are the only branches with gravity 48 and window flags 65824.
      case 0: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        limits.imageWidthWeight = limits.imageHeightWeight = 0.3F;
        // The int cast truncates the product: a screen 2001 pixels high gives 1000.5, stored as
        // 1000.
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.5F);
        limits.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
        limits.gravity = 48;
        limits.windowFlags = 65824;
        limits.windowWidth = -1;
        limits.windowHeight = -2;
        Boolean flag = Boolean.TRUE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
      // Repeats id 0 step for step.
      case 1: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        limits.imageWidthWeight = limits.imageHeightWeight = 0.3F;
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.5F);
        limits.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
        limits.gravity = 48;
        limits.windowFlags = 65824;
        limits.windowWidth = -1;
        limits.windowHeight = -2;
        Boolean flag = Boolean.TRUE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
      // Ids 2 and 3 share gravity 17 and window flags 327970, and set both window dimensions to
      // -2. They differ only in the width cap and the image weights.
      case 2: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        // The double literal 0.8 makes this a double product before truncation, unlike the float
        // factors elsewhere: 2000 pixels high gives 1600.
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.8);
        limits.maxWidthPx = metrics.widthPixels;
        limits.imageHeightWeight = 1.0F;
        limits.imageWidthWeight = 0.5F;
        limits.gravity = 17;
        limits.windowFlags = 327970;
        limits.windowHeight = limits.windowWidth = -2;
        Boolean flag = Boolean.FALSE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
      // Caps the width at 70 percent of the screen and weights the image width above its height,
      // the reverse of id 2.
      case 3: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.8);
        limits.maxWidthPx = (int) (metrics.widthPixels * 0.7F);
        limits.imageHeightWeight = 0.6F;
        limits.imageWidthWeight = 1.0F;
        limits.gravity = 17;
        limits.windowFlags = 327970;
        limits.windowHeight = limits.windowWidth = -2;
        Boolean flag = Boolean.FALSE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
      // Ids 4, 5 and 6 and the default branch share window flags 327938. Here both caps are 90
      // percent of the screen and both image weights are 0.8.
      case 4: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.9F);
        limits.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
        limits.imageHeightWeight = limits.imageWidthWeight = 0.8F;
        limits.gravity = 17;
        limits.windowFlags = 327938;
        limits.windowHeight = limits.windowWidth = -2;
        Boolean flag = Boolean.FALSE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
      case 5: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.8);
        limits.maxWidthPx = metrics.widthPixels;
        limits.imageHeightWeight = 1.0F;
        limits.imageWidthWeight = 0.4F;
        limits.gravity = 17;
        limits.windowFlags = 327938;
        // Only id 5 sets the window height to -1; every other branch uses -2 for the height.
        limits.windowHeight = limits.windowWidth = -1;
        Boolean flag = Boolean.FALSE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
      // Uses the same window dimensions as ids 0 and 1, together with id 3's 70 percent width cap.
      case 6: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.8);
        limits.maxWidthPx = (int) (metrics.widthPixels * 0.7F);
        limits.imageHeightWeight = 0.6F;
        limits.imageWidthWeight = 0.9F;
        limits.gravity = 17;
        limits.windowFlags = 327938;
        limits.windowWidth = -1;
        limits.windowHeight = -2;
        Boolean flag = Boolean.FALSE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
      // Produces the same values as id 4.
      default: {
        DisplayMetrics metrics = (DisplayMetrics) displayMetricsProvider.get();
        LayoutLimits limits = new LayoutLimits();
        limits.maxHeightPx = (int) (metrics.heightPixels * 0.9F);
        limits.maxWidthPx = (int) (metrics.widthPixels * 0.9F);
        limits.imageHeightWeight = limits.imageWidthWeight = 0.8F;
        limits.gravity = 17;
        limits.windowFlags = 327938;
        limits.windowHeight = limits.windowWidth = -2;
        Boolean flag = Boolean.FALSE;
        limits.backgroundEnabled = flag;
        limits.animate = flag;
        limits.autoDismiss = flag;
        return limits;
      }
    }
  }
}
