/*
 * Composes the movie grid for the fragment's view model so that it fills the space and shares
 * nested scrolling with the surrounding view layout. Each tap is handled by MovieClickReference.
 */
package app.songdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

internal class MoviesGridContent(val fragment: SongDetailFragment) {
    @Composable
    operator fun invoke() {
        val fragment = this.fragment
        val model = fragment.viewModel
        val movieClick = MovieClickReference(fragment)
        SongMoviesGrid(model, movieClick, Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection()))
    }
}
