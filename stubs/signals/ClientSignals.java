/*
 * Compile-only stand-in for Firebase In-App Messaging's ClientSignals proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package signals;

import com.google.protobuf.x_2;

public class ClientSignals {
    public static x_2 newBuilder() {
        return new x_2();
    }

    public static void setPlatformVersion(ClientSignals signals, String value) {
    }

    public static void setLanguageCode(ClientSignals signals, String value) {
    }

    public static void setTimeZone(ClientSignals signals, String value) {
    }

    public static void setAppVersion(ClientSignals signals, String value) {
    }
}
