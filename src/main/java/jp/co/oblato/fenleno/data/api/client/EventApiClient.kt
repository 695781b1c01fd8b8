/*
 * Declares the Retrofit endpoints for events and their request bodies, all as suspend functions to
 * be called from a coroutine. Each list endpoint is paired with an overload taking a @Url string,
 * so later pages are fetched from an address the caller supplies rather than from the path and
 * query built here. Calls returning Response<Unit> hand back non-2xx statuses for the caller to
 * inspect, while calls returning a parsed type throw Retrofit's HttpException on them. Null query
 * arguments are left out of the request, so getEvents with no arguments asks for the unfiltered
 * list.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.Event
import jp.co.oblato.fenleno.data.entity.response.EventDetail
import jp.co.oblato.fenleno.data.entity.response.GetEventRankingResponse
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * イベント周りのAPI
 * */
@Suppress("unused")
internal interface EventApiClient {

    /**
     * イベントを作成
     * */
    @POST("events")
    suspend fun createEvent(@Body request: CreateEventRequest): Response<Unit>

    /**
     * イベントを更新
     * */
    @PATCH("events/{eventId}")
    suspend fun updateEvent(
        @Path("eventId") eventId: Int,
        @Body request: UpdateEventRequest
    ): EventDetail

    /**
     * イベント一覧を取得
     * */
    @GET("events")
    suspend fun getEvents(
        @Query("is_available_user") isAvailableUser: Boolean? = null,
        @Query("holding_status") holdingStatus: String? = null,
        @Query("starts_at") startsAt: String? = null,
        @Query("group_id") groupId: Int? = null,
        @Query("available_song_id") availableSongId: Int? = null,
        @Query("requires_video") requiresVideo: Boolean? = null
    ): PagingResponse<Event>

    @GET
    suspend fun getNextEvents(@Url url: String): PagingResponse<Event>

    /**
     * イベントを取得
     * */
    @GET("events/{eventId}")
    suspend fun getEvent(@Path("eventId") eventId: Int): EventDetail

    /**
     * イベントを削除
     * */
    @DELETE("events/{eventId}")
    suspend fun deleteEvent(@Path("eventId") eventId: Int): Response<Unit>

    /**
     * イベントのランキングを取得
     * */
    @GET("events/{eventId}/ranking")
    suspend fun getEventRanking(@Path("eventId") eventId: Int): GetEventRankingResponse

    /**
     * イベントのランキング順位を変更
     * */
    @PUT("events/{eventId}/ranking")
    suspend fun updateEventRanking(
        @Path("eventId") eventId: Int,
        @Body request: UpdateEventRankingRequest
    ): Response<Unit>

    /**
     * Removes one user's entry from an event's ranking, addressed by both path IDs; the result is
     * a Response, so a failed status is returned rather than thrown.
     */
    @DELETE("events/{eventId}/ranking/{userId}")
    suspend fun deleteEventRanking(
        @Path("eventId") eventId: Int,
        @Path("userId") userId: Int,
    ): Response<Unit>

    /**
     * イベントの参加者一覧を取得
     * */
    @GET("events/{eventId}/entries")
    suspend fun getEventEntries(
        @Path("eventId") eventId: Int
    ): PagingResponse<User>

    /**
     * Overload selected by the String argument: it fetches a page of entrants from the given
     * address instead of building the events/{eventId}/entries path.
     */
    @GET
    suspend fun getEventEntries(@Url url: String): PagingResponse<User>

    /**
     * イベントの参加動画
     */
    @GET("events/{eventId}/movies")
    suspend fun getEventMovies(
        @Path("eventId") eventId: Int,
    ): PagingResponse<Movie>

    /**
     * Same paging pattern as getEventEntries(url): the caller-supplied address is used as-is, and
     * eventId is not applied.
     */
    @GET
    suspend fun getEventMovies(
        @Url url: String,
    ): PagingResponse<Movie>

    /**
     * The body for updateEventRanking; rank is private to Kotlin callers but kotlinx.serialization
     * still writes it as "rank".
     */
    @Serializable
    data class UpdateEventRankingRequest(
        @SerialName("user_id") val userId: Int,
        @SerialName("rank") private val rank: Int,
    )

    @Serializable
    data class CreateEventRequest(
        @SerialName(value = "title")
        val title: String,
        @SerialName(value = "description")
        val description: String,
        @SerialName(value = "judgement")
        val judgement: String,
        @SerialName(value = "prize")
        val prize: String?,
        @SerialName(value = "image_filename")
        val imageFilename: String? = null,
        @SerialName(value = "group_id")
        val groupId: Int,
        @SerialName(value = "is_active")
        val isActive: Boolean,
        @SerialName(value = "starts_at")
        val startsAt: String,
        @SerialName(value = "ends_at")
        val endsAt: String,
        @SerialName(value = "judge_at")
        val judgeAt: String,
        @SerialName(value = "requires_video")
        val requiresVideo: Boolean,
        @SerialName(value = "requires_song_id_list")
        val requiresSongIdList: List<Int>
    )

    /**
     * Every field defaults to null for partial PATCH updates; whether unset fields are left out or
     * sent as null depends on the Json instance's encodeDefaults setting.
     */
    @Serializable
    data class UpdateEventRequest(
        @SerialName(value = "title")
        val title: String? = null,
        @SerialName(value = "description")
        val description: String? = null,
        @SerialName(value = "judgement")
        val judgement: String? = null,
        @SerialName(value = "prize")
        val prize: String? = null,
        @SerialName(value = "image_filename")
        val imageFilename: String? = null,
        @SerialName(value = "group_id")
        val groupId: Int? = null,
        @SerialName(value = "is_active")
        val isActive: Boolean? = null,
        @SerialName(value = "starts_at")
        val startsAt: String? = null,
        @SerialName(value = "ends_at")
        val endsAt: String? = null,
        @SerialName(value = "judge_at")
        val judgeAt: String? = null,
        @SerialName(value = "requires_video")
        val requiresVideo: Boolean? = null,
        @SerialName(value = "requires_song_id_list")
        val requiresSongIdList: List<Int>? = null
    )
}
