package screen

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.di2.AppNavigator
import app.event.CachedMovie
import app.navigation.CoreNavigator
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import moviedetail.MovieDetailNavHostContent
import eventdetail.ScreenContentLambda

/**
 * The movie detail flow: an app bar (ScreenContentLambda kind 4: the route's title, back, and
 * delete while editing a posted movie) above the graph of the form and its tag, artwork and event
 * pages, all sharing the activity's view model.
 */
@Composable
fun MovieDetailScreen(
    navigator: CoreNavigator,
    onBack: () -> Unit,
    showSubscriptionDialog: (Int) -> Unit,
    onPostSuccess: (CachedMovie) -> Unit,
    onUpdateOrDeleteSuccess: () -> Unit,
) {
    val viewModel: MovieDetailViewModel = hiltViewModel()
    val navController = rememberNavController()
    // The bar is titled by the graph's route, and its back goes up the graph before it leaves.
    Scaffold(topBar = { ScreenContentLambda(navController, viewModel, 4, onBack).invoke(currentComposer, 0) }) { padding ->
        MovieDetailNavHostContent(navController, navigator as AppNavigator, viewModel, onUpdateOrDeleteSuccess, showSubscriptionDialog, onPostSuccess, padding)
    }
}
