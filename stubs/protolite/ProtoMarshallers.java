/*
 * Compile-only stand-in for gRPC's ProtoLiteUtils.
 * Only library-internal code that nothing in the app starts uses it.
 */
package protolite;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoMarshallers {
    public static ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
}
