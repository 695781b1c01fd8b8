/*
 * Acts as a two-argument function that either opens the movie list screen for a tapped event movie
 * or renders one of several screen bodies, depending on kind. invoke sends kinds 0, 2 and 3 to
 * openMovies with the list and index, and every other kind to the Composer entry point, which runs
 * the held composable and thus Content. Both paths read first, second and third as kind-specific
 * types. For the movie kinds these are a Context, a CoreNavigator and a view model. For the bodies
 * they are tabs, pager state and scope; a controller, view model and back callback; or a
 * controller, navigator and close callback. The secondary constructor builds kind 6.
 */
package eventdetail

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ui.compose.GradientAppBar as TopBar
import androidx.compose.material3.Text
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import jp.co.oblato.fenleno.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import app.group.NavigateBackAction
import app.navigation.CoreNavigator
import app.garrozo.TopBarContent
import app.di.PlaylistNavHostLambda
import app.event.ui2.EventTab
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import moviedetail.MovieDetailFunctionRef0
import moviedetail.MovieUpdate
import moviedetail.PostRequest

// Kinds 0, 2 and 3 open a tapped movie of an event; the other kinds are composable bodies.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Builds kind 6, with the controller in first, the navigator in second and the close callback
     * in third.
     */
    constructor(
        controller: NavHostController,
        navigator: CoreNavigator,
        onClose: () -> Unit,
    ) : this(controller, navigator, 6, onClose)

    /**
     * Kept as a composable lambda value so the Composer-taking invoke can call it as a plain
     * function.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Copies the movies into a new ArrayList for the intent from movieListIntent and starts it
     * from the Context in first. The index is the tapped position and the origin is always
     * EVENT_MOVIES. Kind 3 falls into the last branch, so its third must be a
     * SelectEventDetailViewModel.
     */
    fun openMovies(index: Int, movies: List<Movie>) {
        val context = first as Context
        val navigator = second as CoreNavigator
        when (kind) {
            0 ->
                context.startActivity(
                    navigator.movieListIntent(
                        ArrayList(movies),
                        index,
                        (third as EventDetailViewModel).label,
                        MovieOrigin.EVENT_MOVIES,
                    ),
                )
            // Kind 2 passes the EditEventViewModel label, while any kind other than 0 and 2 passes
            // the SelectEventDetailViewModel's label.
            2 ->
                context.startActivity(
                    navigator.movieListIntent(
                        ArrayList(movies),
                        index,
                        (third as EditEventViewModel).label,
                        MovieOrigin.EVENT_MOVIES,
                    ),
                )
            else ->
                context.startActivity(
                    navigator.movieListIntent(
                        ArrayList(movies),
                        index,
                        (third as SelectEventDetailViewModel).label,
                        MovieOrigin.EVENT_MOVIES,
                    ),
                )
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Callers pass (movies, index), the reverse of openMovies' parameter order, with the
            // index boxed as a Number.
            0, 2, 3 -> openMovies((p2 as Number).toInt(), p1 as List<Movie>)
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
    }

    // A composable lambda compiles to a function taking the Composer and its change flags.
    fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Content() {
        when (kind) {
            // Tabs of the event detail pager.
            1 -> {
                val tabs = first as Array<EventTab>
                val pagerState = second as PagerState
                val scope = third as CoroutineScope
                // One tab per EventTab, in array order, whose position doubles as the pager page.
                // A tab shows selected while currentPage equals that position, and its click hands
                // the scope, pager state and position to PagerScrollDispatcher.
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = PagerScrollDispatcher(scope, pagerState, index, 0),
                        text = { Text(stringResource(tab.labelResId)) },
                        unselectedContentColor = FenlenoTheme.colors.secondary,
                    )
                }
            }
            // Top bar of the movie detail navigation host, titled by the current route.
            4 -> {
                val controller = first as NavHostController
                val viewModel = second as MovieDetailViewModel
                // Read through a Compose State, so the title recomposes on each navigation; a
                // missing entry or destination gives a null route.
                val route = controller.currentBackStackEntryAsState().value?.destination?.route
                // Route strings must equal the registered patterns exactly, placeholders included,
                // and any other route or null gives an empty title. The inner when has no else, so
                // it compiles only because PostRequest and MovieUpdate cover every value of
                // action's type.
                val title =
                    when (route) {
                        "movie_detail" ->
                            when (viewModel.action) {
                                is PostRequest -> stringResource(R.string.action_post)
                                is MovieUpdate -> stringResource(R.string.action_edit)
                            }
                        "select_event_detail/{event_id}?current_event_id={current_event_id}&is_live_archive={is_live_archive}" ->
                            stringResource(R.string.events)
                        "edit_tags?tags={tags}" -> stringResource(R.string.edit_tags)
                        "edit_artwork?position_millis={position_millis}&movie_id={movie_id}&path={path}&live_id={live_id}" ->
                            stringResource(R.string.edit_artwork)
                        "select_event?current_event_id={current_event_id}&song_id={song_id}&required_video={required_video}&starts_at={starts_at}&is_live_archive={is_live_archive}" ->
                            stringResource(R.string.select_event)
                        else -> ""
                    }
                // Back navigation passes the controller and the callback held in third, with
                // selector 2.
                TopBar(
                    title,
                    onNavigationClick = NavigateBackAction(controller, third as () -> Unit, 2),
                ) {
                    // The same route drives the actions shown in the bar: editing a posted movie
                    // offers its deletion.
                    if (route == "movie_detail" && viewModel.action is MovieUpdate) {
                        // Shown only when the current route is the movie detail page and the
                        // action is an update.
                        IconButton(onClick = MovieDetailFunctionRef0(viewModel, 2)) {
                            Icon(Icons.Default.Delete, stringResource(R.string.action_delete))
                        }
                    }
                }
            }
            // Scaffold of the playlist navigation host.
            6 -> {
                val controller = first as NavHostController
                val onClose = third as () -> Unit
                // The top bar and the nav host share one controller and close callback. The
                // Scaffold padding goes to the host so its content sits below the bar.
                Scaffold(
                    topBar = { TopBarContent(controller, onClose, 1)(currentComposer, 0) },
                ) { padding ->
                    PlaylistNavHostLambda(controller, second as CoreNavigator, onClose)(padding, currentComposer, 0)
                }
            }
            // Top bar of the settings screen, titled by the current route.
            else -> {
                // first holds the back stack entry as State; reading value here makes the title
                // follow route changes.
                val route = (first as State<NavBackStackEntry?>).value?.destination?.route
                // For example, "block_users" maps to the block users title, while null or any
                // unlisted route falls back to the generic settings title.
                val titleRes =
                    when (route) {
                        "dark_mode" -> R.string.dark_mode
                        "privacy_settings" -> R.string.privacy_settings
                        "notification_settings" -> R.string.notification_settings
                        "keyboard_settings" -> R.string.keyboard_settings
                        "video_quality_settings" -> R.string.video_quality_settings
                        "block_users" -> R.string.block_users
                        else -> R.string.settings
                    }
                // The controller comes from second, and the activity in third supplies finish as
                // the fallback, used with selector 5.
                TopBar(
                    stringResource(titleRes),
                    onNavigationClick = NavigateBackAction(second as NavHostController, (third as SettingsActivity)::finish, 5),
                )
            }
        }
    }
}
