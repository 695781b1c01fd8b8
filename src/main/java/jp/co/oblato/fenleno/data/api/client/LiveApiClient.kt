/*
 * Declares the Retrofit service for live-stream endpoints: listing lives, starting and updating a
 * live, matches, viewers, comments, cheers, gifts, credentials and setlist songs. Retrofit builds
 * the implementation, and each suspend method runs as a coroutine call. Methods that return a
 * plain body type give back the decoded body and throw on a non-2xx status. Methods that return
 * Response<T> hand the status and body to the caller to check. Nested @Serializable classes are
 * the JSON bodies, with @SerialName mapping camelCase properties to snake_case keys.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.AcceptMatchResponse
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import jp.co.oblato.fenleno.data.entity.response.CreateLiveResponse
import jp.co.oblato.fenleno.data.entity.response.DalnoBex
import jp.co.oblato.fenleno.data.entity.response.Live
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import jp.co.oblato.fenleno.data.entity.response.LiveComment
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials
import jp.co.oblato.fenleno.data.entity.response.LiveDetail
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.data.entity.response.LivePhoto
import jp.co.oblato.fenleno.data.entity.response.OwnersLive
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.PostGiftResponse
import jp.co.oblato.fenleno.data.entity.response.Setlist
import jp.co.oblato.fenleno.data.entity.response.StartSingResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveApiClient {

    /**
     * A null segment makes Retrofit leave the query parameter out, so the request goes to plain
     * "lives".
     */
    @GET("lives")
    suspend fun getLives(@Query("segment") segment: String? = null): PagingResponse<Live>

    @GET
    suspend fun getNextLives(@Url url: String): PagingResponse<Live>

    @GET("site/top-live/section-name")
    suspend fun getLiveSectionName(): LiveSectionName

    @GET("site/live-availability")
    suspend fun getLiveAvailability(): LiveAvailability

    /**
     * Overloaded with the no-argument version at the account path. Both return Response, so a
     * non-2xx status reaches the caller instead of throwing.
     */
    @GET("users/{userId}/broadcasting-live")
    suspend fun getBroadcastingLive(@Path("userId") userId: Int): Response<BroadcastingLive>

    @GET("lives/{liveId}")
    suspend fun getDalnoBex(@Path("liveId") liveId: Int): DalnoBex

    @GET("account/broadcasting-live")
    suspend fun getBroadcastingLive(): Response<OwnersLive>

    @GET("account/latest-live-photo")
    suspend fun getLiveThumbnail(): Response<LivePhoto>

    @POST("account/live-photo")
    suspend fun updateLiveThumbnail(
        @Body request: UpdateLiveThumbnailRequest,
    ): Response<Unit>

    @POST("lives")
    suspend fun startLive(
        @Body request: StartLiveRequest,
    ): CreateLiveResponse

    /**
     * Shares its PATCH path with updateLiveSongId and differs only in the body class sent.
     */
    @PATCH("account/lives/{liveId}")
    suspend fun updateLive(
        @Path("liveId") liveId: Int,
        @Body request: UpdateLiveRequest,
    ): Response<Unit>

    @PATCH("account/lives/{liveId}")
    suspend fun updateLiveSongId(
        @Path("liveId") liveId: Int,
        @Body request: UpdateLiveSongIdRequest,
    ): Response<Unit>

    @PATCH("lives/{liveId}/archive")
    suspend fun updateLorneMex(
        @Path("liveId") liveId: Int,
        @Body request: UpdateLorneMexRequest,
    ): Response<Unit>

    @DELETE("lives/{liveId}/archive")
    suspend fun deleteLorneMex(
        @Path("liveId") liveId: Int
    ): Response<Unit>

    @POST("lives/{liveId}/matches")
    suspend fun createMatch(
        @Path("liveId") liveId: Int,
        @Body request: CreateMatchRequest,
    ): LiveMatchDetail

    @PATCH("lives/{liveId}/setlist/{singId}")
    suspend fun finishSing(
        @Path("liveId") liveId: Int,
        @Path("singId") singId: Int,
    ): Response<Unit>

    @PATCH("account/lives/{liveId}/matches/{id}")
    suspend fun updateMatch(
        @Path("liveId") liveId: Int,
        @Path("id") id: Int,
        @Body request: UpdateMatchRequest,
    ): Response<Unit>

    /**
     * Same endpoint as updateMatch, but the body defaults to status "accept". A non-2xx status
     * throws here rather than being returned.
     */
    @PATCH("account/lives/{liveId}/matches/{id}")
    suspend fun acceptMatch(
        @Path("liveId") liveId: Int,
        @Path("id") id: Int,
        @Body request: UpdateMatchRequest = UpdateMatchRequest("accept"),
    ): AcceptMatchResponse

    /**
     * A POST with no body. Retrofit sends an empty body, and the caller reads LiveDetail from the
     * Response.
     */
    @POST("lives/{liveId}/viewers")
    suspend fun joinLive(@Path("liveId") liveId: Int): Response<LiveDetail>

    @POST("lives/{liveId}/viewers/notification")
    suspend fun joinLiveNotification(
        @Path("liveId") liveId: Int,
        @Body request: ViewerNotificationRequest,
    ): Response<String>

    @GET("lives/{liveId}/comments")
    suspend fun getComments(
        @Path("liveId") liveId: Int,
        @Query("start_msec") startMsec: Long,
    ): PagingResponse<LiveComment>

    @GET
    suspend fun getComments(@Url url: String): PagingResponse<LiveComment>

    @POST("lives/{liveId}/cheers")
    suspend fun postCheer(
        @Path("liveId") view: Int,
        @Body request: PostCheerRequest
    ): Response<Unit>

    @POST("lives/{liveId}/comments")
    suspend fun postComment(
        @Path("liveId") view: Int,
        @Body request: PostCommentRequest
    ): Response<Unit>

    @POST("lives/{liveId}/gifts")
    suspend fun postGift(
        @Path("liveId") view: Int,
        @Body request: PostGiftRequest
    ): PostGiftResponse

    /**
     * Uses POST even though it only fetches credentials, so the server sees a request with an
     * empty body.
     */
    @POST("lives/{liveId}/credentials")
    suspend fun getLiveCredentials(@Path("liveId") liveId: Int): LiveCredentials

    @GET("lives/{liveId}/setlist")
    suspend fun getSetlists(@Path("liveId") liveId: Int): PagingResponse<Setlist>

    /**
     * Either song or movie id may be set through StartSingRequest, since both default to null.
     */
    @POST("lives/{liveId}/setlist")
    suspend fun startSing(@Path("liveId") liveId: Int, @Body request: StartSingRequest): StartSingResponse

    @Serializable
    data class PostGiftRequest(
        @SerialName("gift_id") val giftId: Int
    )

    @Serializable
    data class PostCheerRequest(
        val count: Int
    )

    @Serializable
    data class PostCommentRequest(
        val content: String
    )

    @Serializable
    data class LiveSectionName(
        val id: String,
        val title: String,
    )

    @Serializable
    data class UpdateLiveThumbnailRequest(
        val filename: String,
        @SerialName("live_id") val liveId: Int
    )

    /**
     * The type fields are plain Ints and are sent as given. groupId defaults to null, so callers
     * may leave it out.
     */
    @Serializable
    data class StartLiveRequest(
        val title: String,
        val tags: String,
        @SerialName("streaming_type") val streamingType: Int,
        @SerialName("publish_type") val publishType: Int,
        val category: Int,
        @SerialName("is_audio_only") val isAudioOnly: Boolean,
        @SerialName("allow_live_match_type") val allowLiveMatchType: Int,
        @SerialName("group_id") val groupId: Int? = null,
    )

    /**
     * All fields are nullable with null defaults, so one call can change just status, uid or match
     * type. Whether nulls appear in the JSON depends on the Json configuration Retrofit is given.
     */
    @Serializable
    data class UpdateLiveRequest(
        val status: String? = null,
        @SerialName("agora_owner_uid") val agoraOwnerUid: UInt? = null,
        @SerialName("allow_live_match_type") val allowLiveMatchType: Int? = null,
    )

    /**
     * Sent to the same endpoint as UpdateLiveRequest, but both fields are required here.
     */
    @Serializable
    data class UpdateLiveSongIdRequest(
        @SerialName("current_song_id") val songId: Int,
        @SerialName("is_song_ended") val isSongEnded: Boolean
    )

    @Serializable
    data class UpdateLorneMexRequest(
        @SerialName("archive_publish_type") val archivePublishType: Int
    )

    /**
     * agoraUserUid is a UInt, which kotlinx.serialization encodes as an unsigned number. Values
     * above Int.MAX_VALUE therefore stay positive.
     */
    @Serializable
    data class CreateMatchRequest(
        @SerialName("is_audio_only") val isAudioOnly: Boolean,
        @SerialName("agora_user_uid") val agoraUserUid: UInt
    )

    @Serializable
    data class UpdateMatchRequest(
        val status: String
    )

    @Serializable
    data class ViewerNotificationRequest(
        @SerialName("is_viewer_count") val isViewerCount: Int
    )

    /**
     * A request with both ids null serializes to an object with no set ids.
     */
    @Serializable
    data class StartSingRequest(
        @SerialName("song_id") val songId: Int? = null,
        @SerialName("movie_id") val movieId: Int? = null
    )
}
