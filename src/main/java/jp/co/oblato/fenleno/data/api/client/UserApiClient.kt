/*
 * Declares the Retrofit endpoints for looking up users, their profiles, badges, movies, playlists,
 * groups, live archives, follow relations and user search, all as suspend calls. Most paged lists
 * come in pairs: a path-based call fetches the first page, and an @Url overload fetches any other
 * page URL the caller already holds. Calls that return a body type throw on a non-2xx status.
 * follow and unfollow return Response<Unit>, so the caller must check the status itself.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.Badge
import jp.co.oblato.fenleno.data.entity.response.FavoriteArtist
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.data.entity.response.FollowerUser
import jp.co.oblato.fenleno.data.entity.response.GetIdResponse
import jp.co.oblato.fenleno.data.entity.response.Group
import jp.co.oblato.fenleno.data.entity.response.LorneMex
import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylistItem
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.PlaylistItemPagingResponse
import jp.co.oblato.fenleno.data.entity.response.Profile
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApiClient {
    /**
     * Resolves a screen name to a GetIdResponse, because every other user path here takes the
     * numeric Int id.
     */
    @GET("users/lookup")
    suspend fun getUserId(@Query("screen_name") screenName: String): GetIdResponse

    @GET("users/{userId}")
    suspend fun getUserProfile(@Path("userId") userId: Int): Profile

    @GET("users/{userId}/badges")
    suspend fun getBadges(@Path("userId") userId: Int): PagingResponse<Badge>

    @GET
    suspend fun getNextBadges(@Url url: String): PagingResponse<Badge>

    @GET("users/{userId}/movies")
    suspend fun getUploadedMovies(@Path("userId") userId: Int): PagingResponse<Movie>

    @GET("users/{userId}/playlists")
    suspend fun getPlaylists(@Path("userId") userId: Int): PagingResponse<MoviePlaylist>

    @GET
    suspend fun getPlaylists(@Url url: String): PagingResponse<MoviePlaylist>

    @GET("users/{userId}/playlists/{playlistId}")
    suspend fun getPlaylist(
        @Path("userId") userId: Int,
        @Path("playlistId") playlistId: Int,
    ): MoviePlaylist

    /**
     * When ordering is null, Retrofit leaves the ordering parameter out of the request.
     */
    @GET("users/{userId}/playlists/{playlistId}/items")
    suspend fun getPlaylistItems(
        @Path("userId") userId: Int,
        @Path("playlistId") playlistId: Int,
        @Query("ordering") ordering: String? = null,
    ): PlaylistItemPagingResponse<MoviePlaylistItem>

    @GET("users/{userId}/groups")
    suspend fun getGroups(@Path("userId") userId: Int): PagingResponse<Group>

    @GET
    suspend fun getGroups(@Url url: String): PagingResponse<Group>

    @GET("users/{userId}/favorite-artists?page=1&page_size=10")
    suspend fun getFavoriteArtistOfUser(
        @Path("userId") userId: Int,
    ): PagingResponse<FavoriteArtist>

    /**
     * Keyed by a live id under lives, not by a user id.
     */
    @GET("lives/{liveId}/archive")
    suspend fun getLorneMex(@Path("liveId") liveId: Int): LorneMexDetail

    @GET("users/{userId}/live-archives")
    suspend fun getLiveArchives(@Path("userId") userId: Int): PagingResponse<LorneMex>

    @GET
    suspend fun getLiveArchives(@Url url: String): PagingResponse<LorneMex>

    /**
     * A non-2xx reply does not throw here, because the return type is Response.
     */
    @POST("users/{userId}/followers")
    suspend fun follow(
        @Path("userId") userId: Int,
        @Body request: FollowRequest
    ): Response<Unit>

    @DELETE("users/{userId}/followers/me")
    suspend fun unfollow(@Path("userId") userId: Int): Response<Unit>

    @GET("users/{userId}/follows")
    suspend fun getFollowUsers(@Path("userId") userId: Int): PagingResponse<FollowUser>

    @GET
    suspend fun getFollowUsers(@Url url: String): PagingResponse<FollowUser>

    /**
     * Unlike getPlaylistItems, ordering is required and always sent.
     */
    @GET("users/{userId}/followers")
    suspend fun getFollowerUsers(
        @Path("userId") userId: Int,
        @Query("ordering") ordering: String,
    ): PagingResponse<FollowerUser>

    @GET
    suspend fun getFollowerUsers(@Url url: String): PagingResponse<FollowerUser>

    @GET("users")
    suspend fun getUsers(): PagingResponse<UserDetail>

    @GET
    suspend fun getUsers(@Url url: String): PagingResponse<UserDetail>

    @GET("search/users")
    suspend fun searchUsers(
        @Query("query") query: String
    ): PagingResponse<UserDetail>

    /**
     * group_id is always sent and query is dropped when null. Results are User rather than
     * UserDetail.
     */
    @GET("search/users/suggest")
    suspend fun searchUserSuggestions(
        @Query("group_id") groupId: Int,
        @Query("query") query: String? = null
    ): PagingResponse<User>

    /**
     * Serializable so that the kotlinx converter can encode it as the follow request body.
     */
    @Serializable
    data class FollowRequest(
        val message: String? = null
    )
}
