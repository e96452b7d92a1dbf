/*
 * Implements many small callback and factory interfaces on one class, where kind is fixed at
 * construction and the single delegate object is reinterpreted by each method through a cast. A
 * method whose expected type does not match delegate fails with ClassCastException. apply and e
 * dispatch on kind, while the ContentInfo builder setters, the ad callbacks and the session
 * methods each assume one delegate type. The session methods share the SessionManager's persisted
 * state: checkForegroundStart and checkSessionExpiry decide whether a new session is due and call
 * startSession, which records the session id and logs the start events.
 */
package app.event;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ContentInfoCompat;

import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Timed;

import ads.response.parse.r6_2;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

// Wraps a single object; the kind decides which of the implemented behaviours applies to it.
public class TypedDelegate implements ErrorReporter, UploadCallback, l9.a_2, s6.h_2, MenuBuilder.Callback, o.o_2, o3.q_2, o3.a_2,
        com.bumptech.glide.load.Encoder, o3.d0_2, Function, Predicate, of.b_2, WebViewStartUpCallbackBoundaryInterface,
        r0.c_2, s5.e_2 {

    /**
     * Chosen once at construction; it selects the branch in apply and e and the default delegate
     * built by the one-argument constructor.
     */
    public final int kind;
    /**
     * Cast to whatever type each method needs; the (int, boolean) constructor leaves it null.
     */
    public Object delegate;
    /** The clock of the timestamping wrapper (kind 20); null for every other kind. */
    public Scheduler scheduler;

    /**
     * Created by the first successful getInstance call and reused afterwards; it wraps the profile
     * store with kind 22.
     */
    public static TypedDelegate instance;

    public TypedDelegate(int kind) {
        this.kind = kind;
        // Kind 25 nests a kind-14 wrapper, so e for kind 25 takes its default branch and hands
        // that inner wrapper to p3.a_2; kinds other than 13, 14 and 25 get k8.h_2.a().
        switch (kind) {
            case 13:
                this.delegate = new o3.a0_2(7);
                break;
            case 14:
                this.delegate = new com.bumptech.glide.load.model.ModelCache(500L);
                break;
            case 25:
                this.delegate = new TypedDelegate(14);
                break;
            default:
                this.delegate = k8.h_2.a();
                break;
        }
    }

    public TypedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null; hideKeyboard and requestViewFocus then return without effect.
     */
    public TypedDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Stores the unit and the scheduler; the default branch of apply reads the scheduler's time in
     * the unit on every call.
     */
    public TypedDelegate(TimeUnit unit, Scheduler scheduler) {
        this.kind = 20;
        this.delegate = unit;
        this.scheduler = scheduler;
    }

    public TypedDelegate(ClipData clip, int source) {
        this.kind = 27;
        // delegate is a ContentInfo.Builder for the clip and source; build, h, j and setExtras
        // cast it to ContentInfo.Builder.
        this.delegate = new ContentInfo.Builder(clip, source);
    }

    public static TypedDelegate getInstance() {
        // The feature check runs on every call, even after the instance exists, and throws the
        // exception from p2.l_2.a() when it fails.
        if (!p2.l_2.e.b()) {
            throw p2.l_2.a();
        }
        // The profile store is fetched only once, on the first successful call, and later calls
        // return the same wrapper.
        if (instance == null) {
            ProfileStoreBoundaryInterface profileStore = p2.m_2.a.getProfileStore();
            TypedDelegate t = new TypedDelegate(22, profileStore);
            instance = t;
        }
        return instance;
    }

    @Override
    public void reportError(String origin, String message, Bundle extras) {
        EventLogger measurement = (EventLogger) this.delegate;
        AppState state = (AppState) measurement.appState;
        // Only a null or empty origin is accepted: the error is logged as internal event "_err"
        // under origin "auto" with the current wall-clock time, and any other origin throws.
        if (TextUtils.isEmpty(origin)) {
            state.clock.getClass();
            measurement.logInternalEvent("auto", "_err", extras, true, true, System.currentTimeMillis());
            return;
        }
        state.getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * kind 17: the argument is a pair passed to the wrapped two-argument function.
     * kind 18: the argument is cast to the wrapped class.
     * Otherwise the argument is wrapped together with the scheduler's time in the wrapped unit.
     */
    @Override
    public Object apply(Object arg) throws Exception {
        switch (kind) {
            case 17: {
                Object[] pair = (Object[]) arg;
                // A two-element array supplies the two arguments; any other length throws, e.g. a
                // length of 3 gives "Array of size 2 expected but got 3".
                if (pair.length != 2) {
                    throw new IllegalArgumentException(
                            "Array of size 2 expected but got " + pair.length);
                }
                BiFunction function = (BiFunction) this.delegate;
                return function.apply(pair[0], pair[1]);
            }
            case 18: {
                Class<?> cls = (Class<?>) this.delegate;
                return cls.cast(arg);
            }
            default: {
                // Reads the scheduler's current time in the stored unit on each call and passes the
                // argument, that time and the unit to Timed.
                TimeUnit unit = (TimeUnit) this.delegate;
                long now = scheduler.now(unit);
                return new Timed(arg, now, unit);
            }
        }
    }

    @Override
    public void onUploadComplete(String feedback, int code, Throwable error, byte[] data,
            Map headers) {
        UploadService uploader = (UploadService) this.delegate;
        uploader.handleUploadResult(feedback, code, error, data, headers);
    }

    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.delegate).build());
    }

    @Override
    public i3.e_2 c(Uri uri) {
        return new i3.a_2((ContentResolver) this.delegate, uri, 1);
    }

    @Override
    public o3.p_2 e(o3.w_2 spec) {
        // Kinds 12 and 13 need AssetManager and o3.a0_2 delegates respectively, kind 16 passes
        // only this, and every other kind expects delegate to be another TypedDelegate.
        switch (kind) {
            case 12:
                return new o3.b_2(0, (AssetManager) this.delegate, this);
            case 13:
                return new o3.c_2(1, (o3.a0_2) this.delegate);
            case 16:
                return new o3.e0_2(this);
            default:
                return new p3.a_2((TypedDelegate) this.delegate);
        }
    }

    @Override
    public void f(Object adObject) {
        y6.a_2 ad = (y6.a_2) adObject;
        app.ui.PracticeController adManager = (app.ui.PracticeController) this.delegate;
        // Clears interstitialRequested and stores the ad before registering the callback, and calls
        // showInterstitial() right away only when interstitialPending is already set.
        adManager.interstitialRequested = false;
        adManager.interstitialAd = ad;
        app.ui.InterstitialDismissCallback callback = new app.ui.InterstitialDismissCallback(this);
        ad.setAdEventCallback(callback);
        if (adManager.interstitialPending) {
            adManager.showInterstitial();
        }
    }

    @Override
    public boolean encode(Object source, File destFile, com.bumptech.glide.load.Options options) {
        InputStream in = (InputStream) source;
        com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool =
                (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.delegate;
        // Borrows a 65536-byte buffer from the pool; the finally block always hands it back
        // through put, on success and failure alike.
        byte[] buffer = pool.get(65536, byte[].class);
        boolean success = false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);
            int read;
            // Copies until read returns -1; success is set only after every chunk is written and
            // the stream is closed, so any IOException leaves the result false.
            while ((read = in.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            fos.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when debug logging (level 3) is enabled for the tag, and
            // they are not rethrown.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // On success the stream is already closed; this close is for the failure path, and its
            // exception is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
        return success;
    }

    @Override
    public void h(Uri uri) {
        ((ContentInfo.Builder) this.delegate).setLinkUri(uri);
    }

    // Keeps at most 50 valid attribute names, each mapped through EventNames when a replacement exists.
    @Override
    public void i(Set attributes) {
        l9.d_2 userProfile = (l9.d_2) this.delegate;
        ConcurrentHashMap profiles = userProfile.b;
        // Nothing changes unless a non-null "fiam" entry exists and attributes is non-empty; only
        // then is the previous validated set cleared and refilled, so a null or empty input keeps
        // the old contents.
        if (profiles.containsKey("fiam")) {
            Object fiamObj = profiles.get("fiam");
            if (fiamObj != null && attributes != null && !attributes.isEmpty()) {
                HashSet validated = ((m9.a_2) fiamObj).a;
                validated.clear();
                Set<String> filtered = new HashSet<>();
                for (String attr : (Set<String>) attributes) {
                    // The cap counts names already accepted after replacement, so duplicates do
                    // not use up slots, and the loop stops once 50 distinct names are kept.
                    if (filtered.size() >= 50) {
                        break;
                    }
                    ImmutableList shared = m9.b_2.a;
                    boolean isValid = false;
                    if (attr != null && attr.length() != 0) {
                        int firstCp = attr.codePointAt(0);
                        // 95 is the underscore: this first pass accepts a leading letter or
                        // underscore followed only by letters, digits or underscores.
                        if (Character.isLetter(firstCp) || firstCp == 95) {
                            int end = attr.length();
                            int offset = Character.charCount(firstCp);
                            boolean rest = true;
                            while (offset < end) {
                                int cp = attr.codePointAt(offset);
                                boolean ok = (cp == 95) || Character.isLetterOrDigit(cp);
                                if (!ok) {
                                    rest = false;
                                    break;
                                }
                                offset += Character.charCount(cp);
                            }
                            if (rest && attr.length() != 0) {
                                int firstCp2 = attr.codePointAt(0);
                                // The second pass repeats the scan but requires a leading letter,
                                // so the combined rule rejects a leading underscore: "a1_b" is
                                // kept, while "_ab", "1ab" and "a-b" are dropped.
                                if (Character.isLetter(firstCp2)) {
                                    int end2 = attr.length();
                                    int offset2 = Character.charCount(firstCp2);
                                    boolean rest2 = true;
                                    while (offset2 < end2) {
                                        int cp2 = attr.codePointAt(offset2);
                                        boolean ok2 = (cp2 == 95) || Character.isLetterOrDigit(cp2);
                                        if (!ok2) {
                                            rest2 = false;
                                            break;
                                        }
                                        offset2 += Character.charCount(cp2);
                                    }
                                    if (rest2) {
                                        isValid = true;
                                    }
                                }
                            }
                        }
                    }
                    if (isValid) {
                        // Replacement happens after validation, so the replaced form itself is
                        // never checked against the name rules.
                        String truncated = EventNames.replaceName(attr, EventNames.sourceNames, EventNames.targetNames);
                        if (truncated != null) {
                            attr = truncated;
                        }
                        filtered.add(attr);
                    }
                }
                // Accepted names reach validated only after the whole loop, so it stays empty
                // while the scan runs.
                validated.addAll(filtered);
            }
        }
    }

    @Override
    public void j(int value) {
        ((ContentInfo.Builder) this.delegate).setFlags(value);
    }

    public p2.h_2 getProfile(String name) {
        if (!p2.l_2.e.b()) {
            throw p2.l_2.a();
        }
        ProfileStoreBoundaryInterface boundaryIface = (ProfileStoreBoundaryInterface) this.delegate;
        ProfileBoundaryInterface boundary = (ProfileBoundaryInterface) sf.b_2.i(
                ProfileBoundaryInterface.class, boundaryIface.getOrCreateProfile(name));
        return new p2.h_2(boundary);
    }

    @Override
    public i3.e_2 m(AssetManager assets, String name) {
        return new i3.k_2(assets, name, 0);
    }

    /**
     * Hides the soft keyboard for the wrapped view.
     */
    public void hideKeyboard() {
        View view = (View) this.delegate;
        // A null view returns before the input method manager is looked up.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        IBinder token = view.getWindowToken();
        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * Adds the values under the key of the wrapped multimap, creating the key's collection when needed.
     */
    public void putAllToMap(Object[] values, Object fallbackKey) {
        List<?> list = Arrays.asList(values);
        k8.h_2 map = (k8.h_2) this.delegate;

        // A null key always throws NullPointerException with the values listed in the message,
        // e.g. values {1, 2} give "null key in entry: null=[1, 2]", and the map is left untouched.
        if (fallbackKey == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("null key in entry: null=");
            Iterator<?> it = list.iterator();
            StringBuilder contents = new StringBuilder("[");
            boolean first = true;
            while (it.hasNext()) {
                if (!first) {
                    contents.append(", ");
                }
                Object element = it.next();
                contents.append(element);
                first = false;
            }
            contents.append(']');
            sb.append(contents.toString());
            throw new NullPointerException(sb.toString());
        }

        Collection<Object> bucket = (Collection<Object>) map.get(fallbackKey);
        // An existing collection receives every value, and each value is first passed to y5.a_2.f
        // together with the key.
        if (bucket != null) {
            for (Object v : list) {
                y5.a_2.f(fallbackKey, v);
                bucket.add(v);
            }
        } else {
            Iterator<?> it = list.iterator();
            // Without an existing collection, a new one from k8.j.a() is stored only when there is
            // at least one value, so an empty array adds no key.
            if (it.hasNext()) {
                Collection<Object> newBucket = k8.j.a();
                while (it.hasNext()) {
                    Object v = it.next();
                    y5.a_2.f(fallbackKey, v);
                    newBucket.add(v);
                }
                map.put(fallbackKey, newBucket);
            }
        }
    }

    @Override
    public void onSuccess(InvocationHandler handler) {
        WebViewStartUpResultBoundaryInterface boundary =
                (WebViewStartUpResultBoundaryInterface) sf.b_2.i(
                        WebViewStartUpResultBoundaryInterface.class, handler);
        // Throws NullPointerException if the wrapped boundary is null, before any location is
        // read.
        Objects.requireNonNull(boundary);
        List<Throwable> blocking = boundary.getBlockingStartUpLocations();
        ArrayList<p2.q_2> blockingList = new ArrayList<>();
        for (Throwable t : blocking) {
            blockingList.add(new p2.q_2(t));
        }

        ArrayList<p2.q_2> asyncList = null;
        // Async locations are read only when p2.l_2.i.b() is true; otherwise the result carries
        // null rather than an empty list.
        if (p2.l_2.i.b()) {
            List<Throwable> asyncT = boundary.getAsyncStartUpLocations();
            asyncList = new ArrayList<>();
            for (Throwable t : asyncT) {
                asyncList.add(new p2.q_2(t));
            }
        }
        p2.p_2 result = new p2.p_2(blockingList, asyncList, boundary);
        ((a5.g_2) this.delegate).onSuccess(result);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder item, MenuItem mi) {
        o.ActionMenuViewState menuView = (o.ActionMenuViewState) this.delegate;
        if (menuView.A != null) {
            TypedDelegate wrapper = (TypedDelegate) menuView.A;
            o.ToolbarState toolbar = (o.ToolbarState) wrapper.delegate;
            boolean handled;
            if (toolbar.G.a(mi)) {
                handled = true;
            } else {
                Toolbar.OnMenuItemClickListener tm = toolbar.I;
                if (tm != null) {
                    i.l0_2 tmp = (i.l0_2) tm;
                    handled = tmp.a.b.onMenuItemSelected(0, mi);
                } else {
                    handled = false;
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives focus to the wrapped view, or to the focused or content view of its window.
     */
    public void requestViewFocus() {
        View view = (View) this.delegate;
        if (view == null) {
            return;
        }
        View focused;
        // In edit mode, or when the view is a text editor, the view takes focus itself; otherwise
        // whatever already has focus under its root is used.
        if (view.isInEditMode()) {
            view.requestFocus();
            focused = view;
        } else if (view.onCheckIsTextEditor()) {
            view.requestFocus();
            focused = view;
        } else {
            focused = view.getRootView().findFocus();
        }
        View target = focused;
        // With no focused view, falls back to the root's android.R.id.content view; a missing
        // content view, or a target without window focus, means nothing is posted.
        if (target == null) {
            target = view.getRootView();
            int id = android.R.id.content;
            target = target.findViewById(id);
        }
        if (target != null && target.hasWindowFocus()) {
            // The work is posted rather than run inline, so it runs from the target's message
            // queue after the current call returns.
            target.post(new r0.a0_2(target, 0));
        }
    }

    @Override
    public void r(s6.u_2 error) {
        app.ui.PracticeController adManager = (app.ui.PracticeController) this.delegate;
        // Clears both flags, so a later successful load handled by f shows no ad unless
        // interstitialPending is set again; the error's d field goes to the log.
        adManager.interstitialRequested = false;
        adManager.interstitialPending = false;
        String msg = error.d;
        Log.e("InterstitialAd", "Load interstitial ad error: " + msg);
    }

    @Override
    public void onMenuModeChange(MenuBuilder item) {
        o.ActionMenuViewState menuView = (o.ActionMenuViewState) this.delegate;
        // Forwards to menuView.v only when it is set; otherwise the call is dropped.
        MenuBuilder.Callback listener = menuView.v;
        if (listener != null) {
            listener.onMenuModeChange(item);
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.delegate).setExtras(extras);
    }

    public void checkForegroundStart() {
        SessionManager agent = (SessionManager) this.delegate;
        agent.checkThread();
        PersistedState persisted = agent.persistedState();
        AppState state = (AppState) agent.appState;
        state.clock.getClass();
        // When the timeout check on the current wall-clock time reports a timeout, startNewSession
        // is marked. A session starts at once only if process importance is 100, the foreground
        // value; otherwise the flag waits for a later checkSessionExpiry.
        boolean hasLaunch = persisted.isSessionTimedOut(System.currentTimeMillis());
        if (hasLaunch) {
            agent.persistedState().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo procInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(procInfo);
            if (procInfo.importance == 100) {
                agent.logger().verbose.log("Detected application was in foreground");
                state.clock.getClass();
                long now = System.currentTimeMillis();
                this.startSession(now);
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        return ObjectHelper.equals(obj, this.delegate);
    }

    public void checkSessionExpiry(long now) {
        SessionManager agent = (SessionManager) this.delegate;
        agent.checkThread();
        agent.checkReady();
        PersistedState persisted = agent.persistedState();
        // The timeout check sees now before lastActivityTime is overwritten with it below; a
        // timeout marks startNewSession and notifies the event tracker.
        if (persisted.isSessionTimedOut(now)) {
            agent.persistedState().startNewSession.set(true);
            AppState state = (AppState) agent.appState;
            state.eventTracker().onSessionExpired();
        }
        // Activity time is recorded on every call, and a session starts whenever startNewSession
        // is set, whether by the timeout above or by an earlier checkForegroundStart.
        agent.persistedState().lastActivityTime.set(now);
        if (agent.persistedState().startNewSession.get()) {
            this.startSession(now);
        }
    }

    @Override
    public FileChannel v() throws FileNotFoundException {
        // Opens a new input stream on the wrapped file at each call; a missing file throws
        // FileNotFoundException.
        return new FileInputStream((File) this.delegate).getChannel();
    }

    public void startSession(long now) {
        SessionManager agent = (SessionManager) this.delegate;
        agent.checkThread();
        AppState state = (AppState) agent.appState;
        // Nothing is recorded while isEnabled() is false, so startNewSession stays set and a later
        // call retries.
        boolean canLog = state.isEnabled();
        if (canLog) {
            agent.persistedState().lastActivityTime.set(now);
            state.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            agent.logger().verbose.logValue(elapsedRealtime, "Session started, time");
            // The session id is now in whole seconds: 90_500 ms gives 90, which is stored as the
            // "_sid" property, in persisted state and as the "_sid" parameter of the "_s" event.
            Long sessionId = now / 1000;
            agent.events().setProperty(now, sessionId, "auto", "_sid");
            agent.persistedState().sessionId.set(sessionId.longValue());
            // Clearing startNewSession here stops checkSessionExpiry from starting another session
            // on its next call unless a new timeout occurs.
            agent.persistedState().startNewSession.set(false);
            Bundle paramBundle = new Bundle();
            long firstMs = now / 1000;
            paramBundle.putLong("_sid", firstMs);
            agent.events().logEvent("auto", "_s", paramBundle, now);
            String str = agent.persistedState().sessionParam.consume();
            // A "_ssr" event is logged only for a non-empty value from sessionParam.consume(),
            // with its bundle built by r6_2.h from "_ffr" and that value.
            boolean isEmpty = TextUtils.isEmpty(str);
            if (!isEmpty) {
                Bundle paramBundle2 = r6_2.h("_ffr", str);
                agent.events().logEvent("auto", "_ssr", paramBundle2, now);
            }
        }
    }
}
