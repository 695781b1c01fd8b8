/*
 * Bundles two DownloadStatus values into a Pair through a suspend invoke operator.
 */
package app.repository

import jp.co.oblato.fenleno.data.entity.DownloadStatus

object DownloadStatusPairFactory {

    suspend operator fun invoke(
        first: DownloadStatus,
        second: DownloadStatus,
    ): Pair<DownloadStatus, DownloadStatus> {
        return Pair(first, second)
    }
}
