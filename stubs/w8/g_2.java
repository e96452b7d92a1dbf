/*
 * Compile-only stand-in for Tink's EnumTypeProtoConverter.Builder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package w8;

import java.util.Map;

public class g_2 {
    public Map a;
    public Map b;
}
