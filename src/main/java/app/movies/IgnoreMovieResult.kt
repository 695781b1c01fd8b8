package app.movies

/**
 * 結果を無視する [MoviesType] のハンドラ。
 */
object IgnoreMovieResult : (MoviesType) -> Unit {
    /**
     * Discards the given MoviesType; a fixed callback with no side effects.
     */
    override fun invoke(result: MoviesType) = Unit
}
