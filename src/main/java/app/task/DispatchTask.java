/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an integer
 * kind and a payload object, and run switches on kind, casting the payload to the type that branch
 * expects. Both fields are fixed at construction, so the scrolling and task-loop branches can
 * resubmit this same instance. A payload that does not match its kind fails with a
 * ClassCastException inside run.
 */
package app.task;

import ac.j;

import ae.h_2;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.work.Worker;

import f0.v_2;

import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import app.event.k1_2;

import o.u1;

import app.task.a_2;

import q6.l_2;

import qf.m0;
import qf.n0_2;
import qf.x0_2;

import r0.y0_2;

import r2.m_2;

import app.dispatch.i_2;
import app.dispatch.k_2;
import app.dispatch.t_2;
import app.dispatch.w_2;

import sc.o8_2;
import sc.v1_2;

import vc.c1_2;
import vc.y5_2;

import x0.g_2;

import io.grpc.Metadata;

import zb.c0_2;
import zb.d2_2;
import zb.f2_2;
import zb.g0_2;
import zb.g2_2;
import zb.j0_2;
import zb.j1_2;
import zb.o2_2;
import zb.q2_2;
import zb.s3;
import zb.u3;
import zb.w1_2;
import zb.w2_2;
import zb.z1_2;
import zb.z3_2;

