// Stand-in: Xiaomi GetApps' install-referrer client, which the registry does not serve and which the
// attribution SDK links against. The GetApps store can't be had here, so every connection reports the
// feature as not supported and no referrer is ever read.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    /** Response code of a setup that found no GetApps store on the device. */
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {}

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {}

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service is not connected");
    }

    public static final class Companion {
        private Companion() {}

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
