package app.movies

/**
 * 結果を無視する [MovieTypeFilter] のハンドラ。
 */
object IgnoreMovieResult : (MovieTypeFilter) -> Unit {
    /**
     * Discards the given MovieTypeFilter; a fixed callback with no side effects.
     */
    override fun invoke(result: MovieTypeFilter) = Unit
}
