/*
 * Component factory with two modes picked by kind. Kind 0 derives a string from the app or device,
 * chosen by the kind of the binding held in source, and pairs it with key in a LibraryVersion. Any
 * other kind delegates to the wrapped Component's factory inside a Trace section named by key.
 */
package app.libraries;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import app.container.ComponentContainer;

import app.databinding.DialogMatchRequestedBinding;

import app.keys.Component;
import app.keys.ComponentFactory;

public final class VersionComponent implements ComponentFactory {
    public final int kind;
    public final String key;
    public final Object source;

    @Override
    public final Object create(ComponentContainer container) {
        int i = this.kind;
        String str = this.key;
        Object obj = this.source;
        switch (i) {
            case 0:
                ActivityStartLiveBinding activityStartLiveBinding = (ActivityStartLiveBinding) obj;
                Context context = (Context) container.get(Context.class);
                String installerPackageName;
                // Sub-kind 3 gives targetSdkVersion, 4 gives minSdkVersion, 5 gives a form factor
                // name, and any other value gives the installer package name. A targetSdkVersion
                // of 33 yields "33".
                switch (((DialogMatchRequestedBinding) activityStartLiveBinding).kind) {
                    case 3:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        installerPackageName = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 4:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion exists on ApplicationInfo only from API 24, so older
                        // devices get "".
                        installerPackageName = (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 5:
                        int i2 = Build.VERSION.SDK_INT;
                        // Features are tested in the order television, watch, automotive, then
                        // embedded (API 26 and up only), and the first match wins. A device
                        // reporting none gets "".
                        installerPackageName = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i2 < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
                        break;
                    default:
                        installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // getInstallerPackageName returns null when no installer is recorded.
                        // Replacing it with "" keeps LibraryVersion's non-null check from
                        // throwing.
                        if (installerPackageName == null) {
                            installerPackageName = "";
                            break;
                        } else {
                            installerPackageName = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                }
                return new LibraryVersion(str, installerPackageName);
            default:
                Component component = (Component) obj;
                try {
                    // The finally block ends the section even if the factory throws, keeping begin
                    // and end calls paired on this thread.
                    Trace.beginSection(str);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public VersionComponent(Object obj, String str, int i) {
        this.kind = i;
        this.key = str;
        this.source = obj;
    }
}
