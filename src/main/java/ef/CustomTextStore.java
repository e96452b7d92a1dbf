/*
 * The app's preference store (default SharedPreferences): the list of recently chosen texts
 * (title and content, newest first), the practice position, the chosen font, and the register
 * level that purchases set (0 none, 1 ad removal, 2 premium).
 */
package ef;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norrofen.lianzi.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import ui.util.StringMatcher;

public final class CustomTextStore {
    private static final String KEY_RECENT_TEXTS = "recent_texts";
    private static final int MAX_RECENT_TEXTS = 20;

    private CustomTextStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Entries are String[]{title, content}, newest first. */
    public static ArrayList<String[]> getRecentTexts(Context context) {
        ArrayList<String[]> texts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(KEY_RECENT_TEXTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONArray entry = array.getJSONArray(i);
                texts.add(new String[]{entry.optString(0, ""), entry.optString(1, "")});
            }
        } catch (JSONException e) {
            texts.clear();
        }
        return texts;
    }

    /** Puts the text at the head of the recent list, dropping an older entry with the same content. */
    public static void saveSelectedText(Context context, String title, String content) {
        ArrayList<String[]> texts = getRecentTexts(context);
        texts.removeIf(new StringMatcher(content == null ? "" : content, 0));
        texts.add(0, new String[]{title == null ? "" : title, content == null ? "" : content});
        JSONArray array = new JSONArray();
        for (int i = 0; i < texts.size() && i < MAX_RECENT_TEXTS; i++) {
            array.put(new JSONArray().put(texts.get(i)[0]).put(texts.get(i)[1]));
        }
        prefs(context).edit().putString(KEY_RECENT_TEXTS, array.toString()).apply();
    }

    public static void saveLastPracticeIndex(Context context, int index) {
        prefs(context).edit().putInt("last_practice_index", index).apply();
    }

    public static void savePracticePosition(Context context, int index) {
        saveLastPracticeIndex(context, index);
    }

    public static String getFontName(Context context) {
        return prefs(context).getString("font", context.getString(R.string.default_font_name));
    }

    public static String getCurrentFontName(Context context) {
        return getFontName(context);
    }

    public static void setRegisterLevel(Context context, int level) {
        prefs(context).edit().putInt("register_level", level).apply();
    }

    private static int registerLevel(Context context) {
        return prefs(context).getInt("register_level", 0);
    }

    public static boolean isAdsRemoved(Context context) {
        return registerLevel(context) >= 1;
    }

    public static boolean isAdFree(Context context) {
        return isAdsRemoved(context);
    }

    public static boolean isPremiumUnlocked(Context context) {
        return registerLevel(context) >= 2;
    }

    public static boolean hasPurchased(Context context) {
        return isPremiumUnlocked(context);
    }

    public static boolean isAllFontsUnlocked(Context context) {
        return isPremiumUnlocked(context);
    }

    /** The about page names the version type once anything has been bought. */
    public static boolean shouldShowVersionType(Activity activity) {
        return registerLevel(activity) > 0;
    }
}
