/*
 * Runs one movie export for MovieDownloadWorker. It reads the movie id and export options from the
 * input data and fetches the movie detail into the worker's shared exportConfiguration. It then
 * downloads the original and converts it, reporting each phase through its own
 * DownloadProgressCallback. On success it returns the URI, movie id and song id as output data.
 * Cancellation only cleans up the exporter. Any other exception also shows an error message and a
 * failure notification before the same cleanup.
 */
package app.download

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import java.io.File
import java.util.concurrent.CancellationException
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.NotificationHelper
import timber.log.Timber

class MovieDownloadDoWork(
    private val worker: MovieDownloadWorker
) {
    suspend fun doWork(scope: CoroutineScope): androidx.work.ListenableWorker.Result {
        try {
            // An export is already running: only notify on the main thread.
            if (worker.movieExporter.processing) {
                withContext(Dispatchers.Main) {
                    ShowBusyMessage(worker, null).invokeSuspend(Unit)
                }
                return ListenableWorker.Result.success()
            }

            val inputData = worker.inputData
            val id = inputData.getInt("MOVIE_ID", -1)
            // A missing MOVIE_ID defaults to -1, so an absent or negative id ends the work as
            // success with no output data.
            if (id < 0) {
                return ListenableWorker.Result.success()
            }

            // Shows the progress notification at zero before the movie detail is fetched.
            worker.updateProgressNotification(0.0f)

            val movieDetail = worker.movieRepository.fetchMovieDetail(id)
            val exportConfiguration = worker.exportConfiguration

            if (movieDetail.isAudioOnly) {
                val large = movieDetail.owner.largePhotoUrl
                exportConfiguration.profilePhotoUrl = large
            }

            exportConfiguration.movieId = id
            exportConfiguration.movieTitle = movieDetail.title
            exportConfiguration.movieUrl = movieDetail.resourceUrl
            exportConfiguration.owner = movieDetail.owner
            exportConfiguration.song = movieDetail.song
            exportConfiguration.tempo = movieDetail.firstTempo
            exportConfiguration.isSourceWatermarked = movieDetail.isSourceWatermarked

            // Missing options fall back to defaults: the watermark and square crop are off, lyrics
            // and title are on, and both trims are 0.
            exportConfiguration.watermarkDisabled = inputData.getBoolean(
                "WATERMARK_DISABLED", false
            )
            // An input PROFILE_PHOTO_URL takes priority. Otherwise audio-only movies use the
            // owner's large photo, and other movies get null.
            exportConfiguration.profilePhotoUrl = inputData.getString(
                "PROFILE_PHOTO_URL"
            ) ?: if (movieDetail.isAudioOnly) movieDetail.owner.largePhotoUrl else null
            exportConfiguration.trimStartMillis = inputData.getLong(
                "TRIM_START_MILLIS", 0L
            )
            exportConfiguration.trimEndMillis = inputData.getLong(
                "TRIM_END_MILLIS", 0L
            )
            exportConfiguration.cropToSquare = inputData.getBoolean(
                "CROP_TO_SQUARE", false
            )
            exportConfiguration.showLyrics = inputData.getBoolean(
                "SHOW_LYRICS", true
            )
            exportConfiguration.showTitle = inputData.getBoolean(
                "SHOW_TITLE", true
            )
            // An absent shader is stored as an empty string rather than null.
            val shader = inputData.getString("FRAGMENT_SHADER")
            exportConfiguration.fragmentShader = shader ?: ""

            // Each phase gets a fresh ObjectRef, so throttling in the download phase never blocks
            // updates in the conversion phase.
            val downloadedFile: File = worker.movieExporter.downloadOriginal(
                worker.appContext,
                exportConfiguration,
                DownloadProgressCallback(Ref.ObjectRef(), scope, worker, 0)
            )
            val uri: Uri = worker.movieExporter.convertVideo(
                worker.appContext,
                downloadedFile,
                exportConfiguration,
                DownloadProgressCallback(Ref.ObjectRef(), scope, worker, 1)
            )

            // The song must be non-null here. If it is null, the !! throws, and the generic catch
            // sends that exception to handleFailure.
            return ListenableWorker.Result.success(
                workDataOf(
                    "URI_STRING" to uri.toString(),
                    "MOVIE_ID" to exportConfiguration.movieId,
                    "SONG_ID" to exportConfiguration.song!!.id
                )
            )
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation throws this type. A stopped work request
            // therefore cleans up and fails without showing any error message or notification.
            cleanUp()
            return ListenableWorker.Result.failure()
        } catch (throwable: Exception) {
            return handleFailure(throwable)
        }
    }

    /**
     * Shows the error on the main thread and replaces notification 4 with a failure notification.
     * It then cleans up and returns failure.
     */
    private suspend fun handleFailure(
        throwable: Exception
    ): androidx.work.ListenableWorker.Result {
        withContext(Dispatchers.Main) {
            ShowErrorMessage(worker, throwable, null).invokeSuspend(Unit)
        }
        val nm = worker.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationHelper.movieDownloadChannel
        val context = worker.appContext
        val title = context.getString(R.string.notification_title_movie_download_failure)
        val notification = NotificationHelper.buildNotification(
            context,
            channel,
            title,
            R.drawable.ic_notification_error
        )
        nm.notify(4, notification)
        cleanUp()
        return ListenableWorker.Result.failure()
    }

    /**
     * Cancels any running transcoder and deletes the downloaded original. Nulling originalFile
     * stops a later cleanup from deleting it again. Each step is skipped when its value is null.
     */
    private fun cleanUp() {
        Timber.w("warning")
        val exporter = worker.movieExporter
        exporter.transcoder?.cancel()
        exporter.originalFile?.delete()
        exporter.originalFile = null
    }
}
