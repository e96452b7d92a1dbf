/*
 * A q4_2 that reports no class as supported; callers must check a first, because b always throws
 * IllegalStateException.
 */
package ads.response.parse;

import ads.response.parse.q4_2;
import ads.response.parse.x3_2;

public final class NullRegistry implements q4_2 {
    @Override
    public final boolean a(Class cls) {
        return false;
    }

    @Override
    public final x3_2 b(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
