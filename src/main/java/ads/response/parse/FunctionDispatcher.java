/*
 * A j8.g_2 function whose kind picks one of twelve static converters; most take a Throwable, and
 * the others take a raw Object, an x6_2, an m7_2, an f8_2, a Boolean or a List.
 */
package ads.response.parse;

import ads_mobile_sdk.o93;
import ads_mobile_sdk.oa2;
import ads_mobile_sdk.ps2;
import ads_mobile_sdk.r01;
import ads_mobile_sdk.ts2;
import ads_mobile_sdk.y92;
import ads_mobile_sdk.zw2;

import ads.response.parse.f8_2;
import ads.response.parse.m7_2;
import ads.response.parse.x6_2;

import java.util.List;

public final class FunctionDispatcher implements j8.g_2 {
    /**
     * kind is fixed at construction; any value outside 0 to 10 falls through to zw2.a.
     */
    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to the type the chosen branch expects, so a mismatched input throws
        // ClassCastException before any converter runs.
        switch(this.kind) {
            case 0:
                return o93.a((Throwable) obj);
            case 1:
                // Case 1 passes the object without a cast, so the compiler picks the Object
                // overload of o93.a.
                return o93.a(obj);
            case 2:
                return o93.a((x6_2) obj);
            case 3:
                return o93.a((m7_2) obj);
            case 4:
                return oa2.a((f8_2) obj);
            case 5:
                return ps2.a((Throwable) obj);
            case 6:
                return ps2.b((Boolean) obj);
            case 7:
                return r01.a((List) obj);
            case 8:
                return ts2.a((Throwable) obj);
            case 9:
                return y92.a((Throwable) obj);
            case 10:
                return y92.b((Throwable) obj);
            default:
                return zw2.a((Throwable) obj);
        }
    }

    public final int kind;
}
