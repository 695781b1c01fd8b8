/*
 * Loads the archive detail and its setlists in parallel, marks which users are the current account
 * or followed, then publishes everything to the view model. Both fetches are awaited before any
 * user is annotated, so one follow check covers comment authors, setlist movie owners and the
 * archive owner. Progress flags are cleared first and set again only after the data is stored.
 */
package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadLorneMexDetailCoroutine(private val model: LorneMexViewModel, private val liveId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.commentsLoadState.value = LoadState.LOADING
        val loading = model.viewerCount
        loading.setValue(false)
        model.commentEvent.value = false

        // Both requests start before either is awaited, so they run concurrently; an exception
        // from either surfaces at its await.
        val archiveDeferred = scope.async { model.commentRepository.userApi.getLorneMex(liveId) }
        val setlistsDeferred = scope.async { model.archiveRepository.fetchSetlists(liveId) }

        val result = archiveDeferred.await()
        val setlists = setlistsDeferred.await()

        val commentUserIds = ArrayList<Int>()
        for (comment in result.liveMatches) {
            val user = comment.user
            commentUserIds.add(user.id)
        }

        val setlistUserIds = ArrayList<Int>()
        for (item in setlists) {
            val movieOwnerId = item.movieOwner?.id
            if (movieOwnerId != null) {
                setlistUserIds.add(movieOwnerId)
            }
        }
        val combinedUserIds = setlistUserIds + commentUserIds
        // Ids may repeat, for example an owner who also commented appears twice in the list sent
        // to checkFollowingIds.
        val allUserIds = combinedUserIds + result.owner.id

        val followingIds = model.commentRepository.checkFollowingIds(ArrayList(allUserIds))

        for (comment in result.liveMatches) {
            val user = comment.user
            user.isMe = comment.user.id == model.account.userId
            user.isFollowing = comment.user.id in followingIds
        }

        for (item in setlists) {
            val movieOwner = item.movieOwner ?: continue
            movieOwner.isMe = movieOwner.id == model.account.userId
            movieOwner.isFollowing = movieOwner.id in followingIds
        }

        result.owner.isMe = result.owner.id == model.account.userId
        result.owner.isFollowing = result.owner.id in followingIds

        model.archiveDetail.value = result
        model.liveStatus.value = result.archiveUrl
        model.setlists.value = setlists
        model.notifyComments = true
        // Flags flip only after archiveDetail and setlists are set, so anything reacting to them
        // reads the new data.
        loading.setValue(true)
        model.commentEvent.value = true
        model.commentsLoadState.value = LoadState.SUCCESS
    }
}
