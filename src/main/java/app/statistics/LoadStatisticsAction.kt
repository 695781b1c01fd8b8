/*
 * Loads statistics for the fixed date range into the view model's state: it marks the state
 * LOADING, awaits the repository, then copies every count, the daily series and the converted
 * movie and archive lists into a SUCCESS state. Both writes use a null-safe copy, so nothing is
 * written while the state is null.
 */
package app.statistics

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel

class LoadStatisticsAction(
    private val viewModel: StatisticsViewModel,
    private val startDate: Date,
    private val endDate: Date,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = viewModel.state.value?.copy(loadState = LoadState.LOADING)

        // If this call throws, the rest is skipped and loadState stays LOADING.
        val result = viewModel.repository.getStatistics(startDate, endDate)
        // Re-read after the suspending fetch so fields changed meanwhile, such as the selected
        // contents type, survive the copy.
        val current = viewModel.state.value
        viewModel.state.value = current?.copy(
            loadState = LoadState.SUCCESS,
            brireToAmount = result.brireToAmount,
            movieCount = result.movie.count,
            movieCommentCount = result.movie.commentCount,
            movieCheerCount = result.movie.cheerCount,
            liveCount = result.live.count,
            liveViewerCount = result.live.viewerCount,
            liveCommentCount = result.live.commentCount,
            liveCheerCount = result.live.cheerCount,
            followerCount = result.followerCount,
            dailyStatistics = result.daily,
            movies = result.movie.results.map { MovieUiModel(it) },
            liveArchives = result.live.results.map { LorneMexUiModel(it) },
        )
    }
}
