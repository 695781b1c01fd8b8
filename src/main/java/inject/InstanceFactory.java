/*
 * A provider that returns the object given at construction on every get, null included.
 */
package inject;

public final class InstanceFactory implements DelegateProvider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
