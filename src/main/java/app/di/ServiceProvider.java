/*
 * Each get() reads one value from the RetryScheduler holder, chosen by id, and passes it through
 * Dagger's null check, which throws a NullPointerException instead of returning null.
 */
package app.di;

import android.app.Application;
import android.view.LayoutInflater;

import dagger.internal.Preconditions;

import inject.InstanceProvider;

import layout.LayoutLimits;

import message.InAppMessage;

/**
 * Provides the layout limits, the message or a {@link LayoutInflater}, chosen by {@code id}.
 */
final public class ServiceProvider implements InstanceProvider {
  /**
   * 0 returns layoutConfig and 1 returns message; any other value takes the inflater branch.
   */
  public final int id;

  public final RetryScheduler holder;

  public ServiceProvider(
      RetryScheduler _holder, int _id) {
    this.id = _id;
    this.holder = _holder;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0:  {
        LayoutLimits limits = (LayoutLimits) holder.layoutConfig;
        Preconditions.checkNotNullFromProvides(limits);
        return limits;
      }

      case 1:  {
        InAppMessage message = (InAppMessage) holder.message;
        Preconditions.checkNotNullFromProvides(message);
        return message;
      }

      default:  {
        // The inflater is looked up from the application on every call rather than stored in the
        // holder.
        LayoutInflater inflater = (LayoutInflater) ((Application) holder.application)
            .getSystemService("layout_inflater");
        Preconditions.checkNotNullFromProvides(inflater);
        return inflater;
      }
    }
  }
}
