/*
 * Hosts the movie detail navigation graph inside an animated nav host that fills the available
 * space. The host is inset by the padding values passed in. The graph itself comes from
 * MovieDetailGraphBuilder, which receives every callback unchanged.
 */
package moviedetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.di2.AppNavigator
import app.event.CachedMovie
import app.ui.compose.AnimatedNavHost
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

@Composable
internal fun MovieDetailNavHostContent(
    navController: NavHostController,
    navigator: AppNavigator,
    viewModel: MovieDetailViewModel,
    onUpdateOrDeleteSuccess: () -> Unit,
    showSubscriptionDialog: (Int) -> Unit,
    onPostSuccess: (CachedMovie) -> Unit,
    paddingValues: PaddingValues,
) {
    // The start destination must match the "movie_detail" route registered by the graph builder,
    // or the host has no screen to open first.
    AnimatedNavHost(
        navController = navController,
        startDestination = "movie_detail",
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues),
        builder = MovieDetailGraphBuilder(
            navigator = navigator,
            navController = navController,
            viewModel = viewModel,
            showSubscriptionDialog = showSubscriptionDialog,
            onPostSuccess = onPostSuccess,
            onUpdateOrDeleteSuccess = onUpdateOrDeleteSuccess,
        ),
    )

}
