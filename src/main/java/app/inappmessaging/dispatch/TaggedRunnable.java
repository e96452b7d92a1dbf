/*
 * Runs one of many unrelated small actions chosen by an integer tag, so a single Runnable type can
 * be posted to handlers, views, executors and frame callbacks instead of many separate classes.
 * The tag and target are fixed at construction, and run() casts the target to the type its case
 * expects, so a target that does not match its tag fails with ClassCastException. Several cases
 * schedule further work by posting new TaggedRunnable instances or one held by the target, forming
 * retry or per-frame loops. Any tag with no case of its own, including negative ones, takes the
 * default branch.
 */
package app.inappmessaging.dispatch;

import ads_mobile_sdk.dp0;
import ads_mobile_sdk.dp1;
import ads_mobile_sdk.o93;
import ads_mobile_sdk.qb3;
import ads_mobile_sdk.y92;
import ads_mobile_sdk.yv1;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import androidx.activity.s_2;
import androidx.emoji2.text.t_2;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.feedback.FeedbackFragment;
import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.FreewritingFragment;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import canvas.CanvasClipListener;

import tasks.WorkTask;

import holders.ExportHelper;

import app.task.DispatchTask;

public final class TaggedRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 through 28 have dedicated cases.
     */
    public final int tag;
    /**
     * The object the chosen case acts on; its required runtime type differs for each tag.
     */
    public final Object target;

    public TaggedRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (tag) {
            // Wraps the task in a DispatchTask and hands it to the task's holder, which must be a
            // store.JobStore at runtime even though the field is read as an ExecutorHolder.
            case 0: {
                WorkTask task = (WorkTask) obj;
                execution.ExecutorHolder holder = (execution.ExecutorHolder) task.holder;
                DispatchTask dispatchTask = new DispatchTask(3, task);
                ((store.JobStore) holder).execute(dispatchTask);
                break;
            }
            case 1: {
                androidx.activity.m_2 this$0 = (androidx.activity.m_2) obj;
                dagger.internal.Preconditions.checkNotNull(this$0, "this$0");
                // The stored runnable is cleared only after it runs, so later runs of this tag do
                // nothing until another is stored; if it throws, the field stays set.
                Runnable runnable2 = this$0.b;
                if (runnable2 != null) {
                    runnable2.run();
                    this$0.b = null;
                }
                break;
            }
            case 2:
                s_2.a((s_2) obj);
                break;
            case 3: {
                t_2 helper = (t_2) obj;
                // Loading is skipped entirely when no callback is set, and the check is made under
                // the same lock that guards every later read of the callback in this case.
                synchronized (helper.d) {
                    if (helper.h == null) {
                        return;
                    }
                }
                // Every failure below, including a non-zero result code, ends in the outer catch,
                // which reports it through onFailed; helper.b() is called on both the success and
                // the failure path.
                try {
                    FontsContractCompat.FontInfo request = helper.c();
                    int resultCode = request.getResultCode();
                    if (resultCode == 2) {
                        synchronized (helper.d) {
                        }
                    }
                    // Only a result code of zero continues; for example, a code of 1 throws with
                    // "(1)" in the message and is reported as a failure.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo repository;
                    try {
                        Method method = tracing.TraceHelper.traceMethod;
                        // Two nested trace sections are opened, and each is closed exactly once.
                        // On success the two endSection calls after the inner try close them in
                        // reverse order. On failure the inner catch closes the metadata section
                        // and the outer catch closes the typeface section before rethrowing.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = helper.a;
                        FontsContractCompat.FontInfo[] requests = {request};
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, requests, 0);
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(helper.a, null, request.getUri());
                        // A missing buffer or typeface aborts here, and the outer catch still
                        // closes the open trace section.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repository = MetadataRepo.create(typeface, buffer);
                        } catch (Throwable th2) {
                            Method method2 = tracing.TraceHelper.traceMethod;
                            Trace.endSection();
                            throw th2;
                        }
                        Trace.endSection();
                    } catch (Throwable th3) {
                        Method method3 = tracing.TraceHelper.traceMethod;
                        Trace.endSection();
                        throw th3;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock rather than reused from the first
                    // check, so one cleared in the meantime is not called.
                    synchronized (helper.d) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = helper.h;
                        if (callback != null) {
                            callback.onLoaded(repository);
                        }
                    }
                    helper.b();
                } catch (Throwable th4) {
                    synchronized (helper.d) {
                        EmojiCompat.MetadataRepoLoaderCallback callback2 = helper.h;
                        if (callback2 != null) {
                            callback2.onFailed(th4);
                        }
                    }
                    helper.b();
                }
                break;
            }
            // ON_PAUSE is sent only when b is zero, and that also sets c, so if a is zero as well,
            // ON_STOP follows in the same run. If b is non-zero, ON_STOP fires only when c was
            // already true from an earlier run, and d is set only after ON_STOP is sent.
            case 4: {
                f0_2 this$02 = (f0_2) obj;
                LifecycleRegistry lifecycle = this$02.f;
                if (this$02.b == 0) {
                    this$02.c = true;
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (this$02.a == 0 && this$02.c) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    this$02.d = true;
                }
                break;
            }
            case 5:
                ((dp0) obj).b();
                break;
            case 6:
                dp1.a((dp1) obj);
                break;
            case 7:
                ((HttpURLConnection) obj).disconnect();
                break;
            case 8:
                ((o93) obj).a();
                break;
            case 9:
                ((qb3) obj).d();
                break;
            case 10:
                ((y92) obj).c();
                break;
            case 11:
                ((yv1) obj).c();
                break;
            // Marks this settle run as no longer posted before deciding whether to schedule
            // another step.
            case 12: {
                sheet.SettleRunnable settleRunnable = (sheet.SettleRunnable) obj;
                settleRunnable.posted = false;
                SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                ViewDragHelper viewDragHelper = settleRunnable.viewDragHelper;
                // While the drag helper keeps settling, the same target state is scheduled again,
                // so each run advances one step; once it stops, setState(targetState) is called only if
                // the state is 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    settleRunnable.scheduleSettle(settleRunnable.targetState);
                } else if (sideSheetBehavior.getState() == 2) {
                    sideSheetBehavior.setState(settleRunnable.targetState);
                }
                break;
            }
            // The dispatch listener's target must be a BuyFragment, and setRestoreEnabled is always
            // called with true.
            case 13: {
                ((BuyFragment) ((library.version.DispatchListener) obj).target).setRestoreEnabled(true);
                break;
            }
            // A finishing activity is left alone. From API 28 a plain recreate() is used, while
            // older versions first try a reflective path.
            case 14: {
                Activity activity = (Activity) obj;
                if (!activity.isFinishing()) {
                    Handler handler = recreate.RecreateHelper.mainHandler;
                    Method relaunchMethod = recreate.RecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // The reflective path needs a performStop method in either form, and on
                        // API 26 and 27 it also needs the relaunch method. For example, API 27
                        // without a relaunch method goes straight to the plain recreate(), while
                        // API 25 with a performStop method enters the path.
                        if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null)
                                && (recreate.RecreateHelper.performStopMethod != null || recreate.RecreateHelper.performStopMethodCompat != null)) {
                            try {
                                // A null token or a null main-thread object leaves the try without
                                // returning, so control falls through to the plain recreate().
                                Object mToken = recreate.RecreateHelper.tokenField.get(activity);
                                if (mToken != null) {
                                    Object object = recreate.RecreateHelper.mainThreadField.get(activity);
                                    if (object != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks object is registered before the relaunch
                                        // and handed, with the token, to a task posted on the main
                                        // handler. The finally block posts a second task with the
                                        // application and callbacks even if the relaunch throws.
                                        recreate.RecreateCallbacks callbackController = new recreate.RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbackController);
                                        handler.post(new posting.PostedTask(3, callbackController, mToken));
                                        // Only API 26 and 27 use the reflective relaunch call;
                                        // other versions below 28 that reach this point call
                                        // recreate() between the two posted tasks.
                                        boolean z12 = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (z12) {
                                                relaunchMethod.invoke(object, new Object[]{mToken, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new posting.PostedTask(4, application, callbackController));
                                        }
                                        // Returning here skips the fallback recreate(), so the
                                        // activity is recreated only once.
                                        return;
                                    }
                                }
                            } catch (Throwable th) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                break;
            }
            case 15: {
                // Focuses the feedback field, puts the cursor after its last character and asks
                // for the soft keyboard. If getSystemService returns null, only the focus and
                // cursor change.
                FeedbackFragment feedbackFragment = (FeedbackFragment) obj;
                feedbackFragment.feedbackInput.requestFocus();
                EditText editText = feedbackFragment.feedbackInput;
                editText.setSelection(editText.getText().length());
                InputMethodManager inputMethodManager = (InputMethodManager) feedbackFragment.requireContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(feedbackFragment.feedbackInput, 1);
                }
                break;
            }
            // Advances every scheduled spring by one frame, compacts the list, and then re-posts
            // itself through the Choreographer while springs remain, so this case runs once per
            // frame until all have finished.
            case 16: {
                animation.FrameScheduler scheduler = (animation.FrameScheduler) ((animation.FrameScheduler) obj).dispatcher.scheduler;
                long currentTimeMillis = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;
                long now = SystemClock.uptimeMillis();
                for (int i = 0; i < animations.size(); i++) {
                    animation.SpringMotion motion = (animation.SpringMotion) animations.get(i);
                    if (motion != null) {
                        SimpleArrayMap delayedStartTimes = scheduler.delayedStartTimes;
                        Long startTime = (Long) delayedStartTimes.get(motion);
                        // A spring with a delayed start is skipped until its start time has
                        // passed; from then on its entry is removed, so later frames no longer
                        // check it.
                        if (startTime != null) {
                            if (startTime >= now) {
                                continue;
                            }
                            delayedStartTimes.remove(motion);
                        }
                        long lastFrameTime = motion.lastFrameTime;
                        // A zero lastFrameTime marks the spring's first frame. Only the timestamp
                        // is recorded and the current value applied, with no physics step, because
                        // there is no earlier frame to measure from.
                        if (lastFrameTime == 0L) {
                            motion.lastFrameTime = currentTimeMillis;
                            motion.setPropertyValue(motion.value);
                        } else {
                            motion.lastFrameTime = currentTimeMillis;
                            float durationScale = animation.SpringMotion.getFrameScheduler().durationScale;
                            // Elapsed time is divided by the system duration scale: for example,
                            // 16 ms between frames at scale 0.5 becomes 32 ms. A scale of zero
                            // uses 2147483647 ms instead of dividing by zero.
                            long elapsedTimeMillis = durationScale == 0.0F ? 2147483647L : (long) ((currentTimeMillis - lastFrameTime) / durationScale);
                            boolean finished;
                            // An end request jumps straight to the final position with zero
                            // velocity and counts as finished without a physics step, adopting any
                            // pending final position first.
                            if (motion.endRequested) {
                                float pendingPosition = motion.pendingPosition;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                                motion.endRequested = false;
                                finished = true;
                            } else {
                                // When a new final position is pending, the step is split in two.
                                // Half the elapsed time runs toward the old target, then the
                                // pending target is adopted and the other half runs from that
                                // midpoint state; for example, 32 ms becomes two 16 ms steps.
                                if (motion.pendingPosition != Float.MAX_VALUE) {
                                    animation.SpringForceModel spring = motion.spring;
                                    long halfElapsed = elapsedTimeMillis / 2L;
                                    animation.SpringState halfState = spring.updateValues((double) motion.value, (double) motion.velocity, halfElapsed);
                                    animation.SpringForceModel spring2 = motion.spring;
                                    spring2.finalPosition = motion.pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                    animation.SpringState endState = spring2.updateValues(halfState.value, halfState.velocity, halfElapsed);
                                    motion.value = endState.value;
                                    motion.velocity = endState.velocity;
                                } else {
                                    animation.SpringState state = motion.spring.updateValues((double) motion.value, (double) motion.velocity, elapsedTimeMillis);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                }
                                // The value is clamped to the float range before the rest test.
                                motion.value = Math.max(motion.value, -3.4028235E38f);
                                motion.value = Math.min(motion.value, Float.MAX_VALUE);
                                float clampedValue = motion.value;
                                float velocity = motion.velocity;
                                animation.SpringForceModel spring = motion.spring;
                                spring.getClass();
                                // The spring counts as finished only when both its speed and its
                                // distance from the final position are under their thresholds. It
                                // is then snapped exactly onto the final position with zero
                                // velocity.
                                if (Math.abs(velocity) < spring.velocityThreshold && Math.abs(clampedValue - (float) spring.finalPosition) < spring.valueThreshold) {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            motion.value = Math.min(motion.value, Float.MAX_VALUE);
                            motion.value = Math.max(motion.value, -3.4028235E38f);
                            motion.setPropertyValue(motion.value);
                            // A finished spring is set to null in the scheduler's list rather than
                            // removed, which keeps indices stable if that is the list being looped
                            // over. listDirty then makes the compaction step below drop the nulls.
                            if (finished) {
                                ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                animation.FrameScheduler frameScheduler = animation.SpringMotion.getFrameScheduler();
                                frameScheduler.delayedStartTimes.remove(motion);
                                ArrayList scheduled = frameScheduler.animations;
                                int indexOf = scheduled.indexOf(motion);
                                if (indexOf >= 0) {
                                    scheduled.set(indexOf, null);
                                    frameScheduler.listDirty = true;
                                }
                                // Resetting lastFrameTime to zero makes a restarted spring take
                                // the first-frame path again.
                                motion.lastFrameTime = 0L;
                                motion.startValueSet = false;
                                for (int j = 0; j < endListeners.size(); j++) {
                                    if (endListeners.get(j) != null) {
                                        endListeners.get(j).getClass();
                                        throw new ClassCastException();
                                    }
                                }
                                // Null listeners are removed from the end backwards, so each
                                // removal leaves the indices still to be visited unchanged.
                                for (int j = endListeners.size() - 1; j >= 0; j--) {
                                    if (endListeners.get(j) == null) {
                                        endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction also runs backwards for the same index reason. Once the list is empty
                // on API 33 and above, the duration scale listener is unregistered and its holder
                // cleared.
                if (scheduler.listDirty) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        s4_2 listenerHolder = scheduler.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((animation.DurationScaleListener) listenerHolder.b);
                        listenerHolder.b = null;
                    }
                    scheduler.listDirty = false;
                }
                // A new frame callback is requested only while springs remain, which ends the
                // per-frame loop once all have finished.
                if (animations.size() > 0) {
                    ExportHelper choreographerHolder = scheduler.choreographerHolder;
                    Runnable frameRunnable = scheduler.frameRunnable;
                    ((Choreographer) choreographerHolder.value).postFrameCallback(new animation.FrameCallbackAdapter(frameRunnable));
                }
                break;
            }
            case 17:
                ((textinput.IconDelegate) obj).setIconVisible(true);
                break;
            // Copies whether the popup is showing into both the end icon's checked state and the
            // dropdownShowing flag, so the two agree.
            case 18: {
                textinput.DropdownDelegate dropdownDelegate = (textinput.DropdownDelegate) obj;
                boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                dropdownDelegate.dropdownShowing = isPopupShowing;
                break;
            }
            case 19:
                ((TextInputLayout) obj).getEditText().requestLayout();
                break;
            case 20:
                ((MaterialButton) obj).requestLayout();
                break;
            case 21: {
                state.ToggleState toggleState = (state.ToggleState) obj;
                boolean enabled = toggleState.enabled;
                // Clears enabled when enabled and pending are both true, and otherwise leaves it
                // as it was. For example, true with pending gives false, true without pending
                // stays true, and false stays false.
                toggleState.enabled = (!enabled || !toggleState.pending) && enabled;
                break;
            }
            case 22:
                ((CarouselLayoutManager) obj).requestLayout();
                break;
            case 23: {
                ChooseTextFragment chooseTextFragment = ((ChooseTextFragment) obj);
                chooseTextFragment.showCustomTextDialog(null);
                break;
            }
            case 24:
                ((HorizontalScrollView) obj).fullScroll(17);
                break;
            case 25: {
                FreewritingFragment freewritingFragment = (FreewritingFragment) obj;
                ViewGroup viewGroup = freewritingFragment.fullPreviewStrip;
                // The strip is rebuilt only when both views exist. It is emptied first, so when
                // isAdded() is false or there are no saved works it is left blank.
                if (viewGroup != null && freewritingFragment.fullPreviewScroll != null) {
                    viewGroup.removeAllViews();
                    if (freewritingFragment.isAdded() && !freewritingFragment.savedWorks.isEmpty()) {
                        int availableHeight = freewritingFragment.fullPreviewScroll.getHeight() - freewritingFragment.fullPreviewScroll.getPaddingTop() - freewritingFragment.fullPreviewScroll.getPaddingBottom();
                        if (availableHeight <= 0) {
                            // not laid out yet, try again after layout
                            freewritingFragment.fullPreviewScroll.post(new TaggedRunnable(25, freewritingFragment));
                        } else {
                            int paddingPx = freewritingFragment.dpToPx(12);
                            // Fits four slots and three padding gaps into the scroll view's inner
                            // height, with at least 1 px per slot; for example, 400 px of inner
                            // height with 30 px of padding gives (400 - 90) / 4 = 77 px.
                            int slotHeightPx = Math.max(1, (availableHeight - paddingPx * 3) / 4);
                            freewritingFragment.populateStrip(freewritingFragment.fullPreviewStrip, slotHeightPx, paddingPx, freewritingFragment.dpToPx(12), false);
                            View view = freewritingFragment.fullPreviewScroll;
                            if (view != null) {
                                // Scrolling is posted as a tag 24 run, so it happens on a later
                                // turn of the view's queue, after the new views have been added
                                // here.
                                view.post(new TaggedRunnable(24, view));
                            }
                        }
                    }
                }
                break;
            }
            case 26: {
                BottomSheetDialog popupDialog = (BottomSheetDialog) obj;
                // Only a showing dialog is dismissed, so repeated runs do nothing further.
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
                break;
            }
            case 27: {
                TextSearchResultFragment textSearchResultFragment = (TextSearchResultFragment) obj;
                // Focuses the search field before asking for the keyboard for that same field.
                textSearchResultFragment.searchInput.requestFocus();
                textSearchResultFragment.showKeyboard(textSearchResultFragment.searchInput);
                break;
            }
            case 28: {
                // Each run delivers a newly created SuccessResult to the listener.
                results.SuccessResult successResult = new results.SuccessResult();
                ((results.SuccessListener) obj).onSuccess(successResult);
                break;
            }
            // Reached by any tag without its own case; the target must be a CanvasClipListener,
            // and only its clipCount is incremented.
            default: {
                CanvasClipListener canvasClipListener = (CanvasClipListener) obj;
                canvasClipListener.clipCount++;
                break;
            }
        }
    }
}
