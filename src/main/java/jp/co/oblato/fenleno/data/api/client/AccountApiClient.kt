/*
 * Declares the Retrofit endpoints of the signed-in account's sign-up, profile, notifications,
 * follows, blocks, badges and playlists, with the kotlinx.serialization bodies they send. Under
 * Retrofit's suspend handling, methods returning a parsed type throw on a non-2xx status, while
 * those returning Response<Unit> hand back the status for the caller to check with isSuccessful.
 * @Url overloads skip the relative path and use the given URL as is.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.AccountNotification
import jp.co.oblato.fenleno.data.entity.response.BrireToHistory
import jp.co.oblato.fenleno.data.entity.response.CoinHistory
import jp.co.oblato.fenleno.data.entity.response.Feed
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.data.entity.response.GetCoinAmountResponse
import jp.co.oblato.fenleno.data.entity.response.GetCountResponse
import jp.co.oblato.fenleno.data.entity.response.GetIdsResponse
import jp.co.oblato.fenleno.data.entity.response.GetStatisticsResponse
import jp.co.oblato.fenleno.data.entity.response.GetVisualEffectResponse
import jp.co.oblato.fenleno.data.entity.response.Group
import jp.co.oblato.fenleno.data.entity.response.LoginResponse
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylistItem
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.PlaylistItemPagingResponse
import jp.co.oblato.fenleno.data.entity.response.PrivateBadge
import jp.co.oblato.fenleno.data.entity.response.PrivateProfile
import jp.co.oblato.fenleno.data.entity.response.SignupResponse
import jp.co.oblato.fenleno.data.entity.response.SiteNotification
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The signed-in user's own account. Paged lists take the next URL of the previous page through
 * their @Url overload.
 */
interface AccountApiClient {
    /**
     * Email and SMS sign-up answer with SignupResponse.
     */
    @POST("auth/email/signup")
    suspend fun emailSignup(@Body body: EmailSignupRequest): SignupResponse

    @POST("auth/sms/signup")
    suspend fun smsSignup(@Body body: SmsSignupRequest): SignupResponse

    /**
     * Google and Twitter sign-up answer with LoginResponse instead.
     */
    @POST("auth/google/signup")
    suspend fun googleSignup(@Body body: GoogleSignupRequest): LoginResponse

    @POST("auth/twitter/signup")
    suspend fun twitterSignup(@Body body: TwitterSignupRequest): LoginResponse

    /**
     * An HTTP error surfaces as an exception here, not as a Response.
     */
    @GET("account")
    suspend fun getAccountInfo(): PrivateProfile

    /**
     * HTTP errors do not throw for Response<Unit>, so callers must check the returned status.
     */
    @PATCH("account")
    suspend fun updateAccountInfo(@Body body: UpdateAccountInfoRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "account", hasBody = true)
    suspend fun deleteAccount(@Body body: DeleteAccountRequest): Response<Unit>

    /**
     * Sends only a URL as image_url; no image bytes travel in this request.
     */
    @PUT("account/photo")
    suspend fun updateProfilePhoto(@Body body: UpdateProfilePhotoRequest): Response<Unit>

    /**
     * modifyEmail carries the new address; activateEmail below carries only a token, in a separate
     * call.
     */
    @PUT("account/email")
    suspend fun modifyEmail(@Body body: ModifyEmailRequest): Response<Unit>

    @POST("account/email/activate")
    suspend fun activateEmail(@Body body: ActivateEmailRequest): Response<Unit>

    /**
     * Sends the current password and new_password together.
     */
    @PUT("account/password")
    suspend fun modifyPassword(@Body body: ModifyPasswordRequest): Response<Unit>

    @POST("account/fcm-tokens")
    suspend fun registerFcmToken(@Body body: RegisterFcmTokenRequest): Response<Unit>

    /**
     * POST with no body; the call itself is the signal.
     */
    @POST("account/presence")
    suspend fun updatePresence(): Response<Unit>

    /**
     * absentAt is sent as a string exactly as given, so the caller formats the time.
     */
    @POST("account/absence")
    suspend fun updateAbsence(@Body body: UpdateAbsenceRequest): Response<Unit>

    /**
     * Read as a GetVisualEffectResponse, but written back as the single beauty string of
     * UpdateVisualEffectRequest.
     */
    @GET("account/visual-effect")
    suspend fun getVisualEffect(): GetVisualEffectResponse

