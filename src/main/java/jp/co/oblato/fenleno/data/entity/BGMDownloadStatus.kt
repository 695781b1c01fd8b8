/*
 * Holds a download state: progress is the given value while Downloading and is fixed at 100 on
 * Success.
 */
package jp.co.oblato.fenleno.data.entity

sealed class BGMDownloadStatus(val progress: Int) {
    data class Downloading(private val downloadProgress: Int) : BGMDownloadStatus(downloadProgress)
    data class Success(val path: String) : BGMDownloadStatus(100)
}
