/*
 * Feeds posted comments from the comments view model to an ApplyEffectAction created with 1.
 */
package movie.ui

suspend fun LiveMovieFragment.collectState() {
    commentsViewModel.postedCommentsFlow.collect(ApplyEffectAction(this, 1))
}
