/*
 * Decides, for one upload attempt, whether to send now or retry later, based on the device's
 * network state. It first queues a job-queue action, then checks connectivity: without a connected
 * network it queues a retry task, and with one it uploads directly. A storage failure reschedules
 * the same session with the attempt count raised by one. The finisher always runs last, whichever
 * of these paths is taken.
 */
package app.inappmessaging.dispatch;

import upload.RetryContext;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tasks.JobQueue;
import tasks.TaskExecutor;

import sync.ExecutorHolder;
import sync.StorageException;

import app.di.RetryScheduler;

import transport.RequestPayload;

public final class ConnectivityRetryTask implements Runnable {
   public final RequestPayload session;
   public final int attempt;
   public final RetryContext retryContext;
   public final Runnable finisher;

   public ConnectivityRetryTask(RetryContext retryContext, RequestPayload session, int attempt, Runnable finisher) {
      this.retryContext = retryContext;
      this.session = session;
      this.attempt = attempt;
      this.finisher = finisher;
   }

   @Override
   public final void run() {
      RequestPayload session = this.session;
      int attempt = this.attempt;
      Runnable finisher = this.finisher;
      RetryContext retryContext = this.retryContext;
      // The executor, queue, context and scheduler all come from the shared retry context, so each
      // task acts on that context's state.
      ExecutorHolder executors = (ExecutorHolder)retryContext.executorHolder;

      try {
         JobQueue queue = (JobQueue)retryContext.jobQueue;
         ((TaskExecutor)executors).execute(new ActionListener(1, queue));
         // Upload right away when a network is connected, otherwise queue a retry.
         NetworkInfo activeNetwork = ((ConnectivityManager)((Context)retryContext.context).getSystemService("connectivity")).getActiveNetworkInfo();
         // A missing active network counts the same as a disconnected one; the early return still
         // runs the finisher through finally.
         if (activeNetwork == null || !activeNetwork.isConnected()) {
            ((TaskExecutor)executors).execute(new RetryTask(retryContext, session, attempt));
            return;
         }

         retryContext.performUpload(session, attempt);
      } catch (StorageException e) {
         ((RetryScheduler)retryContext.scheduler).schedule(session, attempt + 1, false);
      } finally {
         finisher.run();
      }

   }
}
