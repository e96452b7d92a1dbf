/*
 * Compile-only stand-in for Dagger's DoubleCheck (memoizing provider).
 * Only library-internal code that nothing in the app starts uses it.
 */
package memo;

import inject.Provider;

public final class Memoizer implements Provider {
    private final Object delegate;
    private Object value;
    private boolean done;

    private Memoizer(Object delegate) {
        this.delegate = delegate;
    }

    public static Provider memoize(Object delegate) {
        return delegate instanceof Memoizer ? (Provider) delegate : new Memoizer(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = delegate instanceof Provider ? ((Provider) delegate).get() : delegate;
            done = true;
        }
        return value;
    }
}