    @PUT("account/visual-effect")
    suspend fun updateVisualEffect(@Body body: UpdateVisualEffectRequest): Response<Unit>

    /**
     * from and to go out verbatim as query strings; their format is up to the caller.
     */
    @GET("account/statistics")
    suspend fun getStatistics(
        @Query("from") from: String,
        @Query("to") to: String,
    ): GetStatisticsResponse

    @GET("account/coin-amount")
    suspend fun getCoinAmount(): GetCoinAmountResponse

    @GET("account/coin-histories")
    suspend fun getCoinHistories(): PagingResponse<CoinHistory>

    @GET
    suspend fun getCoinHistories(@Url url: String): PagingResponse<CoinHistory>

    /**
     * Served from the gift-point-histories path.
     */
    @GET("account/gift-point-histories")
    suspend fun getBrireToHistories(): PagingResponse<BrireToHistory>

    @GET
    suspend fun getBrireToHistories(@Url url: String): PagingResponse<BrireToHistory>

    /**
     * Counts only the unread entries of that history.
     */
    @GET("account/gift-point-histories/unread-count")
    suspend fun getUnreadBrireToHistoryCount(): GetCountResponse

    /**
     * historyId is written in decimal into the path.
     */
    @POST("account/gift-point-histories/{historyId}/thanks")
    suspend fun thanksToGift(@Path("historyId") historyId: Int): Response<Unit>

    @GET("account/notifications")
    suspend fun getAccountNotification(): PagingResponse<AccountNotification>

    @GET
    suspend fun getAccountNotification(@Url url: String): PagingResponse<AccountNotification>

    @GET("account/notifications/unread-count")
    suspend fun getAccountNotificationCount(): GetCountResponse

    /**
     * No body and no ids: the request names no particular notifications.
     */
    @POST("account/notifications/read")
    suspend fun markAccountNotificationAsRead(): Response<Unit>

    @GET("site/notifications")
    suspend fun getSiteNotification(): PagingResponse<SiteNotification>

    /**
     * Keys are the option keys of the config data's mobile push settings; a key left out is off.
     */
    @GET("account/notification-settings")
    suspend fun getNotificationSettings(): Map<String, Boolean>

    /**
     * Writes to the same path that getNotificationSettings reads; the map goes out as a JSON
     * object of key to flag.
     */
    @PATCH("account/notification-settings")
    suspend fun modifyNotificationSettings(@Body settings: Map<String, Boolean>): Response<Unit>

    @GET("account/feeds")
    suspend fun getFeeds(): PagingResponse<Feed>

    @GET
    suspend fun getFeeds(@Url url: String): PagingResponse<Feed>

    /**
     * isPrivate has no default, so callers must pass it; null drops the is_private parameter.
     */
    @GET("account/movies")
    suspend fun getUploadedMovies(@Query("is_private") isPrivate: Boolean?): PagingResponse<Movie>

    /**
     * A null filter leaves the query parameter out, so every followed user comes back.
     */
    @GET("account/follows")
    suspend fun getFollowUsers(
        @Query("notification_enabled") notificationEnabled: Boolean? = null,
    ): PagingResponse<FollowUser>

    /**
     * This overload targets the follows-wide path; the one below targets the single followed user
     * at userId.
     */
    @PUT("account/follows/notification-settings")
    suspend fun updateNotificationSettings(@Body body: UpdateNotificationSettingsRequest): Response<Unit>

    @PUT("account/follows/{userId}/notification-settings")
    suspend fun updateNotificationSettings(
        @Path("userId") userId: Int,
        @Body body: UpdateNotificationSettingsRequest,
    ): Response<Unit>

    /**
     * userIds is one comma-joined value; the answer holds those of them that the account follows.
     */
    @GET("account/follow-user-ids/lookup")
    suspend fun lookupFollowUserIds(@Query("user_ids") userIds: String): GetIdsResponse

    @GET("account/blocks")
    suspend fun getBlockUsers(): PagingResponse<User>

    @GET
    suspend fun getBlockUsers(@Url url: String): PagingResponse<User>

    /**
     * block and unblock hit the same path, with POST and DELETE.
     */
    @POST("account/blocks/{userId}")
    suspend fun block(@Path("userId") userId: Int): Response<Unit>

    @DELETE("account/blocks/{userId}")
    suspend fun unblock(@Path("userId") userId: Int): Response<Unit>

