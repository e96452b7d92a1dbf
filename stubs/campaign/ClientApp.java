/*
 * Compile-only stand-in for Firebase In-App Messaging's ClientAppInfo proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package campaign;

import com.google.protobuf.x_2;

public class ClientApp {
    public static x_2 newBuilder() {
        return new x_2();
    }

    public static void setAppId(ClientApp app, String value) {
    }

    public static void setInstallationId(ClientApp app, String value) {
    }

    public static void setInstallationToken(ClientApp app, String value) {
    }
}
