/*
 * Loads, follows and unfollows users through the user and account API clients, and adjusts each
 * result to how the signed-in account sees it. The listing methods fetch a PagingResponse and pass
 * it through one of three private filters. Each filter marks the viewer's own entry with isMe,
 * drops ids returned by the block lookup, and sets isFollowing from a follow lookup when logged
 * in. Follow, unfollow and recommendation removal emit an event on the shared EventEmitter only
 * after the API call returns, so a call that throws sends no update event. Login state and user id
 * are read from the injected Account on every call.
 */
package app.repository

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import app.event2.EventEmitter
import app.event2.FollowUsersUpdatedEvent
import app.event2.RecommendedUserDeletedEvent
import java.io.IOException
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.FollowUsersFilter
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.data.entity.response.FollowerUser
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.Profile
import jp.co.oblato.fenleno.data.entity.response.UserDetail

class FollowRepository(
    val account: Account,
    val eventBus: EventEmitter,
    val userApi: UserApiClient,
    val accountApi: AccountApiClient
) {

    suspend fun removeRecommendedUser(id: Int) {
        accountApi.deleteRecommendedUser(id)
        // This runs only if deleteRecommendedUser returned without throwing, so listeners never
        // hear about a deletion that failed.
        eventBus.emitEvent(RecommendedUserDeletedEvent(id))
    }

    suspend fun followUser(id: Int, screenId: String?) {
        if (account.isLoggedIn) {
            userApi.follow(id, UserApiClient.FollowRequest(screenId))
        } else {
            // A logged-out caller gets a NOT_LOGGED_IN error event and then an IOException with an
            // empty message, so the FollowUsersUpdatedEvent below is never emitted.
            eventBus.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, null))
            throw IOException("")
        }
        eventBus.emitEvent(FollowUsersUpdatedEvent(id, true, false))
    }


    suspend fun getFavoriteArtists(userId: Int) = userApi.getFavoriteArtistOfUser(userId)

    suspend fun checkFollowingIds(userIds: ArrayList<Int>): List<Int> {
        if (!account.isLoggedIn) {
            return listOf()
        }
        val myUserId = account.userId
        // The viewer's own id is dropped and the rest are sorted and comma-joined, e.g. [7, 3, 5]
        // with own id 5 gives "3,7". If only the own id was passed, or the list was empty, ids is
        // empty and no request is made.
        val targetIds = userIds.filter { it != myUserId }
        val ids = targetIds.sorted().joinToString(",")
        if (ids.isEmpty()) {
            return listOf()
        }
        return accountApi.lookupFollowUserIds(ids).results
    }

    suspend fun getFollowUsers(
        id: Int,
        filter: FollowUsersFilter?
    ): PagingResponse<FollowUser> {
        // A negative id or the account's own id both select the own list. That list is served by
        // accountApi and needs a login; logged out, the result is an empty page with count 0 and a
        // null next.
        val self = id < 0 || id == account.userId
        val response = if (!self) {
            userApi.getFollowUsers(id)
        } else {
            if (!account.isLoggedIn) {
                PagingResponse(0, null, emptyList())
            } else {
                // NOTIFICATION_ON and NOTIFICATION_OFF pass true and false, while a null filter
                // takes the no-argument call.
                when (filter) {
                    FollowUsersFilter.NOTIFICATION_ON -> accountApi.getFollowUsers(true)
                    FollowUsersFilter.NOTIFICATION_OFF -> accountApi.getFollowUsers(false)
                    else -> accountApi.getFollowUsers()
                }
            }
        }
        return filterFollowUsers(response, self)
    }

    suspend fun getFollowUsersOf(
        id: String,
        ownList: Boolean
    ): PagingResponse<FollowUser> {
        val response = userApi.getFollowUsers(id)
        return filterFollowUsers(response, ownList)
    }

    suspend fun getFollowers(
        id: Int,
        ordering: String
    ): PagingResponse<jp.co.oblato.fenleno.data.entity.response.FollowerUser> {
        val response = userApi.getFollowerUsers(id, ordering)
        // Here ownList is derived from the id, whereas getFollowersOf takes it from the caller.
        return filterFollowers(response, account.userId == id)
    }

    suspend fun getFollowersOf(
        id: String,
        ownList: Boolean
    ): PagingResponse<jp.co.oblato.fenleno.data.entity.response.FollowerUser> {
        val response = userApi.getFollowerUsers(id)
        return filterFollowers(response, ownList)
    }

    suspend fun getUsers(id: String): PagingResponse<UserDetail> {
        val response = userApi.getUsers(id)
        return filterUserDetails(response)
    }

    suspend fun getRecommendedUsers(cursor: Int?): PagingResponse<UserDetail> {
        if (!account.isLoggedIn) {
            return PagingResponse(0, null, emptyList())
        }
        val response = accountApi.getRecommendedUsers(cursor)
        return filterUserDetails(response)
    }

    suspend fun getUserId(screenId: String): Int {
        val response = userApi.getUserId(screenId)
        return response.id
    }

    suspend fun getUserProfile(id: Int): Profile {
        val lookupResponse = accountApi.lookupBlockUserIds(id.toString())
        // A non-empty block lookup for this id makes the profile look missing with a 404
        // ErrorResponse, and the profile request is never sent.
        if (lookupResponse.results.isNotEmpty()) {
            throw ErrorResponse(404, "")
        }
        val response = userApi.getUserProfile(id)
        return updateFollowingState(response)
    }

    suspend fun getDefaultUsers(): PagingResponse<UserDetail> {
        val response = userApi.getUsers()
        return filterUserDetails(response)
    }

    suspend fun isBlocked(id: Int): Boolean {
        // The account's own id returns false without any request.
        if (account.userId == id) {
            return false
        }
        val response = accountApi.lookupBlockUserIds(id.toString())
        return response.results.isNotEmpty()
    }

    suspend fun isFollowingUser(id: Int): Boolean {
        if (!account.isLoggedIn) {
            return false
        }
        if (account.userId == id) {
            return false
        }
        val response = accountApi.lookupFollowUserIds(id.toString())
        return response.results.isNotEmpty()
    }

    /**
     * The passed profile is changed in place and the same instance is returned. When logged out,
     * isFollowing keeps whatever value it arrived with.
     */
    suspend fun updateFollowingState(profile: Profile): Profile {
        if (!account.isLoggedIn) {
            return profile
        }
        val response = accountApi.lookupFollowUserIds(profile.id.toString())
        profile.isFollowing = response.results.isNotEmpty()
        return profile
    }

    suspend fun searchUsers(keyword: String): PagingResponse<UserDetail> {
        // Blank keywords and keywords longer than 20 characters, e.g. one of 21 characters, return
        // an empty page without calling the API.
        if (keyword.isBlank() || keyword.length > 20) {
            return PagingResponse(0, null, emptyList())
        }
        val response = userApi.searchUsers(keyword)
        return filterUserDetails(response)
    }

    suspend fun unfollowUser(id: Int) {
        userApi.unfollow(id)
        // The false second argument marks this as an unfollow, in contrast to the true sent by
        // followUser.
        eventBus.emitEvent(FollowUsersUpdatedEvent(id, false, false))
    }

    private suspend fun filterFollowUsers(
        response: PagingResponse<FollowUser>,
        ownList: Boolean
    ): PagingResponse<FollowUser> {
        if (response.results.isEmpty()) {
            return response
        }

        // Every entry in the user's own follow list is already followed
        if (ownList) {
            response.results.forEach {
                it.apply {
                    isMe = false
                    isFollowing = true
                }
            }
            return response
        }

        response.results.forEach {
            it.apply {
                isMe = it.id == account.userId
            }
        }

        // If every entry is the viewer, for example a one-entry page holding only the account
        // itself, the response is returned as is without any lookup.
        val allUserIds = response.results.filter { !it.isMe }.map(FollowUser::id).sorted()
        if (allUserIds.isEmpty()) {
            return response
        }

        val blockedUserIds = accountApi.lookupBlockUserIds(allUserIds.joinToString(","))
        // Filtered pages keep the original count and next, so count can differ from the list size.
        // For example, 20 results with 2 blocked give 18 results but the same count.
        val validResults = response.results.filter {
            !blockedUserIds.results.contains(it.id)
        }

        // When logged out, isFollowing stays as the server sent it.
        if (!account.isLoggedIn) {
            return PagingResponse(count = response.count, next = response.next, results = validResults)
        }

        // validResults still holds the viewer's own entry, so its id is included in the follow
        // lookup.
        val validUserIds = validResults.map(FollowUser::id).sorted()
        val followingResponse = accountApi.lookupFollowUserIds(validUserIds.joinToString(","))
        validResults.forEach {
            it.apply {
                isFollowing = followingResponse.results.contains(id)
            }
        }
        return PagingResponse(count = response.count, next = response.next, results = validResults)
    }

    /**
     * Unlike filterFollowUsers, ownList here only skips the block lookup. All entries are kept,
     * and the follow lookup still runs when logged in.
     */
    private suspend fun filterFollowers(
        response: PagingResponse<FollowerUser>,
        ownList: Boolean
    ): PagingResponse<FollowerUser> {
        if (response.results.isEmpty()) {
            return response
        }

        response.results.forEach {
            it.apply {
                isMe = it.id == account.userId
            }
        }

        val allUserIds = response.results.filter { !it.isMe }.map(FollowerUser::id).sorted()
        if (allUserIds.isEmpty()) {
            return response
        }

        var validResults: List<FollowerUser>
        if (ownList) {
            validResults = response.results
        } else {
            val blockedUserIds = accountApi.lookupBlockUserIds(allUserIds.joinToString(","))
            validResults = response.results.filter {
                !blockedUserIds.results.contains(it.id)
            }
        }
        if (!account.isLoggedIn) {
            return PagingResponse(count = response.count, next = response.next, results = validResults)
        }

        val validUserIds = validResults.map(FollowerUser::id).sorted()
        val followingResponse = accountApi.lookupFollowUserIds(validUserIds.joinToString(","))
        validResults.forEach {
            it.apply {
                isFollowing = followingResponse.results.contains(id)
            }
        }
        return PagingResponse(count = response.count, next = response.next, results = validResults)
    }

    /**
     * This follows the same steps as filterFollowers with ownList false, so the block filter
     * always runs and the follow lookup runs when logged in.
     */
    private suspend fun filterUserDetails(response: PagingResponse<UserDetail>): PagingResponse<UserDetail> {
        if (response.results.isEmpty()) {
            return response
        }

        response.results.forEach {
            it.apply {
                isMe = it.id == account.userId
            }
        }

        val allUserIds = response.results.filter { !it.isMe }.map(UserDetail::id).sorted()
        if (allUserIds.isEmpty()) {
            return response
        }

        val blockedUserIds = accountApi.lookupBlockUserIds(allUserIds.joinToString(","))
        val validResults = response.results.filter { !blockedUserIds.results.contains(it.id) }
        if (!account.isLoggedIn) {
            return PagingResponse(count = response.count, next = response.next, results = validResults)
        }

        val validUserIds = validResults.map(UserDetail::id).sorted()
        val followingResponse = accountApi.lookupFollowUserIds(validUserIds.joinToString(","))
        validResults.forEach {
            it.apply {
                isFollowing = followingResponse.results.contains(id)
            }
        }
        return PagingResponse(count = response.count, next = response.next, results = validResults)
    }
}
