package injection;

import app.di2.DependencyProvider;
import inject.Provider;

/**
 * A {@link Provider} that caches the value of another {@link Provider} without locking.
 */
public final class SingletonProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object value = UNINITIALIZED;

    public SingletonProvider(DependencyProvider delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@link SingletonProvider} that caches the value from the given delegate provider,
     * or the delegate itself when it already caches its value.
     */
    public static Provider of(DependencyProvider delegate) {
        // Both caching provider types are returned as they are rather than wrapped again.
        return (Object) delegate instanceof SingletonProvider || (Object) delegate instanceof ScopedProvider ? delegate : new SingletonProvider(delegate);
    }

    @Override
    public final Object get() {
        // There is no lock, so two threads can both call the delegate; the last write to value
        // wins.
        Object result = value;
        if (result == UNINITIALIZED) {
            Provider delegate1 = this.delegate;
            // value is written before delegate is cleared, so a null delegate means value is
            // already set.
            if (delegate1 == null) {
                return value;
            }
            result = delegate1.get();
            this.value = result;
            this.delegate = null;
        }
        return result;
    }
}
