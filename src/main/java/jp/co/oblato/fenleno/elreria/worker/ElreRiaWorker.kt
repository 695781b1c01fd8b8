/*
 * Runs an upload as background work: doWork switches to the IO dispatcher and hands this worker to
 * RunUploadWork, whose result becomes the work's Result. Each show helper builds a notification or
 * toast job that also receives this worker. Through the worker, those jobs can reach appContext,
 * the cancel action and setForegroundNotification. The injected navigator, processor and event bus
 * are lateinit, so they must be filled before doWork or any helper reads them.
 */
package jp.co.oblato.fenleno.elreria.worker

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.event2.EventEmitter as ProgressNotifier
import app.navigation.CoreNavigator as UploadTracker
import elreria.ElreRiaProcessor as MovieUploader
import elreria.BusyToastCoroutine
import elreria.ConvertingNotificationJob
import elreria.ErrorNotificationJob
import elreria.ErrorToastCoroutine
import elreria.RunUploadWork
import elreria.StartedToastCoroutine
import elreria.UploadingNotificationJob

@HiltWorker
class ElreRiaWorker @AssistedInject constructor(
    @Assisted @JvmField val context: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var coreNavigator: UploadTracker
    @Inject
    lateinit var uploadProcessor: MovieUploader
    @Inject
    lateinit var eventBus: ProgressNotifier

    val appContext: Context get() = context

    fun showBusyNotification() = BusyToastCoroutine(this, null).invokeSuspend(Unit)

    fun showPreparingNotification() = StartedToastCoroutine(this, null).invokeSuspend(Unit)

    /**
     * Unlike the busy and preparing helpers this one suspends, and progress may be null.
     */
    suspend fun showProgressNotification(progress: Float?) = ConvertingNotificationJob(this, progress).run()

    suspend fun showUploadingNotification() = UploadingNotificationJob(this).run()

    fun showErrorNotification(title: String, message: String) = ErrorNotificationJob(this, title, message).run()

    fun showUnexpectedErrorNotification(error: Exception) = ErrorToastCoroutine(this, error, null).invokeSuspend(Unit)


    /**
     * The button's PendingIntent asks WorkManager to cancel the work that has this worker's id.
     */
    fun createCancelAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_clear,
            context.getString(android.R.string.cancel),
            WorkManager.getInstance(context).createCancelPendingIntent(id)
        )
    }

    suspend fun setForegroundNotification(
        notification: Notification
    ) = setForeground(
        when {
            // Below Android Q the two-argument ForegroundInfo is used. From Q on, the notification
            // also declares a data-sync foreground service type. Both branches use notification id
            // 1, so later calls replace the same notification.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> ForegroundInfo(
                1,
                notification
            )
            else -> ForegroundInfo(
                1,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
    )

    override suspend fun doWork(): Result {
        // Blocking calls inside the upload stay off the main thread, and the block's value is
        // returned as the Result.
        return withContext(Dispatchers.IO) {
            RunUploadWork(this@ElreRiaWorker).run(this)
        }
    }

    companion object {
        /**
         * Forwards to the instance method so code holding only a worker reference can build the
         * action.
         */
        fun createCancelAction(worker: ElreRiaWorker) = worker.createCancelAction()
    }
}
