/*
 * Provider that builds a PlayBillingClient from the Context supplied by its injected provider.
 */
package jp.co.oblato.fenleno.data.api.client;

import android.content.Context;

import javax.inject.Provider;

public final class PlayBillingClient_Factory implements Provider<PlayBillingClient> {
    private final Provider<Context> contextProvider;

    public PlayBillingClient_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlayBillingClient get() {
        // Calls contextProvider.get() and constructs a new client on every call; nothing is
        // cached.
        return newInstance(this.contextProvider.get());
    }

    public static PlayBillingClient_Factory create(Provider<Context> contextProvider) {
        return new PlayBillingClient_Factory(contextProvider);
    }

    /**
     * Static path that builds a client without needing a factory instance.
     */
    public static PlayBillingClient newInstance(Context context) {
        return new PlayBillingClient(context);
    }
}
