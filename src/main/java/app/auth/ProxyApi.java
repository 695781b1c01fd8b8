/*
 * Holds the proxy descriptor, an EglCore built from a name, its own builder and its own key;
 * AuthApis exposes this same instance as PROXY_API.
 */
package app.auth;

import client.ClientKey;

import core.EglCore;

public abstract class ProxyApi {

    private static final ClientKey PROXY_CLIENT_KEY = new ClientKey();

    private static final com.google.android.gms.auth.api.accounttransfer.b PROXY_CLIENT_BUILDER =
            new com.google.android.gms.auth.api.accounttransfer.b(4);

    public static final EglCore proxyApi = new EglCore("Auth.PROXY_API", PROXY_CLIENT_BUILDER, PROXY_CLIENT_KEY);
}
