/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): the animation handler.
 * Only library-internal code that nothing in the app starts uses it.
 */
package animation;

import androidx.collection.SimpleArrayMap;
import com.google.android.gms.internal.measurement.s4_2;
import holders.ExportHelper;
import java.util.ArrayList;

public class FrameScheduler {
    public FrameDispatcher dispatcher;
    public final ArrayList animations = new ArrayList();
    public final SimpleArrayMap delayedStartTimes = new SimpleArrayMap();
    public boolean listDirty;
    public float durationScale = 1.0F;
    public s4_2 scaleListenerHolder;
    public ExportHelper choreographerHolder;
    public Runnable frameRunnable;
}
