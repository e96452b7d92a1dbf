/*
 * Static string helpers (joining parts, trimming a file extension).
 */
package strings;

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
}
