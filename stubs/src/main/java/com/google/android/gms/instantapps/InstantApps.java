// Stand-in for InstantApps of Google Play services' instant apps library
// (com.google.android.gms:play-services-instantapps, which the registry does not serve): answers
// whether the app runs as an instant app from the platform's own PackageManager.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context.getApplicationContext());
    }
}
