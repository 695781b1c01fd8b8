/*
 * Caches the first result of a wrapped provider using double-checked locking: once set, the
 * unsynchronized read of the volatile instance returns it without locking. The UNINITIALIZED
 * sentinel, not null, marks the empty state, so a null result is cached too.
 */
package inject;

import provider.Provider2;

public final class DoubleCheck implements Provider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider2 delegate;

    public DoubleCheck(DelegateProvider delegateProvider) {
        this.delegate = delegateProvider;
    }

    public static Provider2 wrap(DelegateProvider delegateProvider) {
        if ((Object) delegateProvider instanceof DoubleCheck) {
            return delegateProvider;
        }
        return new DoubleCheck(delegateProvider);
    }

    @Override
    public final Object get() {
        Object temp = this.instance;
        Object sentinel = UNINITIALIZED;
        if (temp == sentinel) {
            synchronized (this) {
                temp = this.instance;
                if (temp == sentinel) {
                    // If this throws, instance and delegate stay unchanged, so a later get tries
                    // again.
                    temp = this.delegate.get();
                    Object current = this.instance;
                    // A reentrant get from inside delegate.get may already have stored a value; a
                    // different one throws, and the same one is accepted.
                    boolean z = current != sentinel;
                    if (z && current != temp) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + temp + ". This is likely due to a circular dependency.");
                    }
                    this.instance = temp;
                    this.delegate = null;
                }
            }
        }
        return temp;
    }
}
