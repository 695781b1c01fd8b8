/*
 * Loads song lists and pages, manages favorite songs for the logged-in account, and downloads song
 * files into the app's files directory. listSongs chooses between search, newest, favorites and
 * genre ranking. fetchSongPage continues any of these from a next URL and unwraps ranking entries
 * into plain songs. downloadGuides starts two downloads and merges their progress into one flow,
 * while downloadBgm streams a single file. Streams are read on the IO dispatcher, and deleteFile
 * removes written files by name.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.download2.BgmDownloader
import app.download2.FileDownloader
import app.preferences.IndexedFlow
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import app.event2.EventEmitter
import java.io.File
import jp.co.oblato.fenleno.data.api.client.DataTransferClient
import jp.co.oblato.fenleno.data.api.client.SongApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.BGMDownloadStatus
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.response.ExtendedSong
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.data.entity.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

@Suppress("UNCHECKED_CAST")
class SongRepository(
    val context: Context,
    val account: Account,
    val eventBus: EventEmitter,
    val apiClient: SongApiClient,
    val dataTransferClient: DataTransferClient
) {
    suspend fun listSongs(query: String, tag: SongCategory, afterId: Boolean? = null): PagingResponse<Song> {
        // A non-blank query overrides the tag. afterId is passed on as the isExportable filter in
        // every branch.
        if (!query.isBlank()) {
            // 20文字を超えるクエリの場合は空で返す
            return if (query.length > 20) PagingResponse(0, null, emptyList()) else apiClient.searchSongs(query, isExportable = afterId, pageSize = 20)
        } else {
            // Any category other than NEW and FAVORITE is treated as a genre ranking keyed by its
            // genreId.
            return when (tag) {
                SongCategory.NEW -> apiClient.getSongs(isExportable = afterId, pageSize = 20)
                SongCategory.FAVORITE -> apiClient.searchFavoriteSongs("", isExportable = afterId, pageSize = 20)
                else -> apiClient.getSongRanking(tag.genreId, isExportable = afterId, pageSize = 20).let { response ->
                    PagingResponse(response.count, response.next, response.results.map { it.song })
                }
            }
        }
    }

    suspend fun hasFavoriteSong(id: Int): Boolean {
        // A logged-out user counts as having no favorite, with no request and no event, unlike
        // addFavoriteSong.
        if (!account.isLoggedIn) return false
        // The id is looked up as a string, and any result at all counts as favorited.
        return apiClient.lookupFavoriteSongIds(id.toString()).results.isNotEmpty()
    }

    suspend fun addFavoriteSong(id: Int) {
        if (!account.isLoggedIn) {
            eventBus.emitEvent(
                AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.SONG_DETAIL_FAVORITE)
            )
            throw Throwable("")
        }
        apiClient.favoriteSong(id)
    }

    suspend fun fetchSongPage(url: String): PagingResponse<Song> {
        // Only the ranking path is unwrapped, and any other URL is paged as a search.
        return if (Uri.parse(url).path != "/v1/ranking/songs") {
            apiClient.searchSongs(url)
        } else {
            apiClient.getSongRanking(url).let { response ->
                PagingResponse(response.count, response.next, response.results.map { it.song })
            }
        }
    }

    suspend fun downloadGuides(song: ExtendedSong, fileNameTsx: String, fileNameOfs: String): Flow<DownloadState2> {
        // Both files sit directly under filesDir, so fileNameTsx and fileNameOfs must differ or
        // both downloads target the same path.
        val path = context.filesDir.absolutePath + File.separator

        val downloadGuideTsx =
            writeStreamToFile(
                song.guideUrl,
                "$path$fileNameTsx"
            )
        val downloadGuideOfs =
            writeStreamToFile(
                song.guidelessUrl,
                "$path$fileNameOfs"
            )
        // combine emits only after each download has sent a status, then again on each new status
        // from either side. distinctUntilChanged drops consecutive equal results.
        return IndexedFlow(combine(downloadGuideTsx, downloadGuideOfs) { tsx, ofs ->
            DownloadStatusPairFactory(tsx, ofs)
        }, 19).distinctUntilChanged() as Flow<DownloadState2>
    }

    suspend fun downloadBgm(
        url: String
    ): Flow<DownloadState> {
        // The target is always filesDir/bgm, so every call writes to the same path.
        val downloadBgm = writeStreamToFileSafely(
            url,
            context.filesDir.absolutePath + File.separator + "bgm"
        )
        return IndexedFlow(downloadBgm, 18).distinctUntilChanged() as Flow<DownloadState>
    }

    suspend fun writeStreamToFileSafely(
        url: String,
        path: String
    ): Flow<BGMDownloadStatus> {
        // getStream runs when this function is called, before collection. flowOn moves the
        // downloader's upstream work to Dispatchers.IO, and the collector stays on its own
        // context.
        return BgmDownloader(dataTransferClient.getStream(url), File(path)).download().flowOn(Dispatchers.IO)
    }

    suspend fun writeStreamToFile(
        url: String,
        path: String
    ): Flow<DownloadStatus> {
        return FileDownloader(dataTransferClient.getStream(url), File(path)).download().flowOn(Dispatchers.IO)
    }

    fun deleteFile(fileName: String) {
        // deleteRecursively removes a directory with its contents as well as a plain file.
        val path = context.filesDir.absolutePath + "/" + fileName
        File(path).deleteRecursively()
    }
}
