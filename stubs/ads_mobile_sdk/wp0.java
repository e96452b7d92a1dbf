/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The coroutine block that warms up WebView at start; the stand-in shows no web content, so it
 * has nothing to warm up and returns at once.
 */
package ads_mobile_sdk;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class wp0 implements Function2<Object, Object, Object> {
    public wp0(Context context, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
