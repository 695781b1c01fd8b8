/*
 * Routes one callable through a `when` on `caseIndex` to one of several unrelated callbacks. Each
 * branch casts `capturedA`, `capturedB` and the argument to the types it needs: a search-history
 * click, a keyboard layout listener, a group result click, the settings navigation graph, the
 * blocked-users list, and a notification-setting toggle. Any index without a branch returns `Unit`
 * and does nothing.
 */
package app.search.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.groups.ResultGroup
import app.managemembers.ComposableScreenContent
import app.home.followingmovie.ViewModelExceptionHandler
import app.settings.SettingsClickHandler
import app.settings.SettingsNavigationAction
import app.settings.SettingsScreen
import app.coroutine.NotificationSetting as NotificationSettingItem
import search.artist.ui.SearchLambdaSwitch
import app.event.SearchHistoryEntry
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.group.detail.EffectDisposer
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import jp.co.oblato.fenleno.settings.SettingsActivity
import app.blockusers.BlockUsersFunctionRef
import app.blockusers.BlockUsersScreen
import app.blockusers.BlockUsersState
import app.blockusers.ToggleBlockCoroutine
import app.blockusers.UserItem
import app.ui.compose.ListDivider
import app.ui.compose.LoadingFooter
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.composable
import kotlinx.coroutines.launch
import settings.darkmode.DarkModeSettingsScreen
import settings.keyboard.KeyboardSettingsScreen
import settings.privacy.ui.PrivacySettingsScreen
import videoquality.VideoQualitySettingsScreen
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import kotlin.jvm.internal.Lambda
import profile.uploadedcontent.ui.IndexedListMapper

/**
 * `caseIndex` is fixed at construction and picks the branch. The two captured values must match
 * that branch's casts, or `invoke` throws `ClassCastException` when it is called rather than when
 * the object is built.
 */
class BottomSheetLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * What `p1` is depends on the case: a history entry, a group, a graph builder, a list scope, a
     * Boolean, or unused in case 1.
     */
    override fun invoke(p1: Any?): Any? {
        val b = this.capturedA
        val c = this.capturedB
        return when (this.caseIndex) {
            0 -> {
                // The search field gets the entry's keyword before focus is cleared.
                // `SearchScaffoldContent` builds this case with the view model and the focus
                // manager for history taps.
                val h = p1 as SearchHistoryEntry
                (b as SearchViewModel).setInputText(h.keyword)
                (c as FocusManager).clearFocus()
                Unit
            }
            1 -> {
                val view = b as View
                val isImeVisible = c as MutableState<*>
                // A new listener is added on every call to this case. The returned
                // `EffectDisposer` is given the same view and listener instance that were
                // registered.
                val listener = ImeVisibilityListener(view, isImeVisible)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                EffectDisposer(1, view, listener)
            }
            2 -> {
                // The same id goes to both places. For example, a group with id 42 sets
                // `pendingIndex` to 42 and posts 42 to `hideKeyboardEvent`.
                val id = (p1 as ResultGroup).id
                (b as GroupsViewModel).pendingIndex = id
                (c as LegacySearchViewModel).hideKeyboardEvent.setValue(id)
                Unit
            }
            3 -> {
                // Registers every settings route on this graph builder, so each route string must
                // match what callers navigate to. Only "settings" and "notification_settings" are
                // bound to the controller and activity; the other screens take their own view models.
                val composable = p1 as NavGraphBuilder
                // `capturedA` is cast to `NavHostController` only inside the "settings"
                // destination, so a wrong type shows up only when that route is composed.
                val activity = c as SettingsActivity

                composable.composable("settings") {
                    SettingsScreen(
                        b as NavHostController,
                        SettingsNavigationAction(0, activity),
                        SettingsNavigationAction(1, activity),
                        SettingsNavigationAction(2, activity),
                        SettingsClickHandler(0, activity),
                        SettingsNavigationAction(3, activity),
                    )
                }
                composable.composable("block_users") { BlockUsersScreen() }
                composable.composable("privacy_settings") { PrivacySettingsScreen() }
                // The destination lambda's receiver and its back stack entry are forwarded to
                // `ComposableScreenContent`, which is built with the activity and 1.
                composable.composable("notification_settings") { entry -> ComposableScreenContent(activity, 1).invoke(this, entry) }
                composable.composable("video_quality_settings") { VideoQualitySettingsScreen() }
                composable.composable("dark_mode") { DarkModeSettingsScreen() }
                composable.composable("keyboard_settings") { KeyboardSettingsScreen() }
                Unit
            }
            4 -> {
                // Here `p1` is the list scope, `capturedA` holds the current blocked-users state,
                // and `capturedB` is the view model that handles row actions and the footer.
                val scope = p1 as LazyListScope
                val state = b as BlockUsersState
                val users = state.users
                val unblockUser = c as BlockUsersViewModel
                val contentType = SearchLambdaSwitch.Variant11

                // The mapper is passed as the `contentType` function of `items`. The key is null,
                // so rows are keyed by position.
                val mapper = IndexedListMapper(users, contentType)

                scope.items(users.size, null, mapper) { index ->
                    // A blocked user's row, then a divider; the button blocks or unblocks the user.
                    val item = users[index]
                    UserItem(item) {
                        // Each tap launches a separate coroutine in the view model's scope, and
                        // `ViewModelExceptionHandler` is its context. Repeated taps start several
                        // toggles.
                        unblockUser.viewModelScope.launch(ViewModelExceptionHandler(unblockUser)) { item.ToggleBlockCoroutine(unblockUser) }
                    }
                    ListDivider()
                }

                // The footer row is added only while more pages remain. For example, 20 users with
                // more pages gives 21 items, and on the last page it gives 20.
                if (!state.pagingState.endOfPaginationReached) {
                    scope.item { LoadingFooter(state.pagingState, BlockUsersFunctionRef(unblockUser, 0)) }
                }
                Unit
            }
            6 -> {
                (b as Function2<NotificationSettingItem, Boolean, Unit>)
                    .invoke(c as NotificationSettingItem, p1 as Boolean)
                Unit
            }
            else -> Unit
        }
    }
}
