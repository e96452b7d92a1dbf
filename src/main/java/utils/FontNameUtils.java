/*
 * Static helpers for font rows (pen type and character set values and labels), custom text input
 * and the network state.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.norrofen.lianzi.R;

public final class FontNameUtils {
    /** Longest title taken from the content when no title is typed. */
    public static final int TITLE_LENGTH = 10;

    private FontNameUtils() {
    }

    /** The stored pen type ("毛笔" or "硬笔"), trimmed; null stays null. */
    public static String penTypeOf(String penType) {
        return penType == null ? null : penType.trim();
    }

    public static String normalizePenType(String penType) {
        return penTypeOf(penType);
    }

    public static String penTypeName(String penType) {
        return penTypeOf(penType);
    }

    /** The stored character set ("简体" or "简繁"), trimmed; null stays null. */
    public static String charSetOf(String charSet) {
        return charSet == null ? null : charSet.trim();
    }

    /** The shown label of a character set; unknown values show as they are, null as "". */
    public static String describeCharSet(Context context, String charSet) {
        String value = charSetOf(charSet);
        if ("简体".equals(value)) {
            return context.getString(R.string.char_set_simplified);
        }
        if ("简繁".equals(value)) {
            return context.getString(R.string.char_set_both);
        }
        return value == null ? "" : value;
    }

    public static String charSetLabel(Context context, String charSet) {
        return describeCharSet(context, charSet);
    }

    /** Typed text without leading and trailing white space. */
    public static String cleanText(String text) {
        return text == null ? "" : text.trim();
    }

    /** Text for a preview: null becomes "", and white space at both ends is dropped. */
    public static String normalizeContent(String content) {
        return cleanText(content);
    }

    /** Counts the characters that can be written: letters and digits, not spaces or punctuation. */
    public static int countCharacters(String text) {
        int count = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.isLetterOrDigit(text.charAt(i))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The typed title, or else the start of the content. */
    public static String resolveTitle(String title, String content) {
        String typed = cleanText(title);
        if (!TextUtils.isEmpty(typed)) {
            return typed;
        }
        String text = cleanText(content);
        return text.length() > TITLE_LENGTH ? text.substring(0, TITLE_LENGTH) : text;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
