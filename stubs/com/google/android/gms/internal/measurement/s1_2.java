/*
 * Compile-only stand-in for a measurement SDK internal task (getter into a receiver).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

public class s1_2 implements Runnable {
    public final s0_2 receiver;

    public s1_2(i1_2 client, s0_2 receiver, int kind) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(null);
    }
}
