/*
 * Turns a class-name string into a lookup against a held JSON object, so it can be passed wherever
 * a unary function is expected.
 */
package ads.response.parse;

import ads.response.parse.AdResponseParser;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.UnaryOperator;

public final class JsonAdapterFunction implements UnaryOperator {
    public JsonAdapterFunction(kotlin.jvm.internal.Ref.ObjectRef adapterData) {
        this.adapterData = adapterData;
    }

    @Override
    public final Object apply(Object obj) {
        String className = (String) obj;
        List list = ads_mobile_sdk.h1_2.B0;
        // The holder's element must be a Gson JsonObject; it and the name go to getAdapterClassName, and that
        // result is returned unchanged.
        return AdResponseParser.getAdapterClassName((JsonObject) this.adapterData.element, className);
    }

    public final kotlin.jvm.internal.Ref.ObjectRef adapterData;
}
