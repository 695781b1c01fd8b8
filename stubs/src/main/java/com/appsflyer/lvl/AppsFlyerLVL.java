// Stand-in: AppsFlyer's optional licence-verification module (AppsFlyerLVL), which the registry does
// not serve and which the attribution SDK links against. Google Play's licensing service can't be had
// here, so every check is refused through the listener.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    /** What a licence check reports. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    /** Asks for the app's licence response; here the licensing service is never reachable. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Play licensing service unavailable"));
    }
}
