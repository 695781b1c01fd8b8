/*
 * Declares the Retrofit service interface for movie calls, along with the kotlinx.serialization
 * request bodies those calls send. The calls cover deleting, liking, editing and posting movies,
 * and reading comments, gift rankings, tags and playback data. Retrofit builds the implementation
 * from the annotations. Every method is a suspend function, so callers run it from a coroutine.
 * Paged lists arrive as PagingResponse, and several paged calls have an @Url overload so a caller
 * can pass a full next-page URL, which under Retrofit replaces the base URL. Calls whose reply
 * body is ignored return Response<Unit>, so the caller judges the outcome by the status code.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.MovieComment
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.data.entity.response.PostCommentResponse
import jp.co.oblato.fenleno.data.entity.response.PostGiftResponse
import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse
import jp.co.oblato.fenleno.data.entity.response.RankingUser
import jp.co.oblato.fenleno.data.entity.response.Tag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Under Retrofit's suspend handling, a method that returns a decoded body throws on a non-2xx
 * reply. A method that returns Response<Unit> hands back the status to the caller instead.
 */
interface MovieApiClient {

    /**
     * 投稿済み動画を削除する
     */
    @DELETE("account/movies/{movieId}")
    suspend fun deleteMovie(@Path("movieId") movieId: Int): Response<Unit>

    /**
     * 動画にいいねする
     *
     * @param movieId movies/id
     */
    @POST("account/like/movies/{movieId}")
    suspend fun favoriteMovie(@Path("movieId") movieId: Int): Response<Unit>

    /**
     * @param movieId 動画のID
     * @param startMsec ミリ秒の経過時間(start_msec)　で絞り込みができる.
     */
    @GET("movies/{movieId}/comments")
    suspend fun getComments(
        @Path("movieId") movieId: Int,
        @Query("start_msec") startMsec: Long,
    ): PagingResponse<MovieComment>

    /**
     * @param url 次fetchするUrl
     */
    @GET
    suspend fun getComments(@Url url: String): PagingResponse<MovieComment>

    /**
     * フォロー中ユーザーの動画一覧を取得する
     */
    @GET("account/follows/movies")
    suspend fun getFollowingMovies(): PagingResponse<Movie>

    /**
     * Gift Sender Ranking を取得する
     *
     * @param movieId 取得対象の動画ID
     */
    @GET("movies/{movieId}/rankings/gift-senders")
    suspend fun getGiftSenderRanking(@Path("movieId") movieId: Int): PagingResponse<RankingUser>

    /**
     * Gift Sender Ranking を取得する
     *
     * @param url 次fetchするUrl
     */
    @GET
    suspend fun getGiftSenderRanking(@Url url: String): PagingResponse<RankingUser>

    /**
     * 動画ID => 最新コメントのIDの Map を返します。
     */
    @GET("movies/latest-comment-ids")
    suspend fun getLatestCommentIds(@Query("movie_ids") movieIds: String): Map<String, Int>

    /**
     * 動画の詳細を取得する
     *
     * @param movieId 取得対象の動画ID
     */
    @GET("movies/{movieId}/info")
    suspend fun getMovie(@Path("movieId") movieId: Int): MovieDetail

    /**
     * 動画の一覧を取得する
     *
     * @param url 次fetchするUrl
     */
    @GET
    suspend fun getMovies(@Url url: String): PagingResponse<Movie>

    /**
     * 再生に必要な情報を取得する
     *
     * @param movieId movies/id
     */
    @GET("movies/{movieId}/play")
    suspend fun getPlaybackMovie(@Path("movieId") movieId: Int): PlaybackMovie

    /**
     * タグの詳細を取得する
     *
     * @param slug 取得対象のタグslug
     */
    @GET("tags/{slug}")
    suspend fun getTag(@Path(value = "slug", encoded = true) slug: String): Tag

    /**
     * タグの一覧を取得する
     *
     * @param url 次fetchするUrl
     */
    @GET
    suspend fun getTags(@Url url: String): PagingResponse<Tag>

    /**
     * Fetches the first page from the plain tags path with no query or paging parameter. Later
     * pages can be read through getTags with the next URL.
     */
    @GET("tags")
    suspend fun getRecommendedTags(): PagingResponse<Tag>

    /**
     * コメントを投稿する
     *
     * @param movieId コメントがついた動画のID
     * @param request リクエストの内容
     */
    @POST("movies/{movieId}/comments")
    suspend fun postComments(
        @Path("movieId") movieId: Int,
        @Body request: PostCommentRequest,
    ): PostCommentResponse

    /**
     * Giftを送信する
     *
     * @param movieId Giftを送る動画のID
     * @param request リクエストの内容
     */
    @POST("movies/{movieId}/gifts")
    suspend fun postGift(
        @Path("movieId") movieId: Int,
        @Body request: PostGiftRequest,
    ): PostGiftResponse

    /**
     * Shares the "movies" endpoint with postLorneMex, and only the body differs. A recorded
     * song needs song_id, tempos and is_audio_only.
     */
    @POST("movies")
    suspend fun postMovie(@Body request: PostMovieRequest): PostMovieResponse

