package app.update.task;

/**
 * Caches the first value from the wrapped provider, so every get() on this wrapper returns that
 * same object.
 */
public final class DoubleCheckProvider implements Provider2 {

    /**
     * Marker object used for instances which have not yet been initialized.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Provider which is asked once to create the instance; cleared afterwards.
     */
    public volatile Provider2 provider;

    /**
     * Cached instance from the provider. Default to UNINITIALIZED.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider2 provider)
    {
        this.provider = provider;
    }

    @Override
    public final Object get()
    {
        // Fast path: once set, the instance is read through the volatile field without taking the
        // lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the instance
                // since the first check.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // provider.get() can re-enter this get() on the same thread because the lock
                    // is reentrant. If that inner call stored a different value, fail rather than
                    // hand out two instances.
                    Object current = instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;

                    // Null out the reference to the provider. We are never going to need it again, so we can make it eligible
                    // for GC.
                    provider = null;
                }
            }
        }
        return result;
    }

    /**
     * Returns a {@link DoubleCheckProvider} wrapping the specified {@code Provider2}.
     */
    public static Provider2 wrap(Provider2 provider)
    {

        // Wrapping again would only add a second cache layer around the same value.
        if (provider instanceof DoubleCheckProvider) return provider;
        return new DoubleCheckProvider(provider);

    }
}
