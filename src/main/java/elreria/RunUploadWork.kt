/*
 * Runs one queued movie upload for an ElreRiaWorker: it looks up the cached movie, converts it,
 * then uploads it. Notifications on the main thread mark each stage. A separate job on the given
 * scope turns values from the processor's progress channel into progress notifications. Each
 * outcome returns a WorkManager Result, and each failure is logged and sent to Crashlytics.
 */
package elreria

import androidx.work.ListenableWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.event2.ContentsRefreshEvent
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.elreria.worker.MovieConvertException
import jp.co.oblato.fenleno.elreria.worker.ElreRiaException
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.event.UploadState
import ui.AppLog

class RunUploadWork(private val worker: ElreRiaWorker) {

    /**
     * バックグランドで実行されるアップロード処理の実体
     * キャンセルされた場合は変換を中止してキャンセル通知を表示する
     */
    suspend fun run(ioScope: CoroutineScope): ListenableWorker.Result {
        var progressJob: Job? = null
        try {
            // A missing input falls back to 0, which then goes through the same lookup as any
            // other id.
            val movieId = worker.inputData.getLong("EXTRA_LOCAL_MOVIE_ID", 0L)

            val uploadProcessor = worker.uploadProcessor
            // If no cached movie matches, there is nothing to process, so the work reports success
            // rather than failure.
            val cachedMovie = uploadProcessor.repository.localMovieDao.findByCreatedAt(movieId)
                ?: return ListenableWorker.Result.success()
            // While another conversion is in progress, the movie is marked CONVERT_FAILURE. The
            // exception thrown below is caught by the MovieConvertException handler, so a
            // convert-failure notification follows the busy one.
            if (uploadProcessor.hasConvertingMovie()) {
                uploadProcessor.changeState(cachedMovie, UploadState.CONVERT_FAILURE)
                withContext(Dispatchers.Main) {
                    worker.showBusyNotification()
                }
                throw MovieConvertException(Throwable("ElreRiaWorker currently busy."))
            }
            withContext(Dispatchers.Main) {
                worker.showPreparingNotification()
            }

            // アップロード進捗を収集して通知に反映する
            progressJob = ioScope.launch {
                // The loop ends only when the channel is closed, which the success path does after
                // the upload.
                for (progress in worker.uploadProcessor.progressChannel) {
                    withContext(Dispatchers.Main) {
                        worker.showProgressNotification(progress)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Shows a progress notification with no value before the first progress arrives.
                worker.showProgressNotification(null)
            }
            uploadProcessor.convertMovie(cachedMovie)
            withContext(Dispatchers.Main) {
                worker.showUploadingNotification()
            }
            uploadProcessor.uploadMovie(cachedMovie)

            // イベント通知
            worker.eventBus.emitEvent(ContentsRefreshEvent())

            // 進捗の収集を終了させる
            worker.uploadProcessor.progressChannel.close()
            // Joining waits until the collector has posted the remaining buffered progress before
            // success is returned.
            progressJob.join()

            return ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            // キャンセル後も中止処理を最後まで実行する
            runBlocking {
                val processor = worker.uploadProcessor
                processor.converter.converterCallback?.cancel()
                processor.converter.converterCallback = null
                processor.repository.syncMovies()
                withContext(Dispatchers.Main) {
                    ShowCancelledNotification(worker)()
                }
            }
            AppLog.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return ListenableWorker.Result.failure()
        } catch (e: MovieConvertException) {
            val title = worker.appContext.getString(R.string.notification_title_movie_convert_failure)
            val message = worker.appContext.getString(R.string.notification_message_movie_convert_failure)
            withContext(Dispatchers.Main) {
                worker.showErrorNotification(title, message)
            }
            AppLog.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return ListenableWorker.Result.failure()
        } catch (e: ElreRiaException) {
            val title = worker.appContext.getString(R.string.notification_title_movie_upload_failure)
            val message = worker.appContext.getString(R.string.notification_message_movie_upload_failure)
            withContext(Dispatchers.Main) {
                worker.showErrorNotification(title, message)
            }
            AppLog.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return ListenableWorker.Result.failure()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                worker.showUnexpectedErrorNotification(e)
            }
            AppLog.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return ListenableWorker.Result.failure()
        } finally {
            // Stops the collector on every exit path, including failures where the channel was
            // never closed. It is a no-op after a normal join, and progressJob is still null on
            // the early return.
            progressJob?.cancel()
        }
    }
}
