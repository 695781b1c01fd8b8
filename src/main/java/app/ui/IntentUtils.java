/*
 * Static helpers for newer Android intent APIs: reading the notification permission type extra and
 * building resolve flags.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.Serializable;

import jp.co.oblato.fenleno.data.entity.NotificationPermissionType;

public abstract class IntentUtils {
    public static Serializable getNotificationPermissionType(Intent intent) {
        return intent.getSerializableExtra("type", NotificationPermissionType.class);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }
}
