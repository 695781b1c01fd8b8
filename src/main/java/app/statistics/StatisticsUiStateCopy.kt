package app.statistics

import java.util.Date
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.DailyStatistics

/** The named-argument copy of StatisticsUiState (a Java class), for its Kotlin callers. */
fun StatisticsUiState.copy(
    fromDate: Date = this.fromDate,
    toDate: Date = this.toDate,
    loadState: LoadState = this.loadState,
    movieCount: Int = this.movieCount,
    movieCommentCount: Int = this.movieCommentCount,
    movieCheerCount: Int = this.movieCheerCount,
    liveCount: Int = this.liveCount,
    liveViewerCount: Int = this.liveViewerCount,
    liveCommentCount: Int = this.liveCommentCount,
    liveCheerCount: Int = this.liveCheerCount,
    brireToAmount: Int = this.brireToAmount,
    followerCount: Int = this.followerCount,
    dailyStatistics: DailyStatistics = this.dailyStatistics,
    selectedContentsType: ContentsType = this.selectedContentsType,
    movies: List<*> = this.movies,
    localMovies: List<*> = this.localMovies,
    liveArchives: List<*> = this.liveArchives,
    invalidPeriodError: Unit? = this.invalidPeriodError,
    error: Throwable? = this.error,
) = StatisticsUiState(
    fromDate, toDate, loadState, movieCount, movieCommentCount, movieCheerCount, liveCount, liveViewerCount,
    liveCommentCount, liveCheerCount, brireToAmount, followerCount, dailyStatistics, selectedContentsType, movies,
    localMovies, liveArchives, invalidPeriodError, error,
)
