/*
 * Decides, for one upload attempt, whether to send now or retry later, based on the device's
 * network state. It first queues a job-queue action, then checks connectivity: without a connected
 * network it queues a retry task, and with one it uploads directly. A storage failure reschedules
 * the same session with the attempt count raised by one. The finisher always runs last, whichever
 * of these paths is taken.
 */
package app.inappmessaging.dispatch;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


public final class ConnectivityRetryTask implements Runnable {
   public final TransportContext session;
   public final int attempt;
   public final Uploader retryContext;
   public final Runnable finisher;

   public ConnectivityRetryTask(Uploader retryContext, TransportContext session, int attempt, Runnable finisher) {
      this.retryContext = retryContext;
      this.session = session;
      this.attempt = attempt;
      this.finisher = finisher;
   }

   @Override
   public final void run() {
      TransportContext session = this.session;
      int attempt = this.attempt;
      Runnable finisher = this.finisher;
      Uploader retryContext = this.retryContext;
      retryContext.upload(session, attempt, finisher);

   }
}
