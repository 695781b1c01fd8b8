package injection;

import javax.inject.Provider;

/**
 * A {@link Provider} that caches the value of another {@link Provider} with double-checked locking.
 * It fails when the delegate is invoked recursively and returns a different result.
 */
public final class ScopedProvider implements Provider {
    public static final Object EMPTY = new Object();

    public volatile Provider delegate;
    public volatile Object value = EMPTY;

    public ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@link ScopedProvider} that caches the value from the given delegate provider.
     */
    public static Provider of(Provider delegate) {
        // A ScopedProvider already caches, so it is returned as it is rather than wrapped in a
        // second lock and cache.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == EMPTY) {
            synchronized (this) {
                result = value;
                if (result == EMPTY) {
                    // The lock is reentrant, so the delegate can call get() again on this thread
                    // and store a value before this line returns.
                    result = delegate.get();
                    // A value stored by such a recursive call is accepted only if it is the same
                    // instance; otherwise the call throws.
                    Object currentValue = value;
                    boolean isEmpty = currentValue != EMPTY;
                    if (isEmpty && currentValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively "
                                + "returning different results: " + currentValue + " & " + result
                                + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    // Once value is set, no later call reads delegate.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
