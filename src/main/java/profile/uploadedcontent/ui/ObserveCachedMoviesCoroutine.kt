package profile.uploadedcontent.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.LatestCommentQueryCallable
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel

class ObserveCachedMoviesCoroutine(private val viewModel: UploadedContentsViewModel) {
    suspend fun collectCachedMovies() {
        val dao = viewModel.contentRepository.latestCommentDao
        // The query has no bind arguments and selects every cached_movie row.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_movie", 0)
        // Room runs the query again whenever cached_movie changes; false means it does not run
        // inside a transaction.
        val flow = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("cached_movie"),
            LatestCommentQueryCallable(dao, query, 0)
        )
        flow.collect(ContentsFlowCollector(viewModel, 1))
    }
}
