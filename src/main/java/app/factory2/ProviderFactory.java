/*
 * Builds one of two objects depending on variant. Variant 0 makes a ContextWorker from a context,
 * an entry store and a work config. Any other value makes a CameraIdHolder from an executor, an
 * entry store, a BaseGiftDialogFragment and an AccessGuard. Each get call pulls fresh values from
 * the four injected providers and returns a new instance.
 */
package app.factory2;

import android.content.Context;

import java.util.concurrent.Executor;

import app.clock.TimeSource;
import app.provider.Provider2;
import app.store.EntryStore;
import app.sync.AccessGuard;
import app.work.BaseGiftDialogFragment;
import app.work.CameraIdHolder;
import app.work.ContextWorker;
import app.work.WorkConfig;
import inject.DelegateProvider;

public final class ProviderFactory implements DelegateProvider {
    /**
     * Chosen once in the constructor. It fixes both which object get builds and how each
     * provider's result is cast.
     */
    public final int variant;

    public final Provider2 sourceProvider;

    public final Provider2 storeProvider;

    public final Provider2 dependencyProvider;

    public final Provider2 auxiliaryProvider;

    public ProviderFactory(Provider2 sourceProvider, Provider2 storeProvider, DelegateProvider dependencyProvider, Provider2 auxiliaryProvider, int variant) {
        super();
        this.variant = variant;
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
        this.dependencyProvider = dependencyProvider;
        this.auxiliaryProvider = auxiliaryProvider;
    }

    @Override  // app.provider.Provider2
    public final Object get() {
        switch(this.variant) {
            case 0: {
                // Each cast throws ClassCastException if a provider yields an object of the wrong
                // type for this variant.
                Context context = (Context)this.sourceProvider.get();
                EntryStore store = (EntryStore)this.storeProvider.get();
                WorkConfig config = (WorkConfig)this.dependencyProvider.get();
                // resolved, but not passed on to the created instance
                TimeSource timeSource = (TimeSource)this.auxiliaryProvider.get();
                return new ContextWorker(context, store, config);
            }
            // Reached by every variant other than 0, negative values included.
            default: {
                return new CameraIdHolder(((Executor)this.sourceProvider.get()), ((EntryStore)this.storeProvider.get()), ((BaseGiftDialogFragment)this.dependencyProvider.get()), ((AccessGuard)this.auxiliaryProvider.get()));
            }
        }
    }
}
