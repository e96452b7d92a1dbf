/*
 * Packs many small deferred actions into one Runnable, so a single class can be posted to handlers
 * and executors for unrelated jobs. Each instance holds an opcode and two untyped values; run()
 * casts them to the types that opcode expects and performs one action. The actions include
 * finishing a scheduler job, applying fragment view state, swapping ads into a font list,
 * activating experiments, searching texts off the main thread, completing tasks and providers, and
 * relaying network callbacks. The caller must pair each opcode with values of the matching types,
 * or run() throws ClassCastException.
 */
package app.inappmessaging.dispatch;

import ads_mobile_sdk.bn1;
import ads_mobile_sdk.dp1;
import ads_mobile_sdk.ja2;
import ads_mobile_sdk.ps2;
import ads_mobile_sdk.r33;

import android.app.job.JobParameters;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.FragmentActivity;

import strings.FontNameUtil;

import host.FragmentHost;

import tasks.RedirectTask;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.font.ChooseFontFragment;
import com.norrofen.lianzi.font.FontPreviewFragment;
import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.FreewritingFragment;
import com.norrofen.lianzi.writing.SearchResultsRunnable;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

import app.textstore.CustomText;
import app.textstore.FontDatabase;
import app.textstore.TextRecord;

import app.font.FontPreviewAdapter;

import lock.LockReleaser;

import androidx.core.content.res.ResourcesCompat;

import abt.AbtException;
import abt.AbtExperimentInfo;

import experiments.ExperimentManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.event.IntentHandler;
import app.event.TypedDelegate;

import app.ui.PracticeHomeCallback;

import tracing.UploadLogger;

import collectors.ResultCollector;

import components.DeferredProvider;
import components.ProviderCollection;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import results.ResultValue;
import results.SuccessListener;

import com.google.android.gms.tasks.TaskCompletionSource;
import executors.ThreadConfig;

import callbacks.ResultCallback;

import net.RedirectDispatcher;
import net.RedirectInfo;
import net.RequestObserver;
import net.RequestResult;
import net.UploadCallback;
import net.UrlRequest;


import app.navigation.FragmentNavigator;

import rewarded.RewardedAdHelper;

import logging.DebugLogger;

import suppliers.TaskSupplier;

import payloads.ExperimentPayload;

/**
 * The meaning of both fields depends entirely on opcode: first is the receiver or target of the
 * action and second its argument. Any opcode outside 0 to 28 takes the default branch.
 */
public final class DispatchRunnable implements Runnable {
   public final Object first;
   public final Object second;
   public final int opcode;

   /**
    * Always builds an opcode 2 task that removes the operation from the pending list and applies
    * its final view state.
    */
   public DispatchRunnable(ArrayList pending, SpecialEffectsController.Operation operation, androidx.fragment.app.DefaultSpecialEffectsController controller) {
      this.opcode = 2;
      this.first = pending;
      this.second = operation;
   }

