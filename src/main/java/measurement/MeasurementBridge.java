/*
 * Adapts EventService onto a single i1_2 delegate. Writes build a task object (r1_2, m1_2 or o1_2)
 * holding the delegate and the arguments and pass it to delegate.f. The string getters wait on an
 * s0_2 receiver instead, and the remaining calls return the delegate's results directly.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.s1_2;

import java.util.List;
import java.util.Map;

import app.event.EventService;

public final class MeasurementBridge implements EventService {
   public final i1_2 delegate;

   public MeasurementBridge(i1_2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void clearConditionalUserProperty(String name) {
      // Uses the same task type as setConditionalUserProperty; only the last argument differs, 1
      // here and 0 there.
      this.delegate.f(new r1_2(this.delegate, name, 1));
   }

   @Override
   public final List getConditionalUserProperties(String origin, String name) {
      return this.delegate.d(origin, name);
   }

   @Override
   public final String getAppInstanceId() {
      // The four string getters share this shape: a fresh s0_2 travels inside an s1_2 whose last
      // argument selects the value (4 here, 2 for screen name, 3 for screen id, 0 for app id),
      // then receiver.y's result goes to s0_2.z with String.class and is cast.
      s0_2 receiver = new s0_2();
      this.delegate.f(new s1_2(this.delegate, receiver, 4));
      return (String)s0_2.z(receiver.y(500L), String.class);
   }

   @Override
   public final String getCurrentScreenName() {
      s0_2 receiver = new s0_2();
      i1_2 target = this.delegate;
      target.f(new s1_2(target, receiver, 2));
      return (String)s0_2.z(receiver.y(500L), String.class);
   }

   @Override
   public final String getCurrentScreenId() {
      s0_2 receiver = new s0_2();
      i1_2 target = this.delegate;
      target.f(new s1_2(target, receiver, 3));
      return (String)s0_2.z(receiver.y(500L), String.class);
   }

   @Override
   public final String getGmpAppId() {
      s0_2 receiver = new s0_2();
      i1_2 target = this.delegate;
      target.f(new s1_2(target, receiver, 0));
      return (String)s0_2.z(receiver.y(500L), String.class);
   }

   @Override
   public final int getMaxUserProperties(String origin) {
      return this.delegate.a(origin);
   }

   @Override
   public final Map getUserProperties(String origin, String name, boolean includeInternal) {
      return this.delegate.e(origin, name, includeInternal);
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params) {
      i1_2 target = this.delegate;
      target.f(new m1_2(target, origin, name, params, 0));
   }

   @Override
   public final void logEventInternal(String origin, String name, Bundle params) {
      // Unlike logEvent, this calls delegate.h directly with two true flags and a null Long
      // instead of handing a task to f.
      this.delegate.h(origin, name, params, true, true, (Long)null);
   }

   @Override
   public final void setConditionalUserProperty(String name) {
      i1_2 target = this.delegate;
      target.f(new r1_2(target, name, 0));
   }

   @Override
   public final void setDefaultEventParameters(Bundle params) {
      i1_2 target = this.delegate;
      target.f(new o1_2(target, params, 0));
   }

   @Override
   public final long generateEventId() {
      return this.delegate.b();
   }
}
