/*
 * Runs as a suspend block that watches the cached_movie table through a Room flow, copying each
 * result into the view model and then refreshing its comment flags.
 */
package profile.uploadedcontent.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.LatestCommentQueryCallable
import app.event.Dimensions
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel.Companion.updateCommentFlags
import kotlinx.coroutines.CoroutineScope

/** Keeps the movies' new-comment badges in step with the latest comment ids seen per movie. */
class ObserveCachedMoviesCoroutine(private val viewModel: UploadedContentsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.contentRepository.cachedMovieDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_movie", 0)
        // Room reruns the callable whenever cached_movie changes, so each write to the table
        // yields a fresh emission; collect suspends until the scope is cancelled.
        val flow = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("cached_movie"),
            LatestCommentQueryCallable(dao, query, 0)
        )
        flow.collect { comments ->
            @Suppress("UNCHECKED_CAST")
            viewModel.latestComments = comments as List<Dimensions>
            // This runs after the assignment, so the flags are computed from this emission's list.
            viewModel.updateCommentFlags()
        }
    }
}
