/*
 * Compile-only stand-in for gRPC's ProtoLiteUtils.MessageMarshaller.
 * Only library-internal code that nothing in the app starts uses it.
 */
package protolite;

public class ProtoMarshaller {
    public ProtoMarshaller(Object defaultInstance) {
    }
}
