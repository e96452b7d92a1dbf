/*
 * Checks CustomTextStore against the Robolectric application context: how saved texts form the
 * recent list, and what register level 1 turns on.
 */
package ef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CustomTextStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recentTextsAreNewestFirstWithOneEntryPerContent() {
        CustomTextStore.saveSelectedText(context, "静夜思", "床前明月光");
        CustomTextStore.saveSelectedText(context, "春晓", "春眠不觉晓");
        // Same content as the first save under a new title, so it replaces that entry rather than
        // adding a third.
        CustomTextStore.saveSelectedText(context, "李白", "床前明月光");
        ArrayList<String[]> recent = CustomTextStore.getRecentTexts(context);
        // Three saves give two entries: the duplicate content collapses, and the latest save moves
        // to the front.
        assertEquals(2, recent.size());
        assertEquals("李白", recent.get(0)[0]);
        assertEquals("床前明月光", recent.get(0)[1]);
        // The first save was absorbed by the third, so this is the only other entry.
        assertEquals("春晓", recent.get(1)[0]);
    }

    // Level 2 (premium) is checked through the font chooser; level 1 removes ads only.
    @Test
    public void adRemovalLevelLeavesFontsLocked() {
        assertFalse(CustomTextStore.isAdFree(context));
        // Setting level 1 is the only step between the two ad-free checks, so it alone flips
        // isAdFree.
        CustomTextStore.setRegisterLevel(context, 1);
        assertTrue(CustomTextStore.isAdFree(context));
        assertFalse(CustomTextStore.isAllFontsUnlocked(context));
    }
}
