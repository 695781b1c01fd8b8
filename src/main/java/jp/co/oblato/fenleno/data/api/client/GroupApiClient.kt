/*
 * Declares the Retrofit HTTP calls for groups: recommendations and search, details and views,
 * membership and join requests, comments with cheers and replies, feeds and movies. Retrofit
 * builds the implementation, and the nested serializable classes are sent as JSON bodies. Each
 * paged list has two overloads. The path-based one fetches the first page, and the @Url one takes
 * a whole URL string for any later page. Calls returning Response<Unit> hand back the status for
 * the caller to check, while calls returning a decoded type throw on a non-2xx status.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.BidirectionalPagingResponse
import jp.co.oblato.fenleno.data.entity.response.CheerCountResponse
import jp.co.oblato.fenleno.data.entity.response.GetCommentIdsResponse
import jp.co.oblato.fenleno.data.entity.response.Group
import jp.co.oblato.fenleno.data.entity.response.GroupComment
import jp.co.oblato.fenleno.data.entity.response.GroupDetail
import jp.co.oblato.fenleno.data.entity.response.GroupFeed
import jp.co.oblato.fenleno.data.entity.response.GroupMember
import jp.co.oblato.fenleno.data.entity.response.JoinGroupResponse
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.data.entity.response.ViewGroup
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

interface GroupApiClient {
    @GET("recommendations/groups")
    suspend fun getRecommendedGroups(): PagingResponse<Group>

    /**
     * The ids go out as one query string that the caller must format, since nothing here joins a
     * list. The JSON object keys are decoded as Int group ids and the values as Int statuses.
     */
    @GET("groups/request-statuses/lookup")
    suspend fun getGroupRequestStatuses(
        @Query("group_ids") groupIds: String
    ): Map<Int, Int>

    @GET("groups/{groupId}")
    suspend fun getGroup(
        @Path("groupId") groupId: Int
    ): GroupDetail

    /**
     * This overload and the String one below share the same path template and differ only in the
     * value substituted for the segment, a numeric id or a screen name, which Retrofit
     * URL-encodes.
     */
    @GET("groups/{groupId}/view")
    suspend fun getViewGroup(
        @Path("groupId") groupId: Int
    ): ViewGroup

    @GET("groups/{screenName}/view")
    suspend fun getViewGroup(
        @Path("screenName") screenName: String
    ): ViewGroup

    @POST("groups/{groupId}/members")
    suspend fun joinGroup(
        @Path("groupId") groupId: Int
    ): JoinGroupResponse

    /**
     * This path has no user id, unlike rejectJoinRequest, which targets one user's request with
     * the same DELETE verb.
     */
    @DELETE("groups/{groupId}/requests")
    suspend fun cancelJoinRequest(
        @Path("groupId") groupId: Int
    ): Response<Unit>

    @POST("groups")
    suspend fun createGroup(
        @Body request: CreateGroupRequest
    ): Response<Unit>

    /**
     * Only imageFilename is optional; every other field must be supplied to build the request.
     */
    @Serializable
    data class CreateGroupRequest(
        @SerialName("image_filename") val imageFilename: String? = null,
        val name: String,
        @SerialName("screen_name") val screenName: String,
        val description: String,
        @SerialName("is_public") val isPublic: Boolean,
        @SerialName("is_live_limited") val isLiveLimited: Boolean
    )

    @PATCH("groups/{groupId}")
    suspend fun updateGroup(
        @Path("groupId") groupId: Int,
        @Body request: UpdateGroupRequest
    ): GroupDetail

    /**
     * Every field defaults to null, so a caller can set only the fields it changes. Whether null
     * fields are left out of the JSON depends on the encodeDefaults and explicitNulls settings of
     * the Json instance used by the converter.
     */
    @Serializable
    data class UpdateGroupRequest(
        @SerialName("image_filename") val imageFilename: String? = null,
        val name: String? = null,
        val description: String? = null,
        @SerialName("is_public") val isPublic: Boolean? = null,
        @SerialName("is_live_limited") val isLiveLimited: Boolean? = null
    )

    @DELETE("groups/{groupId}")
    suspend fun deleteGroup(
        @Path("groupId") groupId: Int
    ): Response<Unit>

    /**
     * When presentRecently is null, Retrofit drops the present_recently parameter entirely rather
     * than sending an empty value.
     */
    @GET("groups/{groupId}/members")
    suspend fun getGroupMembers(
        @Path("groupId") groupId: Int,
        @Query("present_recently") presentRecently: Boolean? = null
    ): PagingResponse<GroupMember>

    @GET
    suspend fun getGroupMembers(@Url url: String): PagingResponse<GroupMember>

    @PATCH("groups/{groupId}/members/{userId}")
    suspend fun updateGroupMember(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int,
        @Body request: UpdateGroupMemberRequest
    ): Response<Unit>

    @Serializable
    data class UpdateGroupMemberRequest(
        @SerialName("is_admin") val isAdmin: Boolean
    )

    @DELETE("groups/{groupId}/members/{userId}")
    suspend fun deleteGroupMember(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Response<Unit>

    @GET("groups/{groupId}/requests")
    suspend fun getJoinRequests(
        @Path("groupId") groupId: Int
    ): PagingResponse<User>

    @GET
    suspend fun getJoinRequests(@Url url: String): PagingResponse<User>

    @PUT("groups/{groupId}/requests/{userId}")
    suspend fun approveJoinRequest(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Response<Unit>

    @DELETE("groups/{groupId}/requests/{userId}")
    suspend fun rejectJoinRequest(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Response<Unit>

    /**
     * onlySelf is non-null, so only_self is always sent as true or false.
     */
    @GET("groups/{groupId}/comments")
    suspend fun getComments(
        @Path("groupId") groupId: Int,
        @Query("only_self") onlySelf: Boolean
    ): PagingResponse<GroupComment>

    @GET
    suspend fun getComments(@Url url: String): PagingResponse<GroupComment>

    @GET("groups/{groupId}/comments/{commentId}")
    suspend fun getComment(
        @Path("groupId") groupId: Int,
        @Path("commentId") commentId: Int
    ): GroupComment

    /**
     * commentIds is passed as a single preformatted string, just like group_ids in
     * getGroupRequestStatuses.
     */
    @GET("groups/{groupId}/cheered-comment-ids")
    suspend fun getCheeredCommentIds(
        @Path("groupId") groupId: Int,
        @Query("comment_ids") commentIds: String
    ): GetCommentIdsResponse

    /**
     * PUT adds the cheer and deleteCheer uses DELETE on the same path. Both decode a
     * CheerCountResponse, so the caller gets the server's count back instead of adjusting its own.
     */
    @PUT("groups/{groupId}/comments/{commentId}/cheers")
    suspend fun addCheer(
        @Path("groupId") groupId: Int,
        @Path("commentId") commentId: Int
    ): CheerCountResponse

    @DELETE("groups/{groupId}/comments/{commentId}/cheers")
    suspend fun deleteCheer(
        @Path("groupId") groupId: Int,
        @Path("commentId") commentId: Int
    ): CheerCountResponse

    @POST("groups/{groupId}/comments")
    suspend fun postComment(
        @Path("groupId") groupId: Int,
        @Body request: PostCommentRequest
    ): GroupComment

    /**
     * The edit reuses PostCommentRequest, so only the content can be changed.
     */
    @PATCH("groups/{groupId}/comments/{commentId}")
    suspend fun updateComment(
        @Path("groupId") groupId: Int,
        @Path("commentId") commentId: Int,
        @Body request: PostCommentRequest
    ): GroupComment

    @DELETE("groups/{groupId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("groupId") groupId: Int,
        @Path("commentId") commentId: Int
    ): Response<Unit>

    @GET("groups/{groupId}/feeds")
    suspend fun getGroupFeeds(
        @Path("groupId") groupId: Int
    ): PagingResponse<GroupFeed>

    @GET
    suspend fun getGroupFeeds(@Url url: String): PagingResponse<GroupFeed>

    @GET("groups/{groupId}/movies")
    suspend fun getGroupMovies(
        @Path("groupId") groupId: Int
    ): PagingResponse<Movie>

    @GET
    suspend fun getGroupMovies(@Url url: String): PagingResponse<Movie>

    /**
     * If replyId is null, reply_id is omitted. The response type is BidirectionalPagingResponse,
     * unlike the PagingResponse used by the other lists.
     */
    @GET("groups/{groupId}/comments/{commentId}/replies")
    suspend fun getReplyComments(
        @Path("groupId") groupId: Int,
        @Path("commentId") commentId: Int,
        @Query("reply_id") replyId: Int?
    ): BidirectionalPagingResponse<GroupComment>

    /**
     * 返信コメントの一覧の取得（次のページ）
     */
    @GET
    suspend fun getReplyComments(@Url url: String): BidirectionalPagingResponse<GroupComment>

    /**
     * The reply is posted under the parent comment's path, with the same PostCommentRequest body
     * as a top-level comment.
     */
    @POST("groups/{groupId}/comments/{commentId}/replies")
    suspend fun postReplyComment(
        @Path("groupId") groupId: Int,
        @Path("commentId") commentId: Int,
        @Body request: PostCommentRequest
    ): GroupComment

    @GET("search/groups")
    suspend fun searchGroups(
        @Query("query") query: String
    ): PagingResponse<Group>

    /**
     * This accepts a URL for any PagingResponse<Group> sequence, whether searchGroups or
     * getRecommendedGroups started it.
     */
    @GET
    suspend fun getNextGroups(@Url url: String): PagingResponse<Group>

    /**
     * This single body is shared by postComment, updateComment and postReplyComment.
     */
    @Serializable
    data class PostCommentRequest(
        val content: String
    )
}