   public DispatchRunnable(int opcode, Object first, Object second) {
      this.opcode = opcode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      // Starts true and is only cleared in case 8, once the adapter has items after a refresh.
      boolean isEmpty = true;
      int visible = 0;
      int opcode = this.opcode;
      Object argument = this.second;
      Object target = this.first;
      switch(opcode) {
      case 0:
         ((JobInfoSchedulerService)target).jobFinished((JobParameters)argument, false);
         break;
      case 1:
         ComponentActivity componentActivity = (ComponentActivity)target;
         OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher)argument;
         componentActivity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> { if (event == Lifecycle.Event.ON_CREATE) backDispatcher.setOnBackInvokedDispatcher(componentActivity.getOnBackInvokedDispatcher()); });
         break;
      case 2:
         ArrayList pending = (ArrayList)target;
         SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation)argument;
         // The contains check makes this run at most once per operation, even if it is scheduled
         // twice, because the first run removes it.
         if (pending.contains(operation)) {
            pending.remove(operation);
            View operationView = operation.getFragment().getView();
            SpecialEffectsController.Operation.State finalState = operation.getFinalState();
            finalState.applyState(operationView);
         }
         break;
      case 3:
         dp1.a((dp1)target, (String)argument);
         break;
      case 4:
         ((ps2)target).b((ja2)argument);
         break;
      case 5:
         r33.a((Integer)target, (Runnable)argument);
         break;
      case 6:
         Fragment buyFragment = (BuyFragment)target;
         String message = (String)argument;
         FragmentActivity hostActivity = buyFragment.getActivity();
         if (hostActivity != null) {
            FragmentNavigator.showMessage(hostActivity, message);
         }
         break;
      case 7:
         Fragment purchaseFragment = (BuyFragment)target;
         Runnable action = (Runnable)argument;
         // The action runs only when isAdded() returns true for the fragment; otherwise it is dropped.
         if (purchaseFragment.isAdded()) {
            action.run();
         }
         break;
      case 8:
         FragmentHost fontHost = (FragmentHost)target;
         bn1 loadedAd = (bn1)argument;
         ChooseFontFragment chooseFontFragment = (ChooseFontFragment)fontHost.target;
         // Every condition must hold for the new ad to be used; if any fails the ad is destroyed
         // in the else branch, so an ad that is not shown is still released.
         if (chooseFontFragment.isAdded() && chooseFontFragment.adapter != null && chooseFontFragment.shouldShowAds()) {
            FontPreviewAdapter adapter = chooseFontFragment.adapter;
            bn1 previousAd = adapter.nativeAd;
            // The previous ad is destroyed unless it is the same instance being set again, which
            // would otherwise destroy the ad about to be shown.
            if (previousAd != null && previousAd != loadedAd) {
               previousAd.destroy();
            }

            adapter.nativeAd = loadedAd;
            adapter.adPosition = 6;
            adapter.refreshItems();
            adapter.notifyDataSetChanged();
            if (chooseFontFragment.adapter.items.size() != 0) {
               isEmpty = false;
            }

            // The empty view replaces the list while the adapter has no items.
            chooseFontFragment.emptyView.setVisibility(isEmpty ? 0 : 8);
            // The View constants are 0 visible, 4 invisible and 8 gone, so an empty list hides the
            // recycler but keeps its layout space while the empty view is shown.
            chooseFontFragment.recyclerView.setVisibility(isEmpty ? 4 : visible);
         } else {
            loadedAd.destroy();
         }
         break;
      case 9:
         FragmentHost previewHost = (FragmentHost)target;
         RewardedAdHelper adHelper = (RewardedAdHelper)argument;
         Fragment previewFragment = (FontPreviewFragment)previewHost.target;
         if (previewFragment.isAdded()) {
            // The ad is shown only when isAdded() returns true for the fragment; the listener gets
            // opcode 10 and the preview host.
            adHelper.show(previewFragment.requireActivity(), new ActionListener(10, previewHost));
         }
         break;
      case 10:
         LockReleaser releaser = (LockReleaser)target;
         Runnable guarded = (Runnable)argument;

         try {
            // The finally block releases the lock even when the guarded action throws.
            guarded.run();
         } finally {
            releaser.release();
         }
         break;
      case 11:
         ((ResourcesCompat.FontCallback)target).onFontRetrieved((Typeface)argument);
         break;
      case 12:
         ExperimentManager experimentManager = (ExperimentManager)target;
         ExperimentPayload payload = (ExperimentPayload)argument;

         try {
            StringBuilder updateMessage = new StringBuilder("Updating active experiment: ");
            updateMessage.append(payload.toString());
            DebugLogger.debug(updateMessage.toString());
            // The payload's start time in milliseconds becomes a Date; the trigger timeout and
            // time to live are passed through unchanged.
            experimentManager.abTesting.activateExperiment(new AbtExperimentInfo(payload.getExperimentId(), payload.getVariantId(), payload.getTriggerEvent(), new Date(payload.getExperimentStartTimeMillis()), payload.getTriggerTimeoutMillis(), payload.getTimeToLiveMillis()));
         } catch (AbtException e) {
            StringBuilder errorMessage = new StringBuilder("Unable to set experiment as active with ABT, missing analytics?\n");
            errorMessage.append(e.getMessage());
            Log.e("FIAM.Headless", errorMessage.toString());
         }
         break;
      case 13:
         Fragment textFragment = (ChooseTextFragment)target;
         EditText editText = (EditText)argument;
         InputMethodManager inputMethodManager = (InputMethodManager)textFragment.requireContext().getSystemService("input_method");
         if (inputMethodManager != null) {
            // Flag 1 is SHOW_IMPLICIT. If the system service is missing, no keyboard is shown.
            inputMethodManager.showSoftInput(editText, 1);
         }
         break;
      case 14:
         ((FreewritingFragment)target).updateStyleOptions((View)argument);
         break;
      case 15:
         PracticeHomeCallback homeCallback = (PracticeHomeCallback)target;
         View rootView = (View)argument;
         homeCallback.fragment.applyStyleSelection(rootView);
         break;
      case 16:
         ((TextSearchResultFragment)target).showKeyboard((EditText)argument);
         break;
      case 17:
         // Searches the bundled texts and the custom texts, then hands the results to the main thread.
         TextSearchResultFragment searchFragment = (TextSearchResultFragment)target;
         String[] textArgs = new String[3];
         String query = (String)argument;
         ArrayList results = new ArrayList();
         FontDatabase textDatabase = searchFragment.dictionaryDatabase;
         ArrayList textItems = new ArrayList();
         // Wrapping the query in percent signs makes LIKE match it anywhere, so "abc" becomes
         // "%abc%" and matches titles, authors or contents containing it.
         String pattern = FontNameUtil.concat("%", query, "%");
         textArgs[0] = pattern;
         textArgs[1] = pattern;
         textArgs[2] = pattern;
         // Bundled texts come back in id order and are added to the results before any custom
         // text.
         Cursor textCursor = textDatabase.readableDb.rawQuery("SELECT id, category_id, title, author, content, char_count FROM text_item WHERE title LIKE ? OR author LIKE ? OR content LIKE ? ORDER BY id", textArgs);
         if (textCursor.moveToFirst()) {
            do {
               long textId = textCursor.getLong(textCursor.getColumnIndexOrThrow("id"));
               // The category id is read but not kept in the record.
               textCursor.getInt(textCursor.getColumnIndexOrThrow("category_id"));
               String textTitle = textCursor.getString(textCursor.getColumnIndexOrThrow("title"));
               String textAuthor = textCursor.getString(textCursor.getColumnIndexOrThrow("author"));
               String textContent = textCursor.getString(textCursor.getColumnIndexOrThrow("content"));
               int textCharCount = textCursor.getInt(textCursor.getColumnIndexOrThrow("char_count"));
               textItems.add(new TextRecord(textId, textTitle, textAuthor, textContent, textCharCount));
            } while(textCursor.moveToNext());
         }

         textCursor.close();
         results.addAll(textItems);
         FontDatabase customDatabase = searchFragment.dictionaryDatabase;
         ArrayList customItems = new ArrayList();
         String[] customArgs = new String[2];
         String customPattern = FontNameUtil.concat("%", query, "%");
         customArgs[0] = customPattern;
         customArgs[1] = customPattern;
         // Custom texts are ordered newest first by creation time, with higher ids first when
         // times are equal.
         Cursor customCursor = customDatabase.readableDb.rawQuery("SELECT id, title, content, char_count, created_at FROM custom_text WHERE title LIKE ? OR content LIKE ? ORDER BY created_at DESC, id DESC", customArgs);
         if (customCursor.moveToFirst()) {
            do {
               long customId = customCursor.getLong(customCursor.getColumnIndexOrThrow("id"));
               String customTitle = customCursor.getString(customCursor.getColumnIndexOrThrow("title"));
               String customContent = customCursor.getString(customCursor.getColumnIndexOrThrow("content"));
               int customCharCount = customCursor.getInt(customCursor.getColumnIndexOrThrow("char_count"));
               // The creation time is only used for ordering in SQL; the record gets no author,
               // shown as null.
               customCursor.getLong(customCursor.getColumnIndexOrThrow("created_at"));
               customItems.add(new CustomText(customId, customTitle, null, customContent, customCharCount));
            } while(customCursor.moveToNext());
         }

         customCursor.close();
         results.addAll(customItems);
         // An interrupted search thread posts nothing, so a stale query cannot overwrite newer
         // results.
         if (!Thread.currentThread().isInterrupted()) {
            searchFragment.mainHandler.post(new SearchResultsRunnable(searchFragment, query, results, 3));
         }
         break;
      case 18:
         ((SuccessListener)target).onSuccess((ResultValue)argument);
         break;
      case 19:
         ((ResultCollector)target).collect((com.google.common.collect.a_2)argument);
         break;
      case 20:
         DeferredProvider deferred = (DeferredProvider)target;
         Provider provided = (Provider)argument;
         // A provider may be set only once: the delegate must still be the empty placeholder, or
         // this throws.
         if (deferred.delegate == DeferredProvider.EMPTY_PROVIDER) {
            DeferredHandler handler;
            // The handler is taken and cleared under the lock, then called outside it, so it is
            // invoked once and does not run while the lock is held.
            synchronized(deferred) {
               handler = deferred.handler;
               deferred.handler = null;
               deferred.delegate = provided;
            }

            handler.handle(provided);
         } else {
            throw new IllegalStateException("provide() can be called only once.");
         }
         break;
      case 21:
         ProviderCollection collection = (ProviderCollection)target;
         Provider addedProvider = (Provider)argument;
         synchronized(collection) {
            // Null values means results are not being collected yet, so the provider is queued;
            // otherwise its value is fetched and added at once.
            if (collection.values == null) {
               collection.pendingProviders.add(addedProvider);
            } else {
               collection.values.add(addedProvider.get());
            }
         }
         break;
      case 22:
         ThreadConfig threadConfig = (ThreadConfig)target;
         // Priority and StrictMode policy are applied to the current thread before the runnable,
         // so the work runs under them; a null policy leaves the thread's current policy in place.
         android.os.Process.setThreadPriority(threadConfig.threadPriority);
         StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
         if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy);
         }

         ((Runnable)argument).run();
         break;
      case 23:
         Callable callable = (Callable)target;
         TaskCompletionSource completion = (TaskCompletionSource)((TypedDelegate)argument).delegate;

         try {
            // The callable's result completes the task; any exception it throws fails the task
            // instead of escaping.
            completion.setResult(callable.call());
         } catch (Exception e) {
            completion.setException(e);
         }
         break;
      case 24:
         RequestObserver observer = (RequestObserver)target;
         RequestResult requestResult = (RequestResult)argument;

         try {
            // Observer failures are logged and swallowed, so one faulty observer cannot stop the
            // caller.
            observer.onRequestFinished(requestResult);
         } catch (Exception e) {
            Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
         }
         break;
      case 25:
         String executorName = (String)target;
         UploadCallback uploadCallback = (UploadCallback)argument;
         // Every begin must be matched by one Trace.endSection on the same thread, so both the
         // normal and the throwing paths close the section.
         UploadLogger.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + executorName + " running callback");

         try {
            uploadCallback.run();
         } catch (Throwable e) {
            try {
               // If closing the section also fails, that failure is attached to the original as
               // suppressed, and the original is rethrown.
               Trace.endSection();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }

            throw e;
         }

         Trace.endSection();
         break;
      case 26:
         UrlRequest redirectRequest = (UrlRequest)target;
         RedirectInfo redirectInfo = (RedirectInfo)argument;
         RedirectDispatcher redirectDispatcher = redirectRequest.redirectDispatcher;
         String redirectUrl = redirectRequest.redirectUrl;
         // The redirect is handed to the request's dispatcher, tagged with the callback name for
         // that dispatch.
         redirectDispatcher.execute(new RedirectTask(redirectDispatcher, redirectInfo, redirectUrl, 7), "onRedirectReceived");
         break;
      case 27:
         UrlRequest readingRequest = (UrlRequest)target;
         ReadRequest readRequest = (ReadRequest)argument;
         readingRequest.postCallback(new UploadCallback(readingRequest, readRequest, 2), "read");
         break;
      case 28:
         ((IntentHandler)target).handle((Intent)argument);
         break;
      default:
         TaskSupplier supplier = (TaskSupplier)target;
         ResultCallback resultCallback = (ResultCallback)argument;

         try {
            // The supplier's value goes to onResult; any exception from call() is reported through
            // onError.
            resultCallback.onResult(supplier.call());
         } catch (Exception e) {
            resultCallback.onError(e);
         }
      }

   }
}
