/*
 * Reads the cached_movie row for targetCommentId through Room and reconciles it with a newly seen
 * comment id. The controller's cached latest id is always set. The repository's cache range is
 * updated only when there is no row or the comment is newer.
 */
package movie.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.data.dao.LatestCommentQueryCallable
import app.data.db.CachedMovie
import jp.co.oblato.fenleno.movie.CommentsViewModel

suspend fun CommentsViewModel.updateLatestComment(commentId: Int) {
    val target = movieRepository
    val targetId = targetCommentId
    // Look up the cached row for this movie
    val dao = target.cachedMovieDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_movie WHERE id = ?", 1)
    query.bindLong(1, targetId.toLong())
    val signal = DBUtil.createCancellationSignal()
    // Runs the query outside a transaction on Room's coroutine path; the cancellation signal lets
    // a cancelled coroutine abort it.
    val movie = CoroutinesRoom.execute(
        dao.database,
        false,
        signal,
        LatestCommentQueryCallable(dao, query, 1)
    ) as CachedMovie?
    if (movie == null) {
        // With no row, the new comment id becomes the cached latest id and is passed to
        // updateCacheRange.
        commentController.setCachedLatestCommentId(commentId)
        target.updateCacheRange(targetCommentId, commentId)
    } else {
        // The row's height field is used as the cached latest comment id.
        val cachedLatest = movie.height
        commentController.setCachedLatestCommentId(cachedLatest)
        // The range only moves forward: cached 40 with commentId 42 updates it, while cached 42
        // with commentId 40 leaves it as is.
        if (cachedLatest < commentId) {
            target.updateCacheRange(targetCommentId, commentId)
        }
    }
}
