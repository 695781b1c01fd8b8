/*
 * Builds the navigation graph for the movie detail flow. It is a function object that the nav host
 * calls with its graph builder. Inside that call it asks the navigator to add the tag editor,
 * artwork editor, event selection and event detail routes. It then registers the "movie_detail"
 * route itself.
 */
package moviedetail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.di2.AppNavigator
import app.event.CachedMovie
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

internal class MovieDetailGraphBuilder(
    private val navigator: AppNavigator,
    private val navController: NavHostController,
    private val viewModel: MovieDetailViewModel,
    private val showSubscriptionDialog: (Int) -> Unit,
    private val onPostSuccess: (CachedMovie) -> Unit,
    private val onUpdateOrDeleteSuccess: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The navigator's route-adding methods are resolved through this scope, and each one
        // receives the same builder and controller.
        with(navigator) {
            with(builder) {
                addEditTagsRoute(builder, navController)
                addEditArtworkRoute(builder, navController)
                addSelectEventRoute(builder, navController)
                addSelectEventDetailRoute(builder, navController)
                // The screen's onSave, onDelete and onDone slots receive the subscription dialog,
                // post success and update-or-delete callbacks, in that order.
                composable(route = "movie_detail") {
                    MovieDetailScreen(
                        navController = navController,
                        model = viewModel,
                        onSave = showSubscriptionDialog,
                        onDelete = onPostSuccess,
                        onDone = onUpdateOrDeleteSuccess,
                    )
                }
            }
        }
    }
}