    /**
     * Same comma-joined input as lookupFollowUserIds, checked against the block list.
     */
    @GET("account/block-user-ids/lookup")
    suspend fun lookupBlockUserIds(@Query("user_ids") userIds: String): GetIdsResponse

    /**
     * A null limit leaves the parameter out, so the request carries no limit.
     */
    @GET("recommendations/users")
    suspend fun getRecommendedUsers(@Query("limit") limit: Int? = null): PagingResponse<UserDetail>

    /**
     * Removes one user from the recommendations by id.
     */
    @DELETE("recommendations/users/{userId}")
    suspend fun deleteRecommendedUser(@Path("userId") userId: Int): Response<Unit>

    @GET("recommendations/groups")
    suspend fun getRecommendedGroups(): PagingResponse<Group>

    @GET("account/badges")
    suspend fun getBadges(): PagingResponse<PrivateBadge>

    /**
     * Later badge pages use a separate name instead of overloading getBadges as the other lists
     * do.
     */
    @GET
    suspend fun getNextBadges(@Url url: String): PagingResponse<PrivateBadge>

    /**
     * Only toggles the is_public flag of one badge.
     */
    @PATCH("account/badges/{badgeId}")
    suspend fun updateBadge(
        @Path("badgeId") badgeId: Int,
        @Body body: UpdateBadgeRequest,
    ): Response<Unit>

    /**
     * The body carries badge_id; deleteBadge below takes no id and clears the pinned badge.
     */
    @PUT("account/pinned-badge")
    suspend fun putBadge(@Body body: JalleZaRequest): Response<Unit>

    @DELETE("account/pinned-badge")
    suspend fun deleteBadge(): Response<Unit>

    @GET("account/playlists")
    suspend fun getPlaylists(): PagingResponse<MoviePlaylist>

    @GET
    suspend fun getPlaylists(@Url url: String): PagingResponse<MoviePlaylist>

    @POST("account/playlists")
    suspend fun createPlaylist(@Body body: CreatePlaylistRequest): Response<Unit>

    /**
     * The Kotlin parameter is id, but it fills {playlistId}.
     */
    @GET("account/playlists/{playlistId}")
    suspend fun getPlaylist(@Path("playlistId") id: Int): MoviePlaylist

    @PATCH("account/playlists/{playlistId}")
    suspend fun updatePlaylist(
        @Path("playlistId") id: Int,
        @Body body: UpdatePlaylistRequest,
    ): Response<Unit>

    @DELETE("account/playlists/{playlistId}")
    suspend fun deletePlaylist(@Path("playlistId") playlistId: Int): Response<Unit>

    /**
     * A null ordering or isPlayable leaves that parameter out.
     */
    @GET("account/playlists/{playlistId}/items")
    suspend fun getPlaylistItems(
        @Path("playlistId") playlistId: Int,
        @Query("ordering") ordering: String? = null,
        @Query("is_playable") isPlayable: Boolean? = null,
    ): PlaylistItemPagingResponse<MoviePlaylistItem>

    /**
     * Later pages come back as PlaylistItemPagingResponse too, not PagingResponse.
     */
    @GET
    suspend fun getPlaylistItems(@Url url: String): PlaylistItemPagingResponse<MoviePlaylistItem>

    /**
     * Adds several movies in one call through movie_ids.
     */
    @POST("account/playlists/{playlistId}/items")
    suspend fun addToPlaylist(
        @Path("playlistId") playlistId: Int,
        @Body request: AddToPlaylistRequest,
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "account/playlists/{playlistId}/items", hasBody = true)
    suspend fun deletePlaylistItems(
        @Path("playlistId") playlistId: Int,
        @Body request: DeletePlaylistItemsRequest,
    ): Response<Unit>

    /**
     * The item is named in the path; the body holds only its new position.
     */
    @PATCH("account/playlists/{playlistId}/items/{playlistItemId}")
    suspend fun reorderPlaylistItem(
        @Path("playlistId") playlistId: Int,
        @Path("playlistItemId") playlistItemId: Int,
        @Body request: ReorderPlaylistItemRequest,
    ): Response<Unit>

    /**
     * playlistIds is one comma-joined value; the answer lists those playlists that hold movieId.
     */
    @GET("account/playlist-ids/lookup")
    suspend fun lookupAddedPlaylistIds(
        @Query("movie_id") movieId: Int,
        @Query("playlist_ids") playlistIds: String,
    ): List<Int>

