package eventdetail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.di2.AppNavigator
import app.lornemex.ui.ArchiveNavLambda
import app.statistics.LorneMexListItems
import app.navigation.compose.ComposableContent
import app.event.create.NavGraphDestinations
import editevent.EditEventFormSection
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel
import kotlinx.coroutines.CoroutineScope
import app.garrozo.LorneMexViewModel2
import profile.uploadedcontent.ui.IndexedListMapper
import app.navigation.CoreNavigator

// kind 0 starts singing the song with the given id, 1 registers the live archive routes,
// any other kind fills a lazy column with live archive rows.
class EventDetailLambda(
    private val model: Any?,
    private val handler: Any?,
    private val action: Any?,
    private val context: Any?,
    private val kind: Int
    ) : Function1<Any?, Unit> {

    /**
     * Kind 1 constructor. Note that the handler comes first and the model second, unlike the field
     * order.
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
                // For kind 0, p1 is a song id given as a Number.
                val result = (p1 as Number).toInt()
                val vm = model as EventDetailViewModel
                // The first song whose id matches is used; an unknown id does nothing.
                val matching: Song? = vm.items.firstOrNull { it.id == result }
                if (matching != null) {
                    val navigator = handler as CoreNavigator
                    val scope = action as CoroutineScope
                    val navContext = context as Context
                    // The login state and the EVENT_DETAIL_SING action are passed to startSing
                    // with the song.
                    val loggedIn = vm.accountRepository.isLoggedIn()
                    val loginAction = LoginRequiredAction.EVENT_DETAIL_SING
                    (navigator as AppNavigator).startSing(scope, navContext, matching, loggedIn, loginAction)
                }
            }
            1 -> {
                // For kind 1, p1 is the NavGraphBuilder that receives the routes.
                val navHost = p1 as NavGraphBuilder
                val navController = model as NavHostController
                val navigator = handler as AppNavigator
                navigator.addEditTagsRoute(navHost, navController)
                navigator.addEditArtworkRoute(navHost, navController)
                navigator.addSelectEventRoute(navHost, navController)
                navigator.addSelectEventDetailRoute(navHost, navController)
                val vm = action as LorneMexViewModel2
                val callback = context as () -> Unit
                // update_live_archive and post_live_archive share ArchiveNavLambda, with kind 1
                // and kind 0 respectively.
                kotlin.jvm.internal.m_2.w(navHost, "update_live_archive", null, null, composableLambdaInstance(-387_885_354, true, ArchiveNavLambda(navController, vm, callback, 1)), 126)
                kotlin.jvm.internal.m_2.w(navHost, "clip_live_archive", null, null, composableLambdaInstance(1_255_579_167, true, ComposableContent(2, navController, vm)), 126)
                // live_archive_songs is registered through a different helper from the other
                // archive routes.
                com.google.android.play.core.splitinstall.w_2.a(navHost, "live_archive_songs", composableLambdaInstance(1_151_280_540, true, NavGraphDestinations(navController, 23)))
                kotlin.jvm.internal.m_2.w(navHost, "post_live_archive", null, null, composableLambdaInstance(-1_110_601_295, true, ArchiveNavLambda(navController, vm, callback, 0)), 126)
            }
            else -> {
                // For other kinds, p1 is a LazyListScope and model holds the rows.
                val lazyScope = p1 as LazyListScope
                val rows = model as List<*>
                val deleteHandler = handler as Function1<*, *>
                val isSelected = action as Function1<*, *>
                val clickHandler = context as Function1<*, *>
                val rowCount = rows.size
                val rowProvider = IndexedListMapper(15, rows, EditEventFormSection.NONE)
                // The three handlers are passed in stored order: handler, action, context.
                val rowLambda = composableLambdaInstance(-632_812_321, true, LorneMexListItems(rows, deleteHandler, isSelected, clickHandler))
                lazyScope.items(rowCount, null, rowProvider, rowLambda)
            }
        }
    }
}
