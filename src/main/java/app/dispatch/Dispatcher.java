/*
 * Routes one of many behaviours through a single class, chosen by the fixed kind code and working
 * on the two untyped slots first and second, which each constructor fills with different objects.
 * It includes an insets listener that pads and sizes a bottom sheet view, two-way enum lookups
 * that throw GeneralSecurityException on a miss, and a transport backend registry that is built
 * lazily from service metadata and cached. It also holds a string resource lookup, a task
 * canceller and a state holder that posts to the main thread. Most kinds are reactive observers
 * that forward each signal to a downstream held in first or second, and some run a callback or
 * mapper first and turn its failure into an error.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import b2.BottomSheetBehavior;
import com.norrofen.lianzi.R;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.ObservableSource;

import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

import o.v2_2;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import tc.l0_2;
import tc.m0;

import vc.y0_2;

import yb.m1_2;

/**
 * Shared implementation whose behaviour is selected by {@link #kind}.
 */
public final class Dispatcher implements io.reactivex.CompletableObserver, r2.s_2, io.reactivex.functions.Function, androidx.core.view.OnApplyWindowInsetsListener, io.reactivex.MaybeObserver, SingleObserver {
    /**
     * Fixed at construction and read by every switch below, so one object keeps one behaviour for
     * its whole life; codes not listed in a switch fall to its default branch.
     */
    public final int kind;

    /**
     * The meaning depends on kind: a downstream observer for most relay kinds, a Context for kind
     * 12, Resources for the string lookup, the task for kind 24.
     */
    public Object first;

    public Object second;

