/*
 * A protobuf-lite Builder that adds nothing, constructed with the given message as its default
 * instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GeneratedMessageWrapper extends Builder {
    public GeneratedMessageWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
