/*
 * Streams a response body into a file as a cold flow. It starts with a zero-percent status so
 * collectors can show progress at once, then reports a percentage per buffer and finally the
 * file's absolute path.
 */
package app.download2

import java.io.File
import okhttp3.ResponseBody
import jp.co.oblato.fenleno.data.entity.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FileDownloader(
    private val body: ResponseBody,
    private val file: File
) {
    fun download(): Flow<DownloadStatus> = flow {
        emit(DownloadStatus.Downloading(0))
        // Both streams are closed by use even if reading or writing throws, and the exception then
        // ends the flow without a success status.
        body.source().inputStream().use { input ->
            file.outputStream().use { output ->
                val totalBytes = body.contentLength()
                var bytesCopied: Long = 0
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytes = input.read(buffer)
                while (bytes != -1) {
                    output.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    if (totalBytes > 0) {
                        // With 3000 of 4000 bytes copied this is 75.0, emitted as 75; repeated
                        // equal percentages are each emitted, since nothing filters them.
                        val progress = (bytesCopied * 100F) / totalBytes
                        emit(DownloadStatus.Downloading(progress.toInt()))
                    }
                    bytes = input.read(buffer)
                }
            }
        }
        emit(DownloadStatus.Success(file.absolutePath))
    }
}
