/*
 * Routes values from several flows through one collector whose integer tag selects the handling:
 * tag 0 hides a bottom sheet and forwards the last back-stack entry, tag 1 maps conversion status
 * to progress states, tag 3 feeds progress into a broadcaster view model, and other tags read
 * values as subscription counts. Source and payload change meaning per tag and are cast inside
 * each branch.
 */
package app.events

import androidx.compose.material.ModalBottomSheetState
import app.repository.Converting
import app.repository.DownloadState2
import app.repository.MergeSuccess
import app.repository.Success
import app.repository.ProgressState
import jp.co.oblato.fenleno.data.entity.ConvertStatus
import jp.co.oblato.fenleno.data.entity.DownloadStatus
import jp.co.oblato.fenleno.data.entity.response.ExtendedSong
import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class EventCollector(@JvmField val tag: Int, @JvmField val source: Any?, @JvmField val payload: Any?) :
    FlowCollector<Any?> {

    /**
     * Tag 4 setup, where the boolean flag is shared state recording whether START was already sent
     * downstream.
     */
    constructor(started: Ref.BooleanRef, downstream: FlowCollector<Any?>) : this(4, downstream, started)

    // Emits START once, on the first positive subscription count.
    suspend fun onSubscriptionCount(totalCount: Int) {
        if (totalCount > 0) {
            val hasEmitted = payload as Ref.BooleanRef
            if (!hasEmitted.element) {
                hasEmitted.element = true
                (source as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                // Forwards the top of the stack, or null when the back stack is empty.
                val backStack = value as List<*>
                var failure: Throwable? = null
                // Hide the sheet first; cancellation is ignored, other failures are rethrown after emitting.
                try {
                    val sheetState = payload as ModalBottomSheetState
                    sheetState.hide()
                } catch (cause: CancellationException) {
                } catch (cause: Throwable) {
                    failure = cause
                }
                (source as FlowCollector<Any?>).emit(backStack.lastOrNull())
                // Rethrowing only after the emit means downstream still receives the entry even
                // when hiding failed.
                if (failure != null) {
                    throw failure
                }
            }

            1 -> {
                val status = value as ConvertStatus
                // Conversion progress is halved and shifted into the upper half, so 40 becomes 70,
                // while success pairs the download path with the converted path.
                val state: ProgressState = when (status) {
                    is ConvertStatus.Converting -> Converting(status.progress / 2 + 50)
                    is ConvertStatus.Success ->
                        MergeSuccess((payload as DownloadStatus.Success).path, status.path)
                }
                (source as FlowCollector<Any?>).emit(state)
            }

            3 -> {
                val progress = value as ProgressState
                val viewModel = source as BroadcasterViewModel
                // Every progress value updates the counter, and only a merge success also
                // publishes the movie with the result.
                viewModel.counter.value = progress.progress
                if (progress is MergeSuccess) {
                    viewModel.resumeEvent.value =
                        Pair(payload as PlaybackMovie, progress)
                }
            }

            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
