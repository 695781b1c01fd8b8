/*
 * Wraps the group and account API clients so callers get group request statuses, members and
 * comments with per-user flags already set, and can create, edit, join or leave groups. The
 * visible and with-following member lists pass through a filter that asks the account API which
 * listed users are blocked and drops them; the with-following variants also ask which users are
 * followed. Comment and member results get isMe by comparing each user id with account.userId.
 * Group creation and icon changes first upload an image through AWSMobileClient, suspending until
 * the upload callback resumes with a filename that goes into the request. Several calls check
 * account.isLoggedIn first and, when it is false, return an empty or NO_REQUEST result without any
 * request.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.download2.PngUploadCallback
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import app.event2.EventEmitter
import com.amazonaws.mobile.client.AWSMobileClient
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.GroupApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.BidirectionalPagingResponse
import jp.co.oblato.fenleno.data.entity.response.GroupComment
import jp.co.oblato.fenleno.data.entity.response.GroupMember
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no mutable state of its own; flags such as isMe and isFollowing are written straight onto
 * the entity objects returned by the API clients.
 */
class GroupRepository(
    private val context: Context,
    private val account: Account,
    private val eventBus: EventEmitter,
    val groupApiClient: GroupApiClient,
    private val accountApiClient: AccountApiClient,
) {
    /*
     * Group
     */

    suspend fun getRequestStatus2(
        groupId: Int,
    ): GroupRequestStatus {
        // Logged-out callers get NO_REQUEST with no request sent.
        if (!account.isLoggedIn) return GroupRequestStatus.NO_REQUEST

        // Reuses the batch endpoint with a single id, so the reply is a map keyed by group id; a
        // missing key or missing value falls back to NO_REQUEST.
        return groupApiClient.getGroupRequestStatuses(
            groupId.toString(),
        ).get(groupId)?.let { requestStatusInt ->
            GroupRequestStatus.fromValue(requestStatusInt)
        } ?: GroupRequestStatus.NO_REQUEST
    }

    suspend fun getRequestStatuses(
        groupIds: ArrayList<Int>,
    ): Map<Int, GroupRequestStatus> {
        // An empty id list returns early so the endpoint is never called with an empty id string.
        if (groupIds.isEmpty() || !account.isLoggedIn) return emptyMap()

        // Duplicates are dropped before joining, e.g. [3, 5, 3] is sent as "3,5"; groups the
        // server omits are simply absent from the returned map.
        return groupApiClient.getGroupRequestStatuses(
            groupIds.distinct().joinToString(",")
        ).mapValues {
            GroupRequestStatus.fromValue(it.value)
        }
    }

    /**
     * Every field defaults to null and is passed through as null; only non-null name and
     * description are trimmed.
     */
    suspend fun updateGroup(
        id: Int,
        name: String? = null,
        description: String? = null,
        isPublic: Boolean? = null,
        isLiveLimited: Boolean? = null,
    ) = groupApiClient.updateGroup(
        id,
        GroupApiClient.UpdateGroupRequest(
            name = name?.trim(),
            description = description?.trim(),
            isPublic = isPublic,
            isLiveLimited = isLiveLimited,
        )
    )

    // Removes blocked members and, when logged in, marks the members the user follows.
    private suspend fun excludeBlockedMembers(
        pagingResponse: PagingResponse<GroupMember>,
    ): PagingResponse<GroupMember> {
        // An empty page is returned as is, so neither lookup endpoint is called.
        if (pagingResponse.results.isEmpty()) return pagingResponse

        // Sets isMe on every member, then keeps only the other members, whose ids are sent to the
        // block lookup.
        val excludedResults = pagingResponse.results
            .onEach { groupMember ->
                groupMember.user.isMe = groupMember.user.id == account.userId
            }
            .filter { groupMember -> !groupMember.user.isMe }

        val blockedUserIds = excludedResults
            .map { groupMember -> groupMember.user.id }

        // When the page holds only the current user, the original page is returned without any
        // lookup.
        if (blockedUserIds.isEmpty()) return pagingResponse
        val blockedUserIdsPagingResponse = accountApiClient.lookupBlockUserIds(
            blockedUserIds.distinct().joinToString(",")
        )

        // Filters the full page, not excludedResults, so the current user stays in the list unless
        // the lookup returns its id.
        val filteredResults = pagingResponse.results
            .filter { groupMember ->
                !blockedUserIdsPagingResponse.results.contains(groupMember.user.id)
            }

        // count and next come from the original page, so count can be larger than the number of
        // results after filtering.
        if (!account.isLoggedIn) {
            return PagingResponse(
                count = pagingResponse.count,
                next = pagingResponse.next,
                results = filteredResults,
            )
        }

        // The follow lookup uses the ids left after block filtering, so blocked users are never
        // queried.
        val followingPagingResponse = accountApiClient.lookupFollowUserIds(
            filteredResults.map { groupMember ->
                groupMember.user.id
            }.distinct().joinToString(",")
        )

        // isFollowing is true only for ids present in the lookup results; every other member gets
        // false.
        return PagingResponse(
            count = pagingResponse.count,
            next = pagingResponse.next,
            results = filteredResults
                .onEach { groupMember ->
                    groupMember.user.isFollowing = followingPagingResponse.results.contains(groupMember.user.id)
                }
        )
    }

    /**
     * Same block filtering as excludeBlockedMembers but without the follow lookup, so isFollowing
     * is left as the API returned it.
     */
    private suspend fun excludeBlockedUsers(
        pagingResponse: PagingResponse<GroupMember>,
    ): PagingResponse<GroupMember> {
        if (pagingResponse.results.isEmpty()) return pagingResponse

        val excludedResults = pagingResponse.results
            .onEach { groupMember ->
                groupMember.user.isMe = groupMember.user.id == account.userId
            }
            .filter { groupMember -> !groupMember.user.isMe }

        val blockedUserIds = excludedResults
            .map { groupMember -> groupMember.user.id }

        // When the page holds only the current user, the original page is returned without any
        // lookup.
        if (blockedUserIds.isEmpty()) return pagingResponse
        val blockedUserIdsPagingResponse = accountApiClient.lookupBlockUserIds(
            blockedUserIds.distinct().joinToString(",")
        )

        val filteredResults = pagingResponse.results
            .filter { groupMember ->
                !blockedUserIdsPagingResponse.results.contains(groupMember.user.id)
            }

        // count and next are copied from the unfiltered page.
        return PagingResponse(
            count = pagingResponse.count,
            next = pagingResponse.next,
            results = filteredResults,
        )
    }

    /**
     * Mutates the members in place and returns nothing; callers return the same response object
     * they passed in.
     */
    private fun markMembersAsMe(
        pagingResponse: PagingResponse<GroupMember>,
    ) {
        // When logged out, isMe is left as the API returned it.
        if (!account.isLoggedIn) return
        if (pagingResponse.results.isEmpty()) return

        pagingResponse.results.forEach { groupMember ->
            groupMember.user.isMe = groupMember.user.id == account.userId
        }
    }

    /**
     * Marks isMe but applies no block filtering, unlike getVisibleGroupMembersByIds.
     */
    suspend fun getGroupMembersByIds(
        ids: String,
    ): PagingResponse<GroupMember> {
        val groupMembersPagingResponse = groupApiClient.getGroupMembers(ids)
        markMembersAsMe(groupMembersPagingResponse)
        return groupMembersPagingResponse
    }

    /**
     * The extra true argument to getGroupMembers is passed through unchanged; blocked users are
     * removed afterwards.
     */
    suspend fun getVisibleGroupMembers(
        groupId: Int,
    ): PagingResponse<GroupMember> {
        val groupMembersPagingResponse = groupApiClient.getGroupMembers(groupId, true)
        return excludeBlockedUsers(pagingResponse = groupMembersPagingResponse)
    }

    suspend fun getVisibleGroupMembersByIds(
        ids: String,
    ): PagingResponse<GroupMember> {
        val groupMembersPagingResponse = groupApiClient.getGroupMembers(ids)
        return excludeBlockedUsers(pagingResponse = groupMembersPagingResponse)
    }

    suspend fun getGroupMembers(
        groupId: Int,
    ): PagingResponse<GroupMember> {
        val groupMembersPagingResponse = groupApiClient.getGroupMembers(groupId)
        markMembersAsMe(groupMembersPagingResponse)
        return groupMembersPagingResponse
    }

    /**
     * Members come back with blocked users removed and, when logged in, isFollowing set.
     */
    suspend fun getGroupMembersWithFollowing(
        groupId: Int,
    ): PagingResponse<GroupMember> {
        val groupMembersPagingResponse = groupApiClient.getGroupMembers(groupId)
        return excludeBlockedMembers(pagingResponse = groupMembersPagingResponse)
    }

    suspend fun getGroupMembersWithFollowingByIds(
        ids: String,
    ): PagingResponse<GroupMember> {
        val groupMembersPagingResponse = groupApiClient.getGroupMembers(ids)
        return excludeBlockedMembers(pagingResponse = groupMembersPagingResponse)
    }

    suspend fun deleteGroup(
        groupId: Int,
    ) = groupApiClient.deleteGroup(groupId)

    /**
     * Removes the current account's own membership; when userId is null no request is made and the
     * call returns normally.
     */
    suspend fun deleteGroupMember(
        groupId: Int,
    ) {
        account.userId?.let {
            groupApiClient.deleteGroupMember(groupId, it)
        }
    }

    suspend fun createGroup(
        imageUri: Uri?,
        name: String,
        description: String,
        tagName: String,
        isSearchable: Boolean,
        isShickered: Boolean,
    ) {
        // The image upload is an argument expression, so it finishes before the request object is
        // built; with a null Uri no upload happens and imageFilename is null. Name, tag name and
        // description are trimmed.
        groupApiClient.createGroup(GroupApiClient.CreateGroupRequest(
            imageFilename = imageUri?.let { uploadGroupImage(it) },
            name = name.trim(),
            screenName = tagName.trim(),
            description = description.trim(),
            isPublic = isSearchable,
            isLiveLimited = isShickered,
        ))
    }

    suspend fun updateGroupIcon(
        groupId: Int,
        imageUri: Uri
    ) = groupApiClient.updateGroup(
        groupId,
        GroupApiClient.UpdateGroupRequest(
            imageFilename = uploadGroupImage(imageUri),
        ),
    )

    /**
     * Bridges the callback-based upload into a suspend call: the coroutine stays suspended until
     * PngUploadCallback resumes the continuation with a String.
     */
    private suspend fun uploadGroupImage(uri: Uri): String {
        return suspendCancellableCoroutine { cancellableContinuation ->
            val awsClient = AWSMobileClient.getInstance()
            // The continuation is handed to the callback passed to initialize, so the upload
            // starts only after the AWS client finishes initializing.
            awsClient.initialize(context, PngUploadCallback(awsClient, context, "groups", uri, cancellableContinuation))
        }
    }

    /**
     * Returns the request status from the join response, mapped through
     * GroupRequestStatus.fromValue.
     */
    suspend fun joinGroup(
        groupId: Int,
        nextActionIfNotLoggedIn: LoginRequiredAction
    ): GroupRequestStatus {
        // Instead of calling the API, a NOT_LOGGED_IN event carrying the requested follow-up
        // action is emitted for listeners, and NO_REQUEST is returned.
        if (!account.isLoggedIn) {
            eventBus.emitEvent(
                AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, nextActionIfNotLoggedIn)
            )
            return GroupRequestStatus.NO_REQUEST
        }

        return GroupRequestStatus.fromValue(
            groupApiClient
                .joinGroup(groupId)
                .requestStatus
        )
    }

    /*
     * Comment
     */

    suspend fun getCheeredCommentIds(
        groupId: Int,
        commentIds: ArrayList<Int>,
    ): List<Int> {
        // Both guards return an empty list without a request; ids are joined as given, without
        // removing duplicates.
        if (commentIds.isEmpty()) return emptyList()
        if (!account.isLoggedIn) return emptyList()

        return groupApiClient.getCheeredCommentIds(groupId, commentIds.joinToString(",")).commentIds
    }

    /**
     * Unlike markMembersAsMe, this does not check login, so isMe is set from the id comparison in
     * every case.
     */
    private fun markCommentUsers(
        groupComments: List<GroupComment>,
    ) {
        groupComments.forEach { comment ->
            comment.user.isMe = comment.user.id == account.userId
        }
    }

    /**
     * The returned comment is the one this account just edited, so isMe is set to true without
     * comparing ids; postComment and postReplyComment do the same.
     */
    suspend fun updateComment(
        groupId: Int,
        commentId: Int,
        body: String,
    ) = groupApiClient.updateComment(
        groupId,
        commentId,
        GroupApiClient.PostCommentRequest(content = body),
    ).also { comment ->
        comment.user.isMe = true
    }

    suspend fun getComments(
        groupId: Int,
        isLatest: Boolean,
    ): PagingResponse<GroupComment> {
        val groupComments = groupApiClient.getComments(groupId, isLatest)
        markCommentUsers(groupComments.results)
        return groupComments
    }

    suspend fun getCommentsByGroupId(
        groupId: String,
    ): PagingResponse<GroupComment> {
        val groupComments = groupApiClient.getComments(groupId)
        markCommentUsers(groupComments.results)
        return groupComments
    }

    suspend fun postComment(
        groupId: Int,
        body: String,
    ) = groupApiClient.postComment(
        groupId,
        GroupApiClient.PostCommentRequest(content = body),
    ).also { comment ->
        comment.user.isMe = true
    }

    /**
     * A single comment gets the same id comparison that markCommentUsers applies to lists.
     */
    suspend fun getComment(
        groupId: Int,
        commentId: Int,
    ) = groupApiClient.getComment(
        groupId,
        commentId
    ).also { comment ->
        comment.user.isMe = comment.user.id == account.userId
    }

    suspend fun getReplyComments(
        groupId: Int,
        commentId: Int,
        cursor: Int?,
    ): BidirectionalPagingResponse<GroupComment> {
        val groupComments = groupApiClient.getReplyComments(groupId, commentId, cursor)
        markCommentUsers(groupComments.results)
        return groupComments
    }

    /**
     * Takes the comment id as a String and uses a getReplyComments overload without group id or
     * cursor; the results are marked the same way as in getReplyComments.
     */
    suspend fun getReplyCommentsById(
        commentId: String,
    ) = groupApiClient.getReplyComments(commentId).also { groupComments ->
        markCommentUsers(groupComments.results)
    }

    suspend fun postReplyComment(
        groupId: Int,
        commentId: Int,
        body: String,
    ) = groupApiClient.postReplyComment(
        groupId,
        commentId,
        GroupApiClient.PostCommentRequest(content = body),
    ).also { comment ->
        comment.user.isMe = true
    }
}