    /**
     * Sends a batch of elapsed playback times in one request. The reply body is discarded, so only
     * the status shows whether the cheers were accepted.
     */
    @POST("movies/{movieId}/cheers")
    suspend fun postCheer(
        @Path("movieId") movieId: Int,
        @Body request: PostCheerRequest,
    ): Response<Unit>

    /**
     * Keyed by a comment ID rather than a movie ID. The reply is decoded as PostCommentResponse,
     * the same type as a top-level comment.
     */
    @POST("movies/comments/{commentId}/replies")
    suspend fun postReplyComment(
        @Path("commentId") commentId: Int,
        @Body request: PostReplyCommentRequest
    ): PostCommentResponse

    /**
     * The body alone sets this post apart from postMovie. It carries live_id, start_sec and
     * end_sec, and song_id is optional here but required in PostMovieRequest.
     */
    @POST("movies")
    suspend fun postLorneMex(@Body request: PostLorneMexRequest): PostMovieResponse

    /**
     * 投稿済み動画を編集する
     */
    @PATCH("account/movies/{movieId}")
    suspend fun updateMovie(
        @Path("movieId") movieId: Int,
        @Body request: UpdateMovieRequest
    ): Response<Unit>

    /**
     * タグを検索する
     */
    @GET("search/tags")
    suspend fun searchTags(@Query("query") query: String): PagingResponse<Tag>

    /**
     * アカウントに紐付いたタグを検索する
     */
    @GET("account/search/tags")
    suspend fun searchAccountTags(@Query("query") query: String): PagingResponse<Tag>

    /**
     * Issues a HEAD request to an absolute movie URL, so only the status and headers come back and
     * no body is downloaded. The caller reads the outcome from the Response.
     */
    @HEAD
    suspend fun headMovieUrl(@Url movieUrl: String): Response<Unit>

    /**
     * リポスト用のURLを取得する
     */
    @PUT("movies/{movieId}/repost-url")
    suspend fun getRepostUrl(@Path("movieId") movieId: Int): PostMovieResponse

    /**
     * Each field is nullable with a default, so a caller fills in only what it means to change.
     * The tags field is one string, not a list.
     */
    @Serializable
    data class UpdateMovieRequest(
        @SerialName("artwork_filename") val artworkFilename: String? = null,
        val tags: String? = null,
        val publish: Boolean? = null,
        @SerialName("is_pinned") val isPinned: Boolean? = null,
        val status: String? = null,
        val title: String? = null,
        @SerialName("event_id") val eventId: Int? = 0,
    )

    /**
     * The fields songId, tempos, publish, addSongToFavorites and isAudioOnly have no default, so
     * every caller must supply them. The tempos field is a list of strings, while tags stays a
     * single string.
     */
    @Serializable
    data class PostMovieRequest(
        @SerialName("artwork_filename") val artworkFilename: String? = null,
        @SerialName("song_id") val songId: Int,
        val tempos: List<String>,
        val tags: String? = null,
        val publish: Boolean, // 投稿後に即公開する
        @SerialName("add_song_to_favorites") val addSongToFavorites: Boolean,
        @SerialName("is_audio_only") val isAudioOnly: Boolean,
        val title: String? = null,
        @SerialName("event_id") val eventId: Int? = null
    )

    /**
     * The fields startSec and endSec bound a span, in whole seconds, of the live named by liveId.
     * The artworkFilename field is required here, unlike in PostMovieRequest.
     */
    @Serializable
    data class PostLorneMexRequest(
        @SerialName("live_id") val liveId: Int,
        @SerialName("start_sec")
        val startSec: Int,
        @SerialName("end_sec")
        val endSec: Int,
        @SerialName("artwork_filename")
        val artworkFilename: String,
        @SerialName("song_id")
        val songId: Int? = null,
        val title: String? = null,
        val tags: String? = null,
        val publish: Boolean, // 投稿後に即公開する
        @SerialName("add_song_to_favorites") val addSongToFavorites: Boolean,
        @SerialName("event_id") val eventId: Int? = null
    )

    /**
     * The elapsedMsec field places the comment on the movie's timeline in milliseconds. This is
     * the same unit getComments filters on through start_msec.
     */
    @Serializable
    data class PostCommentRequest(
        @SerialName("elapsed_msec") val elapsedMsec: Long,
        val content: String,
    )

    /**
     * Like a comment, a gift is tied to an elapsed time in milliseconds. The giftId field selects
     * which gift is sent.
     */
    @Serializable
    data class PostGiftRequest(
        @SerialName("elapsed_msec") val elapsedMsec: Long,
        @SerialName("gift_id") val giftId: Int,
    )

    /**
     * Encoded as a JSON array under elapsed_msecs, so listOf(1500L, 3200L) becomes [1500,3200].
     * Because the field has no default, an empty list is still sent as [].
     */
    @Serializable
    data class PostCheerRequest(
        @SerialName("elapsed_msecs") val elapsedMsecs: List<Long>
    )

    /**
     * Only the reply text goes in the body. The parent comment is identified by the path of
     * postReplyComment.
     */
    @Serializable
    data class PostReplyCommentRequest(
        val content: String,
    )
}
