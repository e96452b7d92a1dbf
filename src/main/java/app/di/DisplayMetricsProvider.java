/*
 * Each get() obtains the Application from the context provider, fills a new DisplayMetrics from
 * the window service's default display and returns it.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import config.LayoutConfigModule;

import inject.InstanceProvider;

/**
 * Provides the {@link DisplayMetrics} of the default display.
 */
final public class DisplayMetricsProvider implements InstanceProvider {
  public final LayoutConfigModule module;

  public final InstanceProvider contextProvider;

  public DisplayMetricsProvider(
      LayoutConfigModule _module,
      InstanceProvider _contextProvider) {
    this.module = _module;
    this.contextProvider = _contextProvider;
  }

  @Override
  public final Object get() {
    // The provider must return an Application; any other object fails this cast with a
    // ClassCastException.
    Context context = (Application) contextProvider.get();
    // null check on the module
    module.getClass();
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
    return metrics;
  }
}
