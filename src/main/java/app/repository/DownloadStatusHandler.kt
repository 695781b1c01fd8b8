/*
 * Turns each download status into a flow of overall progress states. Downloading covers 0 to 50,
 * and the audio conversion that follows a finished download covers 50 to 100.
 */
package app.repository

import jp.co.oblato.fenleno.data.entity.ConvertStatus
import jp.co.oblato.fenleno.data.entity.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class DownloadStatusHandler(
    private val repository: MovieRepository,
    private val outputName: String
) {

    operator fun invoke(status: DownloadStatus): Flow<ProgressState> = when (status) {
        // Download progress fills the first half of the overall progress
        is DownloadStatus.Downloading -> flowOf(status.run {
            // Integer division halves the value, so a download progress of 81 becomes 40.
            Downloading((progress / 2))
        })

        is DownloadStatus.Success -> {
            val convertVideoTask = ConvertVideoTask(repository, status.path, outputName)
            // The conversion runs on the IO dispatcher only when the returned flow is collected,
            // and a conversion progress of 50 maps to 75.
            flow<ConvertStatus> { convertVideoTask(this) }
                .flowOn(Dispatchers.IO)
                .map { convertStatus ->
                    // Conversion fills the second half; its success pairs the video with the audio.
                    when (convertStatus) {
                        is ConvertStatus.Converting -> Converting(50 + convertStatus.progress / 2)
                        is ConvertStatus.Success -> MergeSuccess(status.path, convertStatus.path)
                    }
                }
        }
    }
}
