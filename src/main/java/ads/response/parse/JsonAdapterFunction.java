/*
 * Turns a class-name string into a lookup against a held JSON object, so it can be passed wherever
 * a unary function is expected.
 */
package ads.response.parse;

import ads.response.parse.s8_2;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.UnaryOperator;

public final class JsonAdapterFunction implements UnaryOperator {
    public JsonAdapterFunction(ae.p_2 adapterData) {
        this.adapterData = adapterData;
    }

    @Override
    public final Object apply(Object obj) {
        String className = (String) obj;
        List list = ads_mobile_sdk.h1_2.B0;
        // The holder's field a must be a Gson JsonObject; it and the name go to s8_2.i, and that
        // result is returned unchanged.
        return s8_2.i((JsonObject) this.adapterData.a, className);
    }

    public final ae.p_2 adapterData;
}
