/*
 * Turns WorkManager updates for the movie export into the view model's export status. Running work
 * reports download or conversion progress, and success becomes SuccessState with the saved movie's
 * URI. Failure, blocking or cancellation become ErrorState.
 */
package app.export

import android.net.Uri
import androidx.work.WorkInfo
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity

internal class WorkInfoObserver(private val activity: JalveVelActivity) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        (p1 as WorkInfo?)?.let {
            // A finished export is over (the edit screen's Export takes a tap again) before its result is shown and shared.
            if (it.state.isFinished) activity.viewModel.isExporting.value = false
            when (it.state) {
                WorkInfo.State.RUNNING -> {
                    val progress = it.progress
                    // A missing STATE_ID reads as -1 and, like any id other than 1 or 2, leaves
                    // the status unchanged; missing progress reads as 0.
                    when (progress.getInt("STATE_ID", -1)) {
                        1 ->
                            activity.viewModel.selectedFilter.value = DownloadingState(
                                progress.getFloat("PROGRESS", 0f)
                            )
                        2 ->
                            activity.viewModel.selectedFilter.value = ConvertingState(
                                progress.getFloat("PROGRESS", 0f)
                            )
                    }
                }
                WorkInfo.State.SUCCEEDED -> it.outputData.let {
                    val songId = it.getInt("SONG_ID", -1)
                    val movieId = it.getInt("MOVIE_ID", -1)
                    val uriString = it.getString("URI_STRING")
                    // Any missing output value counts as a failed export rather than a share with
                    // bad ids.
                    if (songId < 0 || movieId < 0 || uriString == null) {
                        activity.viewModel.selectedFilter.value = ErrorState
                    } else {
                        activity.viewModel.selectedFilter.value = SuccessState(
                            songId, movieId, Uri.parse(uriString)
                        )
                    }
                }
                WorkInfo.State.FAILED -> activity.viewModel.selectedFilter.value = ErrorState
                // BLOCKED is not a finished state, so isExporting stays true while the status
                // shows an error.
                WorkInfo.State.BLOCKED -> activity.viewModel.selectedFilter.value = ErrorState
                WorkInfo.State.CANCELLED -> activity.viewModel.selectedFilter.value = ErrorState
                else -> {}
            }
        }
    }
}
