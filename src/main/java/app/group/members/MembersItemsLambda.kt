/*
 * Draws one lazy-list row per call: the fixed kind chooses which row composable renders the
 * element at index, casting it to that row's model type first. Each branch wraps onSelect and
 * onAction so the row's clicks report back to the caller, mostly with the item itself.
 */
package app.group.members

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.admin.members.Member
import app.admin.members.MemberItem as AdminMemberItem
import app.groups.GroupItem
import app.groups.ResultGroup
import app.managemembers.MemberItem as ManageMemberItem
import app.managemembers.RequestedUser
import app.playlist.ui.MovieRowDeleteButton
import app.playlist.ui.PlaylistItemUiModel
import app.ui.compose.ListDivider
import app.ui.compose.MovieItem
import app.userlist.UserItem
import app.userlist.UserItem as UserUiModel

/**
 * Row content for lazy lists: [kind] selects which row type is drawn for the
 * item at the given index, followed by a divider.
 */
internal class MembersItemsLambda(
    private val items: List<Any>,
    private val onSelect: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) {
    /**
     * Called from a lazy item block; scope goes unused, and index must lie within items or the
     * lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (this.kind) {
            0 -> {
                // If kind does not match the element type, this cast throws ClassCastException;
                // the same holds for every branch.
                val item = items[index] as MemberItemState
                MemberItem(item, { onSelect(item) }, { onAction(item) })
                ListDivider()
            }
            1 -> {
                val item = items[index] as Member
                AdminMemberItem(item, { onSelect(item) }, { onAction(item) })
                ListDivider()
            }
            2 -> {
                val item = items[index] as ManageMemberItem
                ManageMemberItem(item, { onSelect(item) }, { onAction(item) })
                ListDivider()
            }
            3 -> {
                val item = items[index] as PlaylistItemUiModel
                val model = item.movie
                // Unlike the other branches, selection here reports the row position as an Int
                // rather than the item, so an onSelect shared across kinds must accept both.
                MovieItem(model, onClick = { onSelect(index) }) {
                    // Deletion forwards whatever value the delete button supplies, not the row
                    // item captured above.
                    MovieRowDeleteButton(onDelete = { onAction(it) }, item = item)
                }
                ListDivider()
            }
            4 -> {
                val item = items[index] as ResultGroup
                GroupItem(item, { onSelect(item) }, { onAction(item) })
                ListDivider()
            }
            5 -> {
                val item = items[index] as UserUiModel
                UserItem(item, { onSelect(item) }, { onAction(item) })
                ListDivider()
            }
            else -> {
                // Any kind outside 0 to 5 draws the same user row as kind 5.
                val item = items[index] as UserUiModel
                UserItem(item, { onSelect(item) }, { onAction(item) })
                ListDivider()
            }
        }
    }
}
