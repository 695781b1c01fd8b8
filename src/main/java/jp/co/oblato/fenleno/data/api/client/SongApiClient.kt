/*
 * Declares the Retrofit endpoints for listing, searching and ranking songs, reading one song's
 * detail, managing favorites, and reading or updating per-song sing options. List calls return
 * PagingResponse pages. Search and ranking request their first page with query parameters, and
 * later pages through the @Url overloads, which take a full next link. Nullable query parameters
 * such as isExportable and genre are dropped from the request when null.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.AccountSingSettings
import jp.co.oblato.fenleno.data.entity.response.BGMSong
import jp.co.oblato.fenleno.data.entity.response.ExtendedSong
import jp.co.oblato.fenleno.data.entity.response.GetIdsResponse
import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.RankingSong
import jp.co.oblato.fenleno.data.entity.response.Song
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.PUT

interface SongApiClient {
    @GET("songs")
    suspend fun getSongs(
        @Query(value = "is_exportable", encoded = false) isExportable: Boolean?,
        @Query(value = "page_size", encoded = false) pageSize: Int,
    ): PagingResponse<Song>

    @GET("search/songs")
    suspend fun searchSongs(
        @Query(
            value = "query",
            encoded = false,
        ) query: String,
        @Query(value = "is_exportable", encoded = false) isExportable: Boolean?,
        @Query(value = "page_size", encoded = false) pageSize: Int,
    ): PagingResponse<Song>

    /**
     * The whole request target comes from next, resolved against the base URL, so no page size or
     * filters are added here and the link must already carry them.
     */
    @GET
    suspend fun searchSongs(
        @Url next: String,
    ): PagingResponse<Song>

    @GET("search/favorite/songs")
    suspend fun searchFavoriteSongs(
        @Query(
            value = "query",
            encoded = false,
        ) query: String,
        @Query(value = "is_exportable", encoded = false) isExportable: Boolean?,
        @Query(value = "page_size", encoded = false) pageSize: Int,
    ): PagingResponse<Song>

    /**
     * A null genre omits the parameter entirely instead of sending an empty value.
     */
    @GET("ranking/songs")
    suspend fun getSongRanking(
        @Query(
            value = "genre",
            encoded = false,
        ) genre: Int?,
        @Query(value = "is_exportable") isExportable: Boolean?,
        @Query(value = "page_size", encoded = false) pageSize: Int,
    ): PagingResponse<RankingSong>

    @GET
    suspend fun getSongRanking(
        @Url next: String,
    ): PagingResponse<RankingSong>

    @GET("songs/{songId}")
    suspend fun getSong(
        @Path("songId") songId: Int,
    ): LyricsSong

    @GET("songs/{songId}/extended")
    suspend fun getExtendedSong(
        @Path("songId") songId: Int,
    ): ExtendedSong

    /**
     * Favoriting is a POST and unfavoriting a DELETE on the same path; both return Response<Unit>,
     * so failures arrive as a status for the caller rather than as an exception.
     */
    @POST("account/favorite/songs/{songId}")
    suspend fun favoriteSong(
        @Path("songId") songId: Int,
    ): Response<Unit>

    @DELETE("account/favorite/songs/{songId}")
    suspend fun unfavoriteSong(
        @Path("songId") songId: Int,
    ): Response<Unit>

    /**
     * All ids travel as one string value, so the caller must join them beforehand; with encoded =
     * false Retrofit percent-encodes any separator characters in it.
     */
    @GET("account/favorite/song-ids/lookup")
    suspend fun lookupFavoriteSongIds(
        @Query(
            value = "song_ids",
            encoded = false,
        ) songIds: String,
    ): GetIdsResponse

    @GET("account/songs/{songId}/sing-options")
    suspend fun getSingSettings(
        @Path("songId") songId: Int,
    ): AccountSingSettings

    @GET("songs/bgm")
    suspend fun getBGMSongs(): PagingResponse<BGMSong>

    @PUT("account/songs/{songId}/sing-options")
    suspend fun updateSingSettings(
        @Path("songId") songId: Int,
        @Body request: UpdateSingSettingsRequest,
    ): Response<Unit>

    /**
     * Every field except effect has a null default, and under kotlinx.serialization's default Json
     * setting properties equal to their defaults are not written, so unset values can be left out
     * of the body; effect has no default, so it must always be passed and is encoded even when
     * null.
     */
    @Serializable
    data class UpdateSingSettingsRequest(
        val volume: Float? = null,
        val guide: Boolean? = null,
        val pitch: Float? = null,
        val tempo: Float? = null,
        val effect: String?,
        @SerialName("effect_intensity")
        val effectIntensity: Float? = null,
    )
}
