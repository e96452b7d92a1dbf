/*
 * Static string helpers (joining parts, trimming a file extension) and one view-state helper.
 */
package strings;

import android.view.View;
import android.view.ViewGroup;

public final class FontNameUtil {
    private FontNameUtil() {
    }

    /** s without its last n characters, from start: dropLast(4, 0, "kaishu.ttf") is "kaishu". */
    public static String dropLast(int n, int start, String s) {
        return s.substring(start, s.length() - n);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }

    public static String joinParts(String a, String b) {
        return a + b;
    }

    public static String joinParams(String a, String b) {
        return a + b;
    }

    public static String appendAndClose(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Puts a view into a final state: 1 removed from its parent, 2 visible, 3 gone, 4 invisible. */
    public static void applyViewState(View view, int state) {
        switch (state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
