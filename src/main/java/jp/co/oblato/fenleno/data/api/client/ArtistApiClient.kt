/*
 * Declares the Retrofit endpoints for artist search, an artist's songs, favorite artists and the
 * artist ranking. Each list endpoint comes as a pair. One form builds the URL from path and query
 * parameters. The other is an @Url overload that requests a given full URL as-is, so a specific
 * page of a PagingResponse can be fetched by its address. The favorite calls return
 * Response<Unit>, so callers read the HTTP status themselves.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.Artist
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.RankingArtist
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

/**
 * Methods that return a parsed body throw on a non-2xx status, while the Response<Unit> methods
 * return normally. In searchArtists, a null query is left out of the URL.
 */
interface ArtistApiClient {

    /**
     * アーティスト一覧取得
     * @param pageSize ページサイズ
     * @param query 検索クエリ
     */
    @GET("search/artists")
    suspend fun searchArtists(
        @Query("query") query: String? = null,
        @Query("page_size") pageSize: Int
    ): PagingResponse<Artist>

    /**
     * アーティスト一覧取得(URL指定)
     * @param url 取得URL
     */
    @GET
    suspend fun searchArtists(@Url url: String): PagingResponse<Artist>

    /**
     * アーティスト配下の音楽情報取得
     * @param artistId 対象アーティストのID
     */
    @GET("artists/{artistId}/songs")
    suspend fun getArtistSongs(
        @Path("artistId") artistId: Int,
    ): PagingResponse<Song>

    /**
     * アーティスト配下の音楽情報取得
     * @param url 取得URL
     */
    @GET
    suspend fun getArtistSongs(@Url url: String): PagingResponse<Song>

    /**
     * Serialized with kotlinx.serialization, so listOf(3, 8) becomes {"artist_ids":[3,8]}. It is
     * the body for adding several favorites in one call.
     */
    @Serializable
    data class PelreRaRequest(
        @SerialName("artist_ids") val artistIds: List<Int>
    )

    /**
     * アーティストのお気に入り追加
     * @param request 追加するアーティストのID一覧
     */
    @POST("account/artists/favorite")
    suspend fun addFavoriteArtists(@Body request: PelreRaRequest): Response<Unit>

    /**
     * Adds one favorite with the ID in the path, so 42 posts to account/artists/favorite/42. This
     * is the same path as the removal below, told apart only by the HTTP method.
     */
    @POST("account/artists/favorite/{artist_id}")
    suspend fun addFavoriteArtist(@Path("artist_id") artistId: Int): Response<Unit>

    /**
     * Removes one favorite. A failing status comes back inside the Response rather than as an
     * exception.
     */
    @DELETE("account/artists/favorite/{artist_id}")
    suspend fun removeFavoriteArtist(@Path("artist_id") artistId: Int): Response<Unit>

    /**
     * アーティストランキングの取得
     * @param pageSize ページサイズ
     */
    @GET("ranking/artists")
    suspend fun getArtistRanking(@Query("page_size") pageSize: Int): PagingResponse<RankingArtist>

    /**
     * アーティストランキングの取得
     * @param url 取得URL
     */
    @GET
    suspend fun getArtistRanking(@Url url: String): PagingResponse<RankingArtist>
}
