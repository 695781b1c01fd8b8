/*
 * Fetches artist lists for a search screen and its paging, and adds favorite artists for the
 * logged-in account. listArtists returns the first page, either search results or the artist
 * ranking. fetchArtistPage continues from a previous response's next URL. Ranking entries are
 * unwrapped, so both paths return the same PagingResponse of Artist.
 */
package app.repository

import android.net.Uri
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import app.event2.EventEmitter
import jp.co.oblato.fenleno.data.api.client.ArtistApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.Artist
import jp.co.oblato.fenleno.data.entity.response.PagingResponse

class ArtistRepository(
    val apiClient: ArtistApiClient,
    private val account: Account,
    private val eventBus: EventEmitter
) {
    suspend fun listArtists(query: String): PagingResponse<Artist> {
        // A blank query shows the ranking. A query over 20 characters gets an empty page with
        // count 0 and no next URL, and no request is sent.
        return if (!query.isBlank()) {
            // 20文字を超えるクエリの場合は空で返す
            return if (query.length > 20) PagingResponse(0, null, emptyList()) else apiClient.searchArtists(
                query,
                pageSize = 20
            )
        } else {
            apiClient.getArtistRanking(pageSize = 20).let { response ->
                PagingResponse(
                    response.count,
                    response.next,
                    response.results.map { it.artist })
            }
        }
    }

    suspend fun addFavoriteArtist(id: Int) {
        // A logged-out caller gets an AccountErrorEvent and then a Throwable, so the API call is
        // never reached.
        if (!account.isLoggedIn) {
            eventBus.emitEvent(
                AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.SONG_DETAIL_FAVORITE)
            )
            throw Throwable("")
        }
        apiClient.addFavoriteArtist(id)
    }

    suspend fun addFavoriteArtists(ids: List<Int>) {
        if (!account.isLoggedIn) {
            eventBus.emitEvent(
                AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.SONG_DETAIL_FAVORITE)
            )
            throw Throwable("")
        }
        apiClient.addFavoriteArtists(ArtistApiClient.PelreRaRequest(ids))
    }

    suspend fun fetchArtistPage(url: String): PagingResponse<Artist> {
        // The URL path tells which endpoint made the page. Only the ranking path is unwrapped from
        // per-artist entries, and any other path is read as a search page.
        return if (Uri.parse(url).path != "/v1/ranking/artists") {
            return apiClient.searchArtists(url)
        } else {
            return apiClient.getArtistRanking(url).let { response ->
                PagingResponse(
                    response.count,
                    response.next,
                    response.results.map { it.artist })
            }
        }
    }
}
