/*
 * Download state: a running progress value, or success with a file path at progress 100.
 */
package jp.co.oblato.fenleno.data.entity

sealed class DownloadStatus(val progress: Int) {
    data class Downloading(private val downloadProgress: Int) : DownloadStatus(downloadProgress)
    data class Success(val path: String) : DownloadStatus(100)
}
