/*
 * Decides once, at construction, whether Firebase data collection is on by default for one
 * persistence key, and keeps the answer in an immutable flag. A value stored in the key-specific
 * shared preferences wins. Otherwise the app manifest meta-data entry of the same name is used. If
 * neither exists, or the package lookup fails, the flag stays true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

public final class DataCollectionSettings {
    public final boolean dataCollectionEnabled;

    public DataCollectionSettings(Context context, String persistenceKey) {
        super();
        // Preferences are read from device-protected storage, so they remain readable before the
        // user unlocks the device.
        context = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        boolean enabled = true;
        // contains separates "never stored" from "stored false". Only an absent entry falls
        // through to the manifest.
        if(preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager != null) {
                    // Flag 0x80 (GET_META_DATA) is required for metaData to be filled. Without it,
                    // the manifest entry would never be seen.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0x80);
                    if(applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        // Both checks are needed: metaData is null when the manifest has no
                        // entries, and getBoolean would return false for a missing key rather than
                        // the true default.
                        if(metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            }
            catch(PackageManager.NameNotFoundException ignored) {
                // keep the default
            }
        }

        this.dataCollectionEnabled = enabled;
    }

}
