/*
 * Renders one of several Compose screens, chosen by `kind`, from the two captured values `first`
 * and `second`, which `invoke` casts to whatever that branch needs. `invoke` takes four arguments.
 * Only `receiver` (kind 0) and `argument` (kind 0 and the list-row branch) are read by the code.
 * Kind 0 draws the current back stack entry inside its owners provider. Kinds 1 to 4 open specific
 * screens. Every other kind draws one row of the blocked users list.
 */
package app.navigation.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.LocalOwnersProvider
import app.blockusers.BlockUserItem
import app.blockusers.UserItem
import app.group.members.MembersScreen
import app.garrozo.LorneMexViewModel2
import app.clipplayer.ClipLorneMexScreen
import app.player.ui.NavigationCallback
import app.search.ui.PopBackStackRef
import app.search.ui.SearchBottomSheet
import app.settings.SettingsClickHandler
import app.settings.SettingsNavigationAction
import app.settings.SettingsScreen
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.settings.SettingsActivity
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import kotlin.jvm.internal.Lambda
import profile.uploadedcontent.ui.UploadedContentsActions

/**
 * The types of `first` and `second` depend on `kind`. If an instance is built with a pair that
 * does not match its kind, `invoke` throws ClassCastException at the first cast.
 */
class ComposableContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda(4), ComposableAction {

    @Composable
    override fun invoke(receiver: Any, argument: Any, composer: Any, changed: Any) {
        // Only kinds 0 to 4 are matched explicitly. Any other value, negative ones included, falls
        // through to the blocked-user row branch.
        when (kind) {
            0 -> {
                // Provide the owners of the newest back stack entry matching the shown one
                val stack = (second as State<List<NavBackStackEntry>>).value
                // `lastOrNull` searches from the end, so the newest entry equal to `argument`
                // wins. When no entry matches, this branch emits nothing.
                stack.lastOrNull { argument == it }?.let { entry ->
                    LocalOwnersProvider(
                        entry,
                        first as SaveableStateHolder,
                        AnimatedNavHostLambda(0, entry, receiver as AnimatedVisibilityScope)
                    )
                }
            }
            // The two values are passed as two one-argument callbacks, in this order.
            1 -> MembersScreen(first as (Any?) -> Unit, second as (Any?) -> Unit)
            2 -> ClipLorneMexScreen(first as NavController, second as LorneMexViewModel2)
            // The same NavController in `second` backs both the pop-back reference and the
            // navigation callback.
            3 -> SearchBottomSheet(
                first as List<*>,
                PopBackStackRef(second as NavController),
                NavigationCallback(second as NavController, 6)
            )
            // `second` must be a SettingsActivity. All five handlers wrap that same activity and
            // differ only by their index.
            4 -> SettingsScreen(
                first as NavHostController,
                SettingsNavigationAction(second as SettingsActivity, 0),
                SettingsNavigationAction(second as SettingsActivity, 1),
                SettingsNavigationAction(second as SettingsActivity, 2),
                SettingsClickHandler(second as SettingsActivity, 0),
                SettingsNavigationAction(second as SettingsActivity, 3)
            )
            else -> {
                // Row of the blocked users list, followed by a divider
                val index = argument as Int
                // `argument` is the row index into `first`. An index outside the list throws
                // IndexOutOfBoundsException.
                val item = (first as List<BlockUserItem>)[index]
                UserItem(
                    blockUserItem = item,
                    uploadedContentsActions = UploadedContentsActions(
                        7,
                        second as BlockUsersViewModel,
                        item
                    )
                )
                // A divider follows every row, including the last one.
                ListDivider()
            }
        }
    }
}
