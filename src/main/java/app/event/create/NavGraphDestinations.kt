/*
 * Renders one navigation destination chosen by a fixed integer route id, so one class can stand in
 * as the content of each screen and bottom sheet listed here. invoke forwards its four arguments
 * to the content lambda, which calls Content. Content sends ids 19, 23 and any id outside 0..25 to
 * renderBottomSheet with the receiver cast to ColumnScope, and all other ids to renderScreen with
 * it cast to AnimatedVisibilityScope. Besides the id, an instance holds only the NavController,
 * and each branch hands it to the destination it draws.
 */
package app.event.create

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.comment.PostCommentScreen
import app.creategroup.name.SetGroupNameRoute
import app.editevent.EditEventRoute
import app.editgroup2.EditGroupNameScreen
import app.event.judgement.SetCreateEventJudgementScreen
import app.event.judgement.SetEditEventJudgementScreen
import app.event.title.SetCreateEventTitleScreen
import app.event.title.SetEditEventTitleScreen
import app.garnera.SetEventRankingScreen
import app.groupedit.EditGroupDescriptionScreen
import app.groupsettings.GroupSettingsScreen
import app.fenleno.playlist.CreatePlaylistFunctionRef
import app.fenleno.playlist.PopOnSuccessEffect
import app.fenleno.playlist.ViewModelSetterRef
import app.fenleno.playlist.copy
import app.fenleno.playlist.CreatePlaylistScreen as createPlaylistScreen
import app.selectevent2.SelectEventScreen
import app.ui.showErrorToast
import app.event.ui2.PreviewEventScreens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import obbetia.SetCreateObbeTiaScreen
import obbetia.SetEditObbeTiaScreen
import group.creategroup.description.SetGroupDescriptionScreen
import group.creategroup.screenname.setGroupScreenNameScreen
import addtoplaylist.ui.AddToPlaylistScreenKt
import event.description.CreateEventDescriptionScreen
import event.description.EditEventDescriptionScreen
import composables.replyCommentScreen
import composables.sharePlaylistBottomSheet
import composables.updateCommentScreen
import sheets.songsBottomSheet
import jp.co.oblato.fenleno.playlist.createplaylist.CreatePlaylistViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * ナビゲーションの各ルートの画面とボトムシートを routeId に応じて描画する
 */
