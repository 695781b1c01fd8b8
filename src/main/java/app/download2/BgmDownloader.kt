/*
 * Copies a response body into a file as a cold flow. While bytes arrive it reports whole-percent
 * progress, and once both streams are closed it reports the file's absolute path. Nothing is read
 * until the flow is collected.
 */
package app.download2

import java.io.File
import okhttp3.ResponseBody
import jp.co.oblato.fenleno.data.entity.BGMDownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BgmDownloader(
    private val body: ResponseBody,
    private val file: File
) {
    suspend fun download(): Flow<BGMDownloadStatus> = flow {
        body.source().inputStream().use { input ->
            file.outputStream().use { output ->
                val totalBytes = body.contentLength()
                var bytesCopied: Long = 0
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var read = input.read(buffer)
                while (read != -1) {
                    output.write(buffer, 0, read)
                    bytesCopied += read
                    // A content length of -1 or 0 means no size is known, so only the final
                    // success is emitted.
                    if (totalBytes > 0) {
                        // Float math avoids integer truncation to zero; 512 of 2048 bytes gives
                        // 25.
                        val progress = (bytesCopied * 100F) / totalBytes
                        emit(BGMDownloadStatus.Downloading(progress.toInt()))
                    }
                    read = input.read(buffer)
                }
            }
        }
        emit(BGMDownloadStatus.Success(file.absolutePath))
    }
}
