/*
 * Compile-only stand-in for gRPC's MethodDescriptor.
 * Only library-internal code that nothing in the app starts uses it.
 */
package method;

import protolite.ProtoMarshaller;

public class MethodSpec {
    public MethodSpec(String fullName, ProtoMarshaller request, ProtoMarshaller response) {
    }

    public static String fullName(String service, String method) {
        return service + "/" + method;
    }
}
