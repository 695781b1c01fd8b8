/*
 * Declares shared API descriptors, each an EglCore built from a display name, a builder object and
 * a ClientKey of its own. The credentials and sign-in descriptors are built here, while PROXY_API
 * reuses the instance that ProxyApi holds.
 */
package app.auth;

import client.ClientKey;

import core.EglCore;

public abstract class AuthApis {

    private static final ClientKey CREDENTIALS_CLIENT_KEY = new ClientKey();

    private static final ClientKey GOOGLE_SIGN_IN_CLIENT_KEY = new ClientKey();

    private static final com.google.android.gms.auth.api.accounttransfer.b CREDENTIALS_CLIENT_BUILDER =
            new com.google.android.gms.auth.api.accounttransfer.b(2);

    private static final com.google.android.gms.auth.api.accounttransfer.b GOOGLE_SIGN_IN_CLIENT_BUILDER =
            new com.google.android.gms.auth.api.accounttransfer.b(3);

    public static final EglCore PROXY_API = ProxyApi.proxyApi;

    /**
     * The key and builder fields above must stay declared before this line, because static fields
     * initialize in textual order and moving them lower would pass null here.
     */
    public static final EglCore CREDENTIALS_API = new EglCore("Auth.CREDENTIALS_API", CREDENTIALS_CLIENT_BUILDER, CREDENTIALS_CLIENT_KEY);

    public static final EglCore GOOGLE_SIGN_IN_API = new EglCore("Auth.GOOGLE_SIGN_IN_API", GOOGLE_SIGN_IN_CLIENT_BUILDER, GOOGLE_SIGN_IN_CLIENT_KEY);

}
