/*
 * Compile-only stand-in for androidx.core's package-private ActivityRecreator: its reflective handles.
 * Only library-internal code that nothing in the app starts uses it.
 */
package recreate;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method relaunchMethod;
    public static Method performStopMethod;
    public static Method performStopMethodCompat;
    public static Field tokenField;
    public static Field mainThreadField;
}
