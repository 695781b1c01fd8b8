package jp.co.oblato.fenleno

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.BackendServer
import stubserver.db

/**
 * Host stand-in for the Play Store's in-app update service, which can't be had here: the factory hands the app Play
 * Core's own fake update manager, which reports an update only once a test's own call has published a release newer
 * than this build (`BackendServer.releaseAndroidVersion`, the release that the backend's config names).
 */
@Implements(AppUpdateManagerFactory::class)
class PlayStoreUpdate {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply {
            val release = synchronized(BackendServer) { db.androidVersion }?.split('.')?.map { it.toIntOrNull() ?: 0 } ?: emptyList()
            val build = BuildConfig.VERSION_NAME.split('.').map { it.toIntOrNull() ?: 0 }
            if (release.zip(build).firstOrNull { it.first != it.second }?.let { it.first > it.second } == true) setUpdateAvailable(BuildConfig.VERSION_CODE + 1)
        }
    }
}
