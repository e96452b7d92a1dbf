/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Process-wide SDK state: b holds the component, c reads it lazily as an x80.
 */
package ads_mobile_sdk;

import kotlin.Lazy;

public final class aq0 {
    public static final ie1 b = new ie1();

    public static final Lazy<Object> c = new Lazy<Object>() {
        @Override
        public Object getValue() {
            synchronized (b) {
                if (b.a == null) {
                    throw new IllegalStateException("The Google Mobile Ads SDK is not initialized.");
                }
                return b.a;
            }
        }

        @Override
        public boolean isInitialized() {
            return b.b();
        }
    };

    private aq0() {
    }
}