internal class NavGraphDestinations(
    private val navController: NavController,
    private val routeId: Int = 12,
) : Function4<Any, NavBackStackEntry, Composer, Int, Unit> {

    // The composable body in the form the Compose compiler gives it (receiver, entry, composer,
    // changed), which is how a destination or a sheet calls this object.
    private val content: @Composable (Any, NavBackStackEntry) -> Unit = { receiver, entry -> Content(receiver, entry) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        (content as Function4<Any, NavBackStackEntry, Composer, Int, Unit>).invoke(receiver, entry, composer, changed)

    /**
     * routeId is fixed per instance, so each instance always renders the same destination. Ids 19
     * and 23 have no case here, and only Content keeps them out.
     */
    @Composable
    fun renderScreen(
        animatedVisibilityScope: AnimatedVisibilityScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Ids 0 to 24 each map to one destination except 19 and 23; the default id 12 draws
        // SelectEventScreen, and 25 falls through to the else branch.
        when (routeId) {
            0 -> {
                CreateEventDestination(navBackStackEntry, navController)
            }
            1 -> {
                SetCreateEventTitleScreen(navBackStackEntry, navController)
            }
            2 -> {
                SetCreateObbeTiaScreen(navBackStackEntry, navController)
            }
            3 -> {
                SetCreateEventJudgementScreen(navBackStackEntry, navController)
            }
            4 -> {
                CreateEventDescriptionScreen(navBackStackEntry, navController)
            }
            5 -> {
                // Called with currentComposer and 0 for the changed flags written out, the same
                // four-argument form that invoke forwards to.
                PreviewEventScreens.createPreviewEventScreen(navBackStackEntry, navController, currentComposer, 0)
            }
            6 -> {
                EditEventRoute(navBackStackEntry, navController)
            }
            7 -> {
                SetEditEventTitleScreen(navBackStackEntry, navController)
            }
            8 -> {
                SetEditObbeTiaScreen(navBackStackEntry, navController)
            }
            9 -> {
                SetEditEventJudgementScreen(navBackStackEntry, navController)
            }
            10 -> {
                EditEventDescriptionScreen(navBackStackEntry, navController)
            }
            11 -> {
                // These two screens take only the controller, not the back-stack entry.
                SetEventRankingScreen(navController)
            }
            12 -> {
                SelectEventScreen(navController)
            }
            13 -> {
                PostCommentScreen(navBackStackEntry, navController)
            }
            14 -> {
                replyCommentScreen(navBackStackEntry, navController)
            }
            15 -> {
                updateCommentScreen(navBackStackEntry, navController)
            }
            16 -> {
                SetGroupNameRoute(navBackStackEntry, navController)
            }
            17 -> {
                setGroupScreenNameScreen(navBackStackEntry, navController)
            }
            18 -> {
                SetGroupDescriptionScreen(navBackStackEntry, navController)
            }
            20 -> {
                GroupSettingsScreen(navBackStackEntry, navController)
            }
            21 -> {
                EditGroupNameScreen(navBackStackEntry, navController)
            }
            22 -> {
                EditGroupDescriptionScreen(navBackStackEntry, navController)
            }
            24 -> {
                AddToPlaylistScreenKt.AddToPlaylistDestination(navController, currentComposer, 0)
            }
            else -> {
                // Through Content only id 25 reaches this branch, which wires the
                // playlist-creation screen to a view model obtained from Hilt.
                val groupViewModel = hiltViewModel<CreatePlaylistViewModel>()
                val uiState = groupViewModel.uiState.value
                val context = LocalContext.current

                // The error is cleared from the state before the toast is shown, so later
                // recompositions that read the new state see null and do not repeat the toast.
                uiState.error?.let { errorMessage ->
                    groupViewModel.uiState.value = uiState.copy(error = null)
                    showErrorToast(context, errorMessage)
                }

                // Keyed on loadState, so the PopOnSuccessEffect block is relaunched only when the
                // load state changes, not on each recomposition; the cast gives it the suspend
                // receiver type LaunchedEffect takes.
                LaunchedEffect(uiState.loadState, PopOnSuccessEffect(uiState, navController, context, null) as suspend CoroutineScope.() -> Unit)

                // The three setter refs share the view model and differ only by index 0, 1 and 2;
                // together with CreatePlaylistFunctionRef they are the screen's callbacks.
                createPlaylistScreen(
                    uiState,
                    ViewModelSetterRef(groupViewModel, 0),
                    ViewModelSetterRef(groupViewModel, 1),
                    ViewModelSetterRef(groupViewModel, 2),
                    CreatePlaylistFunctionRef(groupViewModel),
                )
            }
        }
    }

    /**
     * Via Content, ids 19 and 23 get their own sheets, and every id below 0 or above 25 ends in
     * the share-playlist sheet below.
     */
    @Composable
    fun renderBottomSheet(
        columnScope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        when (routeId) {
            19 -> {
                app.share.ShareGroupBottomSheet(navBackStackEntry, navController)
            }
            23 -> {
                songsBottomSheet(navBackStackEntry, navController)
            }
            else -> {
                sharePlaylistBottomSheet(navBackStackEntry, navController)
            }
        }
    }

    /**
     * 19 and 23 lie inside 0..25, so they are matched before the range test; reversing the order
     * would send their receiver to the AnimatedVisibilityScope cast, which throws
     * ClassCastException for a receiver that is not of that type.
     */
    @Composable
    fun Content(receiver: Any, navBackStackEntry: NavBackStackEntry) {
        // 19, 23 と 0..25 以外はボトムシート
        when (routeId) {
            19, 23 -> {
                renderBottomSheet(receiver as ColumnScope, navBackStackEntry)
            }
            in 0..25 -> {
                renderScreen(receiver as AnimatedVisibilityScope, navBackStackEntry)
            }
            else -> {
                // Reached by negative ids and ids above 25.
                renderBottomSheet(receiver as ColumnScope, navBackStackEntry)
            }
        }
    }
}
