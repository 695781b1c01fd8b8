// Stand-in for PackageManagerCompat of com.google.android.gms:play-services-instantapps (not
// served by the registry): the instant-app check, made by the platform's PackageManager.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class PackageManagerCompat {
    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
