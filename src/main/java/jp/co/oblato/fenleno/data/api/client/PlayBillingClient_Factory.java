package jp.co.oblato.fenleno.data.api.client;

import android.content.Context;

import inject.Provider2;

/**
 * This factory never caches: every get() builds a new PlayBillingClient.
 */
public final class PlayBillingClient_Factory implements Provider2<PlayBillingClient> {
    private final Provider2<Context> contextProvider;

    public PlayBillingClient_Factory(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlayBillingClient get() {
        // The Context is fetched from its provider on each call.
        return newInstance(this.contextProvider.get());
    }

    public static PlayBillingClient_Factory create(Provider2<Context> contextProvider) {
        return new PlayBillingClient_Factory(contextProvider);
    }

    public static PlayBillingClient newInstance(Context context) {
        return new PlayBillingClient(context);
    }
}
