package app.search.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.groups.ResultGroup
import app.navigation.compose.ComposableContent
import app.managemembers.ComposableScreenContent
import app.home.followingmovie.ItemContentLambda
import app.settings.SettingsComposables
import app.coroutine.NotificationSetting as NotificationSettingItem
import search.artist.ui.SearchLambdaSwitch
import app.view.ViewHandlerHost
import sync.internal.ActionHolder
import app.event.SearchHistoryEntry
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.group.detail.EffectDisposer
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import jp.co.oblato.fenleno.settings.SettingsActivity
import app.blockusers.BlockUsersState
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel
import jp.co.oblato.fenleno.subscription.SubscriptionActivity
import jp.co.oblato.fenleno.subscription.SubscriptionListController
import kotlin.jvm.internal.Lambda
import profile.uploadedcontent.ui.IndexedListMapper

/**
 * One class serves several callbacks. caseIndex picks the branch, and capturedA and capturedB must
 * hold the types that branch casts them to, or invoke throws ClassCastException.
 */
class BottomSheetLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * p1 must also match the cast of the chosen branch. Every case returns Unit except case 1,
     * which returns the disposer for the listener it registers.
     */
    override fun invoke(p1: Any?): Any? {
        val b = this.capturedA
        val c = this.capturedB
        return when (this.caseIndex) {
            0 -> {
                // A history tap copies its keyword into the search field and then clears focus.
                val h = p1 as SearchHistoryEntry
                (b as SearchViewModel).setInputText(h.keyword)
                (c as FocusManager).clearFocus()
                Unit
            }
            1 -> {
                // The returned EffectDisposer holds this same view and listener, so disposing it
                // can remove exactly this registration.
                val view = b as View
                val isImeVisible = c as MutableState<*>
                val listener = ImeVisibilityListener(view, isImeVisible)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                EffectDisposer(1, view, listener)
            }
            2 -> {
                // The tapped group's id is stored as pendingIndex and also posted to
                // hideKeyboardEvent.
                val id = (p1 as ResultGroup).id
                (b as GroupsViewModel).pendingIndex = id
                (c as LegacySearchViewModel).hideKeyboardEvent.setValue(id)
                Unit
            }
            3 -> {
                // Registers every settings route on this graph builder, so each route string must
                // match what callers navigate to. Only "settings" and "notification_settings" get
                // new lambdas bound to the controller and activity. The other routes reuse shared
                // SettingsComposables instances.
                val composable = p1 as NavGraphBuilder
                val activity = c as SettingsActivity

                kotlin.jvm.internal.m_2.w(
                    composable,
                    "settings",
                    null,
                    null,
                    ComposableLambdaKt.composableLambdaInstance(1601005056, true,
                        ComposableContent(
                            4,
                            b as NavHostController,
                            activity
                        )
                    ),
                    126
                )

                kotlin.jvm.internal.m_2.w(
                    composable,
                    "block_users",
                    null,
                    null,
                    SettingsComposables.settingsBarLambda,
                    126
                )

                kotlin.jvm.internal.m_2.w(
                    composable,
                    "privacy_settings",
                    null,
                    null,
                    SettingsComposables.settingsRowLambda,
                    126
                )

                kotlin.jvm.internal.m_2.w(
                    composable,
                    "notification_settings",
                    null,
                    null,
                    ComposableLambdaKt.composableLambdaInstance(1889350503, true,
                        ComposableScreenContent(activity, 1)
                    ),
                    126
                )

                kotlin.jvm.internal.m_2.w(
                    composable,
                    "video_quality_settings",
                    null,
                    null,
                    SettingsComposables.settingsGroupLambda,
                    126
                )

                kotlin.jvm.internal.m_2.w(
                    composable,
                    "dark_mode",
                    null,
                    null,
                    SettingsComposables.settingsSwitchLambda,
                    126
                )

                kotlin.jvm.internal.m_2.w(
                    composable,
                    "keyboard_settings",
                    null,
                    null,
                    SettingsComposables.settingsFooterLambda,
                    126
                )
                Unit
            }
            4 -> {
                val scope = p1 as LazyListScope
                val state = b as BlockUsersState
                val users = state.users
                val unblockUser = c as BlockUsersViewModel
                val contentType = SearchLambdaSwitch.Variant11

                // The mapper gives each user row the Variant11 content type.
                val mapper = IndexedListMapper(13, users, contentType)

                scope.items(
                    users.size,
                    null,
                    mapper,
                    ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                        ComposableContent(
                            5,
                            users,
                            unblockUser
                        )
                    )
                )

                // The trailing item is added only while more pages may still load. With zero users
                // and paging not finished, it is the only item shown.
                if (!state.paging.getEndOfPaginationReached()) {
                    scope.item(null, null,
                        ComposableLambdaKt.composableLambdaInstance(195333426, true,
                            ItemContentLambda(5, state, unblockUser)
                        )
                    )
                }
                Unit
            }
            5 -> {
                val permissionResult = p1 as PermissionResult
                // When every permission is granted, the flag is set straight into the view model's
                // UI state. Otherwise the result goes to the callback held in capturedB.
                if ((permissionResult.isGrantedAll())) {
                    val viewModel = b as NotificationSettingsViewModel
                    val currentState = viewModel.getUiState()
                    val uiState = currentState.copy(isPermissionGranted = true)
                    viewModel.uiStateFlow.setValue(uiState)
                } else {
                    (c as Function1<Any?, Any?>).invoke(permissionResult)
                }
                Unit
            }
            6 -> {
                (b as Function2<NotificationSettingItem, Boolean, Unit>)
                    .invoke(c as NotificationSettingItem, p1 as Boolean)
                Unit
            }
            7 -> {
                val state = p1 as LoadState
                val controller = b as SubscriptionListController
                val action = c as SubscriptionActivity
                SubscriptionActivity.Companion
                val viewModel = action.getViewModel()
                val state2 = viewModel.userFeedback
                // The controller always receives the view model's current userFeedback together
                // with the new load state.
                controller.setData(state2, state)
                Unit
            }
            8 -> {
                // Case 8 and every unlisted case treat p1 as a Throwable and hand it to the typed
                // overload.
                this.invoke(p1 as Throwable)
                Unit
            }
            else -> {
                this.invoke(p1 as Throwable)
                Unit
            }
        }
    }

    /**
     * The Throwable is never read. Case 8 removes the pending runnable from the host's handler.
     * Every other case releases capturedB from the ActionHolder in capturedA.
     */
    fun invoke(p1: Throwable) {
        when (this.caseIndex) {
            8 -> {
                (this.capturedA as ViewHandlerHost).handler.removeCallbacks(this.capturedB as Runnable)
                return
            }
        }

        (this.capturedA as ActionHolder).release(this.capturedB)
    }
}
