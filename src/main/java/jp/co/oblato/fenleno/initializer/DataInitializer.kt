/*
 * Runs start-up work on one background coroutine: it syncs movies, then fetches remote config and
 * applies it, then may enqueue visual-effects work, then refreshes billing for a logged-in
 * account. The steps run in sequence, so each waits for the one before it. The steps that catch
 * exceptions report the failure and let the next step run. The config step passes the fetched
 * ConfigData to notification channels, a forced-update check, gift caching and an IoT connection,
 * and uses versions stored in a preferences DataStore to decide what still needs doing.
 */
package jp.co.oblato.fenleno.initializer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.startup.Initializer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.gift.CacheGiftsRequests
import app.di2.SingletonComponentImpl
import app.preferences.PreferencesRepository
import app.preferences.SetLongPreferenceS0
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.EntryPoints
import app.iot.IotConnector
import jp.co.oblato.fenleno.ForceUpdateActivity
import jp.co.oblato.fenleno.core.service.worker.PrepareVisualEffectsWorker
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.NotificationChannelParam
import jp.co.oblato.fenleno.data.entity.response.ConfigData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.NotificationHelper
import app.repository.ContentRepository
import ui.CameraErrorReporter

class DataInitializer : Initializer<Unit> {

    /**
     * Returns as soon as the coroutine is launched, so start-up does not wait for any of this work
     * and nothing observes its completion.
     */
    override fun create(context: Context) {
        GlobalScope.launch {
            prefetchData(context)
            fetchAndApplyConfig(context)
            enqueueVisualEffectsWork(context)
            syncIfLoggedIn(context)
        }
    }

