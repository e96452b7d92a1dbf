package ui.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypefaceCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // A font row's name loads its bundled asset, and the name with ".ttf" shares the cache entry.
    @Test
    public void loadsBundledFontByNameAndCachesIt() {
        Typeface typeface = TypefaceCache.loadTypeface(context, "yanti_fj");
        assertNotNull(typeface);
        assertSame(typeface, TypefaceCache.loadTypeface(context, "yanti_fj.ttf"));
    }

    // A name with no asset gives null, so callers can fall back to the default font.
    @Test
    public void missingFontGivesNull() {
        assertNull(TypefaceCache.loadTypeface(context, "no_such_font"));
    }
}
