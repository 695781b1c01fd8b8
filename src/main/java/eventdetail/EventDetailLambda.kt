/*
 * A single Function1 whose behaviour depends on kind. Kind 0 takes a song id, looks it up in the
 * view model's items and, when found, asks the app navigator to start singing it. Kind 1 receives
 * a navigation graph builder and registers edit, select and live archive destinations on it. The
 * four untyped fields are cast per kind, so each kind expects different objects in them. The
 * public constructor fixes kind 1 and stores the nav controller in model and the view model in
 * action.
 */
package eventdetail

import android.content.Context
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.di2.AppNavigator
import app.lornemex.ui.ArchiveNavLambda
import app.clipplayer.ClipLorneMexScreen
import app.event.create.NavGraphDestinations
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel
import kotlinx.coroutines.CoroutineScope
import app.garrozo.LorneMexViewModel2
import app.navigation.CoreNavigator

// kind 0 starts singing the song with the given id, 1 registers the live archive routes,
// any other kind fills a lazy column with live archive rows.
@OptIn(ExperimentalMaterialNavigationApi::class)
class EventDetailLambda(
    private val model: Any?,
    private val handler: Any?,
    private val action: Any?,
    private val context: Any?,
    private val kind: Int
    ) : Function1<Any?, Unit> {

    /**
     * The argument order differs from the field order: handler comes first here but second in the
     * primary constructor.
     */
    constructor(
        handler: CoreNavigator,
        model: NavHostController,
        action: LorneMexViewModel2,
        context: () -> Unit
    ) : this(model, handler, action, context, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted and truncated to Int before it is compared with song ids.
                val result = (p1 as Number).toInt()
                val vm = model as EventDetailViewModel
                val matching: Song? = vm.items.firstOrNull { it.id == result }
                // An id with no matching song does nothing.
                if (matching != null) {
                    val navigator = handler as CoreNavigator
                    val scope = action as CoroutineScope
                    val navContext = context as Context
                    // The login state and the EVENT_DETAIL_SING action are passed along with the
                    // song, so the navigator receives both.
                    val loggedIn = vm.accountRepository.isLoggedIn
                    val loginAction = LoginRequiredAction.EVENT_DETAIL_SING
                    (navigator as AppNavigator).startSing(scope, navContext, matching, loggedIn, loginAction)
                }
            }
            1 -> {
                val navHost = p1 as NavGraphBuilder
                val navController = model as NavHostController
                val navigator = handler as AppNavigator
                // All routes are added in turn to the same builder and controller; the cast means
                // a navigator that is not an AppNavigator fails here.
                navigator.addEditTagsRoute(navHost, navController)
                navigator.addEditArtworkRoute(navHost, navController)
                navigator.addSelectEventRoute(navHost, navController)
                navigator.addSelectEventDetailRoute(navHost, navController)
                val vm = action as LorneMexViewModel2
                val callback = context as () -> Unit
                // The update and post routes both use ArchiveNavLambda with the same view model
                // and callback, mode 1 for update and 0 for post.
                navHost.composable("update_live_archive") { entry -> ArchiveNavLambda(navController, vm, callback, 1).renderEntry(this, entry) }
                navHost.composable("clip_live_archive") { ClipLorneMexScreen(navController, vm) }
                // The songs list opens as a bottom sheet instead of a full-screen destination.
                navHost.bottomSheet("live_archive_songs") { entry -> NavGraphDestinations(navController, 23).renderBottomSheet(this, entry) }
                navHost.composable("post_live_archive") { entry -> ArchiveNavLambda(navController, vm, callback, 0).renderEntry(this, entry) }
            }
            // Kinds other than 0 and 1 (rows of live archives) are built by no caller.
            else -> {}
        }
    }
}
