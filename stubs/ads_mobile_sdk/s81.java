/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The coroutine block that initializes the SDK (through the loader y81) and then tells the
 * listener; it runs when started, e.g. by BuildersKt.launch or runBlocking.
 */
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class s81 implements Function2<Object, Object, Object> {
    private final y81 initializer;
    private final OnAdapterInitializationCompleteListener listener;

    public s81(y81 initializer, OnAdapterInitializationCompleteListener listener, Object continuation) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        listener.onAdapterInitializationComplete(initializer.initialize());
        return Unit.INSTANCE;
    }
}
