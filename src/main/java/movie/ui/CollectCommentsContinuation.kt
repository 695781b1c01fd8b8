/*
 * Collects the movie view model's quality flow into a DelegatingCollector bound to this fragment.
 */
package movie.ui

import app.image.DelegatingCollector

suspend fun LiveMovieFragment.collectComments() {
    movieViewModel.qualityFlow.collect(DelegatingCollector(this, 1))
}
