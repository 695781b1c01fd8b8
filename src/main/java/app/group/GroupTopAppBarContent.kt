/*
 * Picks the top app bar actions from the current route. The event-edit route and the two
 * comment-edit routes show a delete button tied to that screen's view model. The group detail and
 * share routes show a start-live or a join-live button, depending on the group's state. View
 * models come from the back-stack entry that owns the screen, so the bar uses the same instances
 * as the screen.
 */
package app.group

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel

class GroupTopAppBarContent(
    private val route: String?,
    private val backStackEntryState: State<NavBackStackEntry?>,
    private val navController: NavController,
    private val onCategoryClick: (BroadcastingLive) -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        // A null route renders no actions at all.
        val currentRoute = route ?: return
        // View models are scoped to the back-stack entry that owns the current screen.
        when (currentRoute) {
            "edit_event_detail" -> {
                val currentEntry = backStackEntryState.value
                // The lookup is keyed on the current entry, so it runs again when navigation
                // changes that entry. getBackStackEntry throws if no entry with this route is on
                // the back stack.
                val ownerEntry = remember(currentEntry) { navController.getBackStackEntry("edit_event/{group_id}/{event_id}") }
                val editEventViewModel: EditEventViewModel = hiltViewModel(ownerEntry)
                DeleteButton(GroupActionRef(editEventViewModel, 4))
            }
            "group_detail?group_id={group_id}&screen_name={screen_name}",
            "share_group" -> {
                val currentEntry = backStackEntryState.value
                val ownerEntry = remember(currentEntry) { navController.getBackStackEntry("group") }
                val groupViewModel: GroupViewModel = hiltViewModel(ownerEntry)
                val groupState = groupViewModel.getGroupState()
                val live = groupState.broadcastingLive
                // With no live broadcast, the start button appears only when the group allows
                // broadcasting; otherwise only the spacer is emitted.
                if (live == null) {
                    if (groupState.isEnableToBroadcastingLive) {
                        // The action object is remembered per view model, so recompositions reuse
                        // the same instance.
                        val onStartLive = remember(groupViewModel) { GroupActionRef(groupViewModel, 2) }
                        StartLiveButton(onStartLive)
                    }
                } else {
                    // The join button shows the live's category text and hands that same live
                    // object to onCategoryClick.
                    JoinLiveButton(text = live.categoryText, onClick = { onCategoryClick(live) })
                }
                // This 12dp trailing gap is added in every case of this branch, even when no
                // button is shown.
                Spacer(Modifier.width(12.dp))
            }
            "update_comment/{group_id}/{comment_id}",
            "update_reply_comment/{group_id}/{comment_id}" -> {
                val currentEntry = backStackEntryState.value
                // Unlike the other branches, the owner is the entry for the current route itself,
                // so each comment route resolves its own entry.
                val ownerEntry = remember(currentEntry) { navController.getBackStackEntry(currentRoute) }
                val postCommentViewModel: PostCommentViewModel = hiltViewModel(ownerEntry)
                DeleteButton(GroupActionRef(postCommentViewModel, 3))
            }
        }
    }
}