    /**
     * Listed so the startup library runs these first, since later steps enqueue WorkManager
     * requests and create notification channels.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            WorkManagerInitializer::class.java,
            NotificationChannelInitializer::class.java,
        )
    }

    internal suspend fun prefetchData(
        context: Context,
    ) {
        try {
            EntryPoints.get(context.applicationContext, SingletonComponentImpl::class.java).createMovieUseCase().syncMovies()
        } catch (e: Exception) {
            CameraErrorReporter.report()
        }
    }

    /**
     * A missing subscription_cert entry throws inside the try, so it is recorded in Crashlytics
     * like a failed connect and never reaches the caller.
     */
    private suspend fun verifySubscriptionCert(entryPoint: SingletonComponentImpl, data: ConfigData) {
        val iotConnector = entryPoint.playlistProvider.get()
        val endpoint = data.androidMobileAssets["subscription_cert"]
        try {
            iotConnector.connect(endpoint ?: throw IllegalArgumentException("endpoint is null"))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private suspend fun updateNotificationChannels(
        context: Context,
        repository: ContentRepository,
        data: ConfigData,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val mobilePushSettings = data.mobilePushSettings

        // An absent stored version counts as 0, so on a first run any positive remote version
        // triggers the channel update.
        val currentVersion = repository.dataStore.dataStore.data.first()[PreferencesRepository.notificationVersionKey] ?: 0L
        if (currentVersion < mobilePushSettings.version) {
            val options = mobilePushSettings.options
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Options without a category are dropped; for example, options with categories a,
                // null and b yield two channels.
                val channels = options
                    .mapNotNull { option ->
                        option.category?.let { NotificationChannelParam(it, option.title, false) }
                    }
                    .map { it.toNotificationChannel() }
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val defaultParams = NotificationHelper.getAllChannels()
                val existingChannels: List<NotificationChannel> = notificationManager.notificationChannels
                // Deletes only channels found in neither list, so built-in channels and current
                // remote ones survive before the remote set is created.
                for (channel in existingChannels) {
                    // Remove channels that are neither built in nor configured remotely
                    if (defaultParams.none { it.id == channel.id } &&
                        channels.none { it.id == channel.id }
                    ) {
                        notificationManager.deleteNotificationChannel(channel.id)
                    }
                }
                NotificationHelper.createNotificationChannels(context, ArrayList(channels))
            }
            // Runs only after the channels were replaced, so an exception earlier leaves the
            // stored value unchanged and the next launch repeats the comparison.
            repository.dataStore.dataStore.edit(SetLongPreferenceS0(mobilePushSettings.version, null) as suspend (MutablePreferences) -> Unit)
        }
    }

    private suspend fun scheduleGiftUpdate(
        context: Context,
        repository: ContentRepository,
        data: ConfigData,
    ) {
        // Without a gift endpoint, nothing is read from the DataStore and no work is enqueued.
        val endpoint = data.endpoints["gift"] ?: return

        val currentVersion = repository.dataStore.dataStore.data.first()[PreferencesRepository.giftVersionKey] ?: 0L
        // The stored version is only compared here and not written, so the comparison depends on
        // whatever the enqueued request records.
        if (currentVersion < endpoint.version) {
            val request = CacheGiftsRequests.createCacheGiftsRequest(endpoint.url, endpoint.version, context)
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    internal suspend fun fetchAndApplyConfig(
        context: Context,
    ) {
        val entryPoint = EntryPoints.get(context.applicationContext, SingletonComponentImpl::class.java)
        val sessionRepository = entryPoint.createSiteUseCase()
        try {
            // If the fetch or any step below throws, the remaining steps are skipped for this
            // launch and the error goes to the reporter.
            val data: ConfigData = sessionRepository.fetchConfigData()
            updateNotificationChannels(
                context = context,
                repository = sessionRepository,
                data = data,
            )
            checkForceUpdate(
                context = context,
                data = data,
            )
            scheduleGiftUpdate(
                context = context,
                repository = sessionRepository,
                data = data,
            )
            verifySubscriptionCert(
                entryPoint = entryPoint,
                data = data,
            )
        } catch (e: Exception) {
            CameraErrorReporter.report()
        }
    }

    private fun checkForceUpdate(
        context: Context,
        data: ConfigData,
    ) {
        val androidConfig = data.apps.android
        val currentVersion = "13.0.9"
        val newVersion = androidConfig.version

        // Compares numerically part by part and pads the shorter string with zeros; for example,
        // "1.2" vs "1.10" gives 2 < 10, so -1, and "2.0" vs "2" gives 0; non-numeric parts count
        // as 0.
        fun compareVersionStrings(v1: String, v2: String): Int {
            val v1Parts = v1.split(Regex("\\."))
            val v2Parts = v2.split(Regex("\\."))
            val length = maxOf(v1Parts.size, v2Parts.size)

            for (i in 0 until length) {
                val v1Part = v1Parts.getOrNull(i)?.toIntOrNull() ?: 0
                val v2Part = v2Parts.getOrNull(i)?.toIntOrNull() ?: 0

                if (v1Part < v2Part) return -1
                if (v1Part > v2Part) return 1
            }
            return 0
        }

        val comparisonResult = compareVersionStrings(currentVersion, newVersion)
        // Only a strictly newer remote version opens the update screen; equal or older versions do
        // nothing.
        if (comparisonResult < 0) {
            // v1 < v2, update available
            val intent = Intent(context, ForceUpdateActivity::class.java)
            intent.putExtra("EXTRA_PLAY_STORE_URL", androidConfig.url)
            // Required to start an activity from a non-Activity context, such as the one App
            // Startup supplies.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    internal suspend fun enqueueVisualEffectsWork(
        context: Context,
    ) {
        val entryPoint = EntryPoints.get(context.applicationContext, SingletonComponentImpl::class.java)
        val repository = entryPoint.createDataStoreRepository()

        // Missing value counts as 0; this method never updates it, so the worker is enqueued on
        // every launch until something else raises the value to 7 or more.
        val currentCount = repository.dataStore.data.first()[PreferencesRepository.visualEffectsVersionKey] ?: 0L
        val threshold = 7

        if (currentCount < threshold) {
            val workRequest = OneTimeWorkRequest.Builder(PrepareVisualEffectsWorker::class.java)
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    internal suspend fun syncIfLoggedIn(
        context: Context,
    ) {
        try {
            val entryPoint = EntryPoints.get(context.applicationContext, SingletonComponentImpl::class.java)
            val currentAccount: Account = entryPoint.accountProvider.get()
            // Billing is refreshed only for a logged-in account; a failure while getting the
            // account or refreshing is reported, not rethrown.
            if (currentAccount.isLoggedIn) {
                entryPoint.createBillingUseCase().refresh()
            }
        } catch (e: Exception) {
            CameraErrorReporter.report()
        }
    }
}