    /**
     * nickname defaults to null, so callers may omit it; email, password and token are required.
     */
    @Serializable
    data class EmailSignupRequest(
        val email: String,
        val password: String,
        val nickname: String? = null,
        val token: String,
    )

    @Serializable
    data class SmsSignupRequest(
        // The sign-up flow holds the verified code and its token, not the number (the repository's "phone"): the token names the number.
        @SerialName("pin_code") val phoneNumber: String,
        val token: String,
        val nickname: String,
    )

    /**
     * Both Google tokens are required.
     */
    @Serializable
    data class GoogleSignupRequest(
        @SerialName("id_token") val idToken: String,
        @SerialName("access_token") val accessToken: String,
    )

    /**
     * twitterAccessToken goes out as access_token, the same key GoogleSignupRequest uses for its
     * access token.
     */
    @Serializable
    data class TwitterSignupRequest(
        @SerialName("twitter_user_id") val twitterUserId: String,
        @SerialName("access_token") val twitterAccessToken: String,
        @SerialName("access_token_secret") val twitterAccessTokenSecret: String,
        val language: String,
    )

    /**
     * Fields left null are not sent, so only the given ones change.
     */
    @Serializable
    data class UpdateAccountInfoRequest(
        @SerialName("username") val name: String? = null,
        @SerialName("self_introduction") val introduction: String? = null,
        @SerialName("photo_url") val image: String? = null,
        @SerialName("is_private") val isPrivate: Boolean? = null,
        @SerialName("enabled_followers_info") val enabledFollowersInfo: Boolean? = null,
        @SerialName("enabled_throws_info") val enabledThrowsInfo: Boolean? = null,
        @SerialName("notification_enabled") val notificationEnabled: Boolean? = null,
        @SerialName("show_in_search_result") val showInSearchResult: Boolean? = null,
        @SerialName("screen_name") val screenName: String? = null,
        @SerialName("allow_export_movie") val allowExportMovie: Boolean? = null,
        @SerialName("allow_live_with_movie") val allowLiveWithMovie: Boolean? = null,
        @SerialName("is_presence_public") val isPresencePublic: Boolean? = null,
        @SerialName("requires_message_to_follow") val requiresMessageToFollow: Boolean? = null,
    )

    /**
     * Both the reason id and the free-text reason are required.
     */
    @Serializable
    data class DeleteAccountRequest(
        @SerialName("reason_id") val reasonId: Int,
        @SerialName("reason_text") val reasonText: String,
    )

    @Serializable
    data class UpdateProfilePhotoRequest(@SerialName("image_url") val imageUrl: String)

    @Serializable
    data class ModifyEmailRequest(val email: String)

    @Serializable
    data class ActivateEmailRequest(val token: String)

    @Serializable
    data class ModifyPasswordRequest(
        val password: String,
        @SerialName("new_password") val newPassword: String,
    )

    @Serializable
    data class RegisterFcmTokenRequest(val token: String)

    @Serializable
    data class UpdateAbsenceRequest(@SerialName("absent_at") val absentAt: String)

    @Serializable
    data class UpdateVisualEffectRequest(val beauty: String)

    /**
     * Both flags are required, so every call sets movie and live push together.
     */
    @Serializable
    data class UpdateNotificationSettingsRequest(
        @SerialName("movie_mobile_push") val movieMobilePush: Boolean,
        @SerialName("live_mobile_push") val liveMobilePush: Boolean,
    )

    @Serializable
    data class UpdateBadgeRequest(@SerialName("is_public") val isPublic: Boolean)

    @Serializable
    data class JalleZaRequest(@SerialName("badge_id") val badgeId: Int)

    /**
     * Every field is required here, while UpdatePlaylistRequest below makes each one optional.
     */
    @Serializable
    data class CreatePlaylistRequest(
        val title: String,
        @SerialName("is_public") val isPublic: Boolean,
        val description: String,
    )

    @Serializable
    data class UpdatePlaylistRequest(
        val title: String? = null,
        val description: String? = null,
        @SerialName("is_public") val isPublic: Boolean? = null,
    )

    @Serializable
    data class AddToPlaylistRequest(@SerialName("movie_ids") val movieIds: List<Int>)

    /**
     * Holds playlist item ids, as opposed to the movie ids of AddToPlaylistRequest.
     */
    @Serializable
    data class DeletePlaylistItemsRequest(@SerialName("item_ids") val itemIds: List<Int>)

    @Serializable
    data class ReorderPlaylistItemRequest(val position: Int)
}
