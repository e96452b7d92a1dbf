package app.proto;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class GeneratedMessageWrapper extends x_2 {
    public GeneratedMessageWrapper(z_2 message) {
        super(message);
    }
}