    /**
     * The arguments arrive in the order second, then first, the reverse of the four-argument
     * constructor, so check call sites when swapping them.
     */
    public Dispatcher(int kind, Object secondValue, Object firstValue) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * Both maps start empty, so the builder holds no entries until a caller fills a and b.
     */
    public static w8.g_2 newConverterBuilder() {
        w8.g_2 builder = new w8.g_2();
        builder.a = new HashMap<>();
        builder.b = new HashMap<>();
        return builder;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v4, WindowInsetsCompat windowInsets) {
        b2.j holder = (b2.j) this.first;
        a6.d_2 initialPadding = (a6.d_2) this.second;
        int start = initialPadding.a;
        int end = initialPadding.b;
        int bottom = initialPadding.c;
        WindowInsetsCompat impl = windowInsets;
        Insets systemBarInsets = impl.getInsets(7);
        Insets gestureInsets = impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) holder.b;
        int insetTop = systemBarInsets.top;
        bottomSheetBehavior.w = insetTop;
        // Layout direction 1 is right-to-left, where the view's left edge takes the initial end
        // padding and its right edge takes the start padding.
        boolean isRtl = v4.getLayoutDirection() == 1;
        int paddingBottom = v4.getPaddingBottom();
        int paddingLeft = v4.getPaddingLeft();
        int paddingRight = v4.getPaddingRight();
        // With o set, the bottom padding becomes the bottom inset plus the initial bottom padding,
        // for example 48 + 16 = 64; without it, the view's current bottom padding is kept.
        if (bottomSheetBehavior.o) {
            int insetBottom = windowInsets.getSystemWindowInsetBottom();
            bottomSheetBehavior.v = insetBottom;
            paddingBottom = insetBottom + bottom;
        }
        if (bottomSheetBehavior.p) {
            // For example, right-to-left with start 8, end 24 and a left inset of 0 gives a left
            // padding of 24 + 0 = 24.
            paddingLeft = (isRtl ? end : start) + systemBarInsets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = systemBarInsets.right + (isRtl ? start : end);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v4.getLayoutParams();
        // A margin is rewritten only when its flag is set and its value differs, and
        // setLayoutParams is called at most once, so repeated identical insets cause no extra
        // layout request.
        boolean marginsChanged = false;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != systemBarInsets.left) {
            marginLayoutParams.leftMargin = systemBarInsets.left;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != systemBarInsets.right) {
            marginLayoutParams.rightMargin = systemBarInsets.right;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != insetTop) {
            marginLayoutParams.topMargin = insetTop;
            marginsChanged = true;
        }
        if (marginsChanged) {
            v4.setLayoutParams(marginLayoutParams);
        }
        // The top padding is left as it was, because the top inset goes into w and, when u is set,
        // into the top margin.
        v4.setPadding(paddingLeft, v4.getPaddingTop(), paddingRight, paddingBottom);
        if (holder.a) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // P() runs only when o or holder.a is set; in every case the insets are returned
        // unchanged, so child views still receive them.
        if (!bottomSheetBehavior.o && !holder.a) {
            return windowInsets;
        }
        bottomSheetBehavior.P();
        return windowInsets;
    }

    /**
     * Forward lookup in the first map; a missing key throws rather than returning null, so callers
     * never see a null value.
     */
    public Object mapEnumToValue(Enum protoEnum) throws GeneralSecurityException {
        Object obj = ((Map) this.first).get(protoEnum);
        if (obj != null) {
            return obj;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: " + protoEnum);
    }

    /**
     * The name-to-class map is built on the first call and cached in second; a null second means
     * it is not built yet, and first must be a Context, as the kind 12 constructor sets it up.
     */
    public CctBackendFactory createBackend(String str) {
        if (((Map) this.second) == null) {
            Context context = (Context) this.first;
            BaseBundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                // Any failure to reach the metadata leaves metadata null and yields an empty map,
                // which is cached too, so later calls do not retry and always return null.
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        metadata = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();

                // Only String values under keys starting with "backend:" count; for example, key
                // "backend:com.x.F" with value "cct, ,alt" maps both "cct" and "alt" to "com.x.F",
                // and the blank entry is skipped.
                for (String key : metadata.keySet()) {
                    Object obj = metadata.get(key);
                    if (!(obj instanceof String) || !key.startsWith("backend:")) {
                        continue;
                    }
                    for (String name : ((String) obj).split(",", -1)) {
                        String trim = name.trim();
                        if (trim.isEmpty()) {
                            continue;
                        }
                        // substring(8) strips the eight-character "backend:" prefix; if two keys
                        // list the same name, whichever key is iterated last wins.
                        hashMap.put(trim, key.substring(8));
                    }
                }
                backends = hashMap;
            }
            this.second = backends;
        }
        // An unknown name returns null, and each reflective failure to load or construct the class
        // is logged and also returns null instead of propagating.
        String className = (String) ((Map) this.second).get(str);
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * Resolves a string resource by name in the package stored in second; getIdentifier returns 0
     * when no such resource exists, which is mapped to null.
     */
    public String getStringResource(String str) {
        int identifier = ((Resources) this.first).getIdentifier(str, "string", (String) this.second);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }

    /**
     * Sets the task's b flag before cancelling, and passes false to cancel, so a run already in
     * progress is not interrupted.
     */
    public void cancelTask() {
        ((m1_2) this.first).b = true;
        ((ScheduledFuture) this.second).cancel(false);
    }

    /**
     * Stores the new state under the holder's lock; a post is queued only when the pending field
     * held the sentinel k, so calls arriving while a value is pending only replace it.
     */
    public void updateState(i5.a_2 state) {
        ((MutableLiveData) this.first).postValue(state);
        // The state is also passed to the c3.k_2 in second: r_2 states go to j, p_2 failures go to
        // k with their a field, and other types only update the holder.
        if (state instanceof r2.r_2) {
            ((c3.k_2) this.second).j((r2.r_2) state);
            return;
        }
        if (state instanceof r2.p_2) {
            r2.p_2 failure = (r2.p_2) state;
            ((c3.k_2) this.second).k(failure.a);
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
            case 8: {
                io.reactivex.MaybeObserver observer = (io.reactivex.MaybeObserver) this.first;
                try {
                    ((io.reactivex.functions.Action) ((tc.b_2) this.second).c).run();
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onSuccess(value);
                return;
            }
            case 9:
                ((io.reactivex.MaybeObserver) this.second).onSuccess(value);
                return;
            case 10:
                ((io.reactivex.MaybeObserver) this.first).onSuccess(value);
                return;
            case 18:
                ((SingleObserver) this.first).onSuccess(value);
                return;
            case 19: {
                SingleObserver observer = (SingleObserver) this.first;
                try {
                    ((xc.j) this.second).c.accept(value);
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onSuccess(value);
                return;
            }
            case 20:
                ((SingleObserver) this.second).onSuccess(value);
                return;
            // The mapper in second transforms the value, and a null result counts as a failure;
            // failures go through this object's onError, which for these kinds forwards to first.
            default: {
                Object mapped;
                try {
                    mapped = ((io.reactivex.functions.Function) this.second).apply(value);
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.");
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    onError(e);
                    return;
                }
                ((SingleObserver) this.first).onSuccess(mapped);
                return;
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 1:
                ((io.reactivex.CompletableObserver) this.second).onError(th);
                return;
            // The predicate decides whether an error ends the stream quietly: true turns it into
            // onComplete, false passes it on, and a predicate that throws sends a CompositeException built
            // from both throwables.
            case 2: {
                io.reactivex.CompletableObserver observer = (io.reactivex.CompletableObserver) this.first;
                boolean test;
                try {
                    test = ((io.reactivex.functions.Predicate) ((rc.a_2) this.second).c).test(th);
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    observer.onError(new io.reactivex.exceptions.CompositeException(th, e));
                    return;
                }
                if (test) {
                    observer.onComplete();
                } else {
                    observer.onError(th);
                }
                return;
            }
            // The action still runs on the error path; if it throws, the downstream receives one
            // CompositeException error built from both the original error and the new one.
            case 8:
                try {
                    ((io.reactivex.functions.Action) ((tc.b_2) this.second).c).run();
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    th = new io.reactivex.exceptions.CompositeException(th, e);
                }
                ((io.reactivex.MaybeObserver) this.first).onError(th);
                return;
            case 9:
                ((io.reactivex.MaybeObserver) this.second).onError(th);
                return;
            case 10:
                ((io.reactivex.MaybeObserver) this.first).onError(th);
                return;
            // The consumer sees the error before the downstream does, and a failure inside the
            // consumer is joined to the original error rather than replacing it.
            case 18:
                try {
                    ((xc.j) this.second).c.accept(th);
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    th = new io.reactivex.exceptions.CompositeException(th, e);
                }
                ((SingleObserver) this.first).onError(th);
                return;
            case 19:
                ((SingleObserver) this.first).onError(th);
                return;
            case 20:
                ((SingleObserver) this.second).onError(th);
                return;
            default:
                ((SingleObserver) this.first).onError(th);
                return;
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        switch (this.kind) {
            case 1:
                nc.b_2.c((qc.h_2) this.first, disposable);
                return;
            case 2:
                ((io.reactivex.CompletableObserver) this.first).onSubscribe(disposable);
                return;
            case 8:
                ((io.reactivex.MaybeObserver) this.first).onSubscribe(disposable);
                return;
            case 9:
                nc.b_2.c((m0) this.first, disposable);
                return;
            case 10:
                nc.b_2.e((tc.t_2) this.second, disposable);
                return;
            case 18:
                ((SingleObserver) this.first).onSubscribe(disposable);
                return;
            case 19:
                ((SingleObserver) this.first).onSubscribe(disposable);
                return;
            case 20:
                nc.b_2.c((l0_2) this.first, disposable);
                return;
            default:
                ((SingleObserver) this.first).onSubscribe(disposable);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 1:
                ((io.reactivex.CompletableObserver) this.second).onComplete();
                return;
            case 2:
                ((io.reactivex.CompletableObserver) this.first).onComplete();
                return;
            // Like onSuccess for kind 8, the action runs before completion is signalled, and its
            // failure becomes an onError in place of onComplete.
            case 8: {
                io.reactivex.MaybeObserver observer = (io.reactivex.MaybeObserver) this.first;
                try {
                    ((io.reactivex.functions.Action) ((tc.b_2) this.second).c).run();
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onComplete();
                return;
            }
            default:
                ((io.reactivex.MaybeObserver) this.first).onComplete();
                return;
        }
    }

    /**
     * Reverse of mapEnumToValue: looks the object up in the second map and throws on a miss.
     */
    public Enum toEnum(Object obj) throws GeneralSecurityException {
        Enum result = (Enum) ((Map) this.second).get(obj);
        if (result != null) {
            return result;
        }
        throw new GeneralSecurityException("Unable to convert object enum: " + obj);
    }

    /**
     * Only second is set here; first stays null until assigned, and toString for kind 17 prints
     * its first slot.
     */
    public Dispatcher(x.e_2 round) {
        this.kind = 17;
        this.second = round;
    }

    /**
     * The future is passed to sf.b_2.r with the label "future" before it is stored; cancelTask
     * relies on the task and future set here.
     */
    public Dispatcher(m1_2 task, ScheduledFuture scheduledFuture) {
        this.kind = 24;
        this.first = task;
        sf.b_2.r(scheduledFuture, "future");
        this.second = scheduledFuture;
    }

    public Dispatcher(Object firstValue, Object secondValue, int kind, boolean flag) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Kind 14 starts from the shared w8.a_2.c: its long array is copied at length 10, so writes
     * here leave the source's array untouched.
     */
    public Dispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 14: {
                Dispatcher source = w8.a_2.c;
                this.first = new v2_2((v2_2) source.first);
                this.second = Arrays.copyOf((long[]) source.second, 10);
                return;
            }
            case 15:
                return;
            case 25:
                this.first = new AtomicReference<>();
                this.second = new androidx.collection.ArrayMap(0);
                return;
            default:
                this.first = new MutableLiveData();
                this.second = new c3.k_2();
                // The holder is seeded at once with r2.s_2.zo through updateState, so construction
                // already queues a main-thread post.
                updateState(r2.s_2.zo);
                return;
        }
    }

    /**
     * Kind 12 prepares the lazy backend registry, with second null meaning not yet built; other
     * kinds store Resources and the package that owns a known string, which getStringResource then
     * searches.
     */
    public Dispatcher(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.second = null;
                this.first = context;
                return;
            default: {
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                this.first = resources;
                this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            }
        }
    }

    public Dispatcher(ne.f_2 primary, ne.b_2 secondary) {
        this.kind = 11;
        ne.d_2 firstDefault = ne.d_2.i;
        ne.e_2 secondDefault = ne.e_2.i;
        this.first = primary;
        this.second = secondary;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 5:
                io.reactivex.functions.BiFunction combiner = (io.reactivex.functions.BiFunction) this.first;
                return combiner.apply(this.second, obj);
            // The selector's result must be non-null; it is then wrapped as a Flowable and made to
            // observe on the f0_2 in second.
            case 6: {
                Flowable flowable = (Flowable) obj;
                Object apply = ((io.reactivex.functions.Function) this.first).apply(flowable);
                Object publisher = apply;
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(publisher, "The selector returned a null Publisher");
                return Flowable.fromPublisher((org.reactivestreams.Publisher) publisher).observeOn((Scheduler) this.second);
            }
            // Maps obj to a source, rejects null, and wraps the source in a y0_2 together with an
            // rc.v_2 that carries the combiner from first and the original obj.
            default: {
                Object source = ((io.reactivex.functions.Function) this.second).apply(obj);
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(source, "The mapper returned a null ObservableSource");
                y0_2 result = new y0_2((ObservableSource) source, new rc.v_2((io.reactivex.functions.BiFunction) this.first, obj, 11, false), 3);
                return result;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Prints the first nine entries of h between brackets, followed by the object itself;
            // with first null this gives "[ ] null".
            case 17: {
                x.g_2 variable = (x.g_2) this.first;
                String str = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        str = str + ((x.g_2) this.first).h[i] + " ";
                    }
                }
                return str + "] " + (x.g_2) this.first;
            }
            case 23:
                return (String) this.first;
            default:
                return super.toString();
        }
    }
}