public final class DispatchTask implements Runnable {
    public final Object payload;
    public final int kind;

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final a_2 wl = (a_2) this.payload;
				// The check, the release and the possible state change all happen under wl.a, so
				// another holder of that lock never sees them half done.
				synchronized (wl.a) {
                            if (wl.b()) {
                                Log.e("WakeLock", String.valueOf(wl.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                                wl.d();
                                // b() is checked again after d(), so c is set to 1 and e() is
                                // called only when b() still holds after the release.
                                if (wl.b()) {
                            wl.c = 1;
                            wl.e();
                        }
                    }
                    }
                    break;
            case 1:
                synchronized (((l_2)this.payload).c) {
                            ((q6.b_2) ((l_2)this.payload).d).a();
                }
                            break;
            case 2:
                var request = (x0_2)this.payload;
                request.m = request.p;
                request.p = null;
                var openTask = new n0_2(request, 1);
                request.d(new m0(request, openTask, 2), "fireOpenConnection");
                break;
            case 3:
                var worker = (Worker)this.payload;
				// Both outcomes go to worker.f: the value from g() through j and any Throwable
				// through k, so nothing escapes run.
				try {
                    m_2 r = worker.g();
                    worker.f.j(r);
                }
                        catch(Throwable e) {
                    worker.f.k(e);
                }
                    break;
			case 4:
				k_2 target = (k_2)this.payload;
				target.e();
				break;
			case 5:
				k1_2 holder = (k1_2)this.payload;
				com.google.android.gms.common.api.Api.Client client = ((k_2)holder.b_3).b_3;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            case 6:
                ((t_2)this.payload).h.e(new com.google.android.gms.common.ConnectionResult(4, null, null));
                break;
            case 7:
                // Tasks built from the (i_2, w_2) constructor always throw.
                throw null;
            case 8:
                // The finally disposes d even when onComplete throws; case 10 follows the same
                // shape.
                try {
				    ((v1_2) this.payload).a.onComplete();
                } finally {
				    ((v1_2) this.payload).d.dispose();
                }
                break;
            case 9:
                ((o8_2)this.payload).c.cancel();
                break;
            case 10:
                try {
				    ((c1_2) this.payload).a.onComplete();
                } finally {
				    ((c1_2) this.payload).d.dispose();
                }
                break;
            case 11:
                ((y5_2)this.payload).c.dispose();
                break;
            case 12:
                g_2 rv = (g_2)this.payload;
				u1 list = rv.c;
                x0.a_2 scroller = rv.a;
                if(rv.o) {
                    // m marks a fresh start. e and f both take the current time, g is set to -1
                    // and h to 0.5, so the time limit below cannot fire yet.
                    if(rv.m) {
                        rv.m = false;
                        long start = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = start;
                        scroller.g = -1L;
                        scroller.f = start;
                        scroller.h = 0.5f;
                    }

                    // Scrolling stops once g is positive and the clock passes g plus i, or once
                    // rv.e() is false. Clearing o makes later runs do nothing.
                    if(scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !rv.e()) {
                        rv.o = false;
                        return;
                    }

                    if(rv.n) {
                        rv.n = false;
                        long downTime = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once each time n is
                        // set, and the event is recycled right after use.
                        MotionEvent cancelEvent = MotionEvent.obtain(downTime, downTime, 3, 0.0f, 0.0f, 0);
                        list.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    if(scroller.f == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }

                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(now);
                    long elapsed = now - scroller.f;
                    scroller.f = now;
                    // 4v(1-v) is a parabola that is 0 at v of 0 or 1 and peaks at 1 when v is 0.5.
                    // For example, with v at 0.5, 16 ms elapsed and d at 2, the list moves 16*1*2
                    // = 32; the int cast truncates toward zero.
                    int scrollDelta = (int)(elapsed * (value * 4f + -4f * value * value) * scroller.d);
                    rv.q.scrollListBy(scrollDelta);
                    WeakHashMap viewMap = y0_2.a;
                    // Reposting this same instance for the next animation frame keeps the scroll
                    // going until o is cleared.
                    list.postOnAnimation(this);
                }
                break;
            case 13:
                ye.a_2 task;
                while(true) {
                    // The runner lock is held only while taking the next task, and the task itself
                    // runs outside it. A null task ends the loop.
                    synchronized((ye.c_2)this.payload) {
                        task = ((ye.c_2)this.payload).c();
                    }

                    if(task == null) {
                        return;
                    }

                    ye.b_2 queue = task.c;
                    h_2.c(queue);
                    ye.c_2 taskRunner = (ye.c_2)this.payload;
                    boolean logTiming = ye.c_2.i.isLoggable(Level.FINE);
                    long startTime;
                    // Timing and the starting and finished logs happen only when FINE logging is
                    // on; otherwise startTime stays -1 and is never read.
                    if(logTiming) {
                        startTime = System.nanoTime();
                        ab.l_2.a(task, queue, "starting");
                    } else {
                        startTime = -1L;
                    }

                    try {
                        ye.c_2.a(taskRunner, task);
                    } catch(Throwable te) {
                        // Hands the loop to another thread before rethrowing.
                        try {
                            ((ThreadPoolExecutor) taskRunner.a.b).execute(this);
                            // The rethrow ends this thread's loop, while the resubmitted instance
                            // keeps draining tasks on the executor. The finally still logs how
                            // long the failed run took.
                            throw te;
                        } finally {
                            if(logTiming) {
                                ab.l_2.a(task, queue, h_2.k(ab.l_2.r(System.nanoTime() - startTime), "failed a run in "));
                            }
                        }
                    }
                    if(logTiming) {
                        ab.l_2.a(task, queue, h_2.k(ab.l_2.r(System.nanoTime() - startTime), "finished run in "));
                    }
                }
            case 14:
                zb.a_2 stream = (zb.a_2)this.payload;
                // Any throwable from this block, including the one rethrown below, is passed to
                // the stream's m instead of leaving run.
                try {
                    hc.b_2.c();
                    hc.a_2 marker;
                    try {
                        marker = hc.b_2.a;
                        marker.getClass();
                        q2_2 source = stream.a;
                        // m is raised by 2 and a() is called only while the source is open; a
                        // closed source is left untouched.
                        if(!source.isClosed()) {
                            source.m += 2L;
                            source.a();
                        }
                    }
                    catch(Throwable throwable1) {
                        // A second failure from reading the marker is attached as suppressed, so
                        // the first throwable is the one rethrown.
                        try {
                            hc.b_2.a.getClass();
                        }
                        catch(Throwable suppressed) {
                            throwable1.addSuppressed(suppressed);
                        }
                        throw throwable1;
                    }
                    marker.getClass();
                }
                catch(Throwable failure) {
                    ((j) stream).m(failure);
                }
                break;
            case 15:
                ((g0_2)this.payload).a.j();
                break;
            case 16:
                ((zb.m0)this.payload).a.a();
                break;
            case 17:
                zb.j1_2 s = (zb.j1_2)((zb.c0_2)this.payload).b;
                zb.o2_2 transport = s.q;
                // p and q are cleared before the close call, so the local transport is the only
                // reference used to shut it down with the address-change status.
                s.p = null;
                s.q = null;
                transport.b(io.grpc.Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                break;
            case 18:
                ((g2_2)((p5.j)this.payload).a_3).h();
                break;
            case 19:
                zb.g2_2 v = (zb.g2_2)this.payload;
				if(v.w != null) {
                    v.k(true);
                    j0_2 pending = v.D;
                    pending.g(null);
                    v.M.d(2, "Entering IDLE state");
                    v.r.d(io.grpc.ConnectivityState.IDLE);
                    Object[] watched = new Object[]{v.B, pending};

                    v_2 tracker = v.W;
                    tracker.getClass();
                    // If the set held by tracker contains B or pending, h() is called and run
                    // returns at the first match; if neither is present, the branch just breaks.
                    for(int index = 0; index < 2; ++index) {
                        Object candidate = watched[index];
                        if(((Set)tracker.a).contains(candidate)) {
                            v.h();
                            return;
                        }
                    }
                }
                break;
            case 20:
                zb.g2_2 channel = ((z1_2)this.payload).b;
                channel.m.d();
                if(channel.v) {
                    channel.u.h();
                }
                break;
            case 21:
                ((d2_2)this.payload).d.h();
                break;
            case 22:
                zb.j1_2 subchannel = ((f2_2)this.payload).f;
                io.grpc.Status status = zb.g2_2.d0;
                // The status d0 is not applied here; it is passed to a new c0_2 of kind 15, which
                // runs later on subchannel.j.
                subchannel.j.execute(new zb.c0_2(15, subchannel, status));
                break;
            case 23:
                ((zb.w2_2)this.payload).d.f();
                break;
            case 24:
                zb.w1_2 callStream = ((zb.w1_2)this.payload);
                if(!callStream.z) {
                    callStream.u.a();
                }
                break;
            case 25:
                s3 attempt = (s3)this.payload;
                zb.w1_2 owner = (zb.w1_2)attempt.c.c;
                u3 substream = attempt.b;
                Metadata.Key headerKey = zb.w1_2.E;
                owner.k(substream);
                break;
            // Any kind not matched above, including a negative one, ends up here and casts payload
            // to z3_2.
            default:
                ((z3_2)this.payload).h();
                break;
        }
    }

    public DispatchTask(i_2 owner, w_2 payload) {
        this.kind = 7;
        this.payload = payload;
    }
}
