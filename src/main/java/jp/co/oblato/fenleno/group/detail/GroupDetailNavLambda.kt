package jp.co.oblato.fenleno.group.detail

import androidx.navigation.NavController
import jp.co.oblato.fenleno.group.GroupViewModel

/**
 * Navigates from the group detail screen to the members list (kind 0),
 * the comment form (kind 1) or the event creation screen (other kinds).
 */
class GroupDetailNavLambda(
    private val viewModel: GroupViewModel,
    private val navController: NavController,
    private val kind: Int
): Function0<Unit> {
    override fun invoke() {
        // Each route takes the group id as a path argument, and nothing happens while groupId is
        // null. Any kind other than 0 or 1 opens create_event.
        when (kind) {
            0 -> {
                val groupId = viewModel.groupId
                if (groupId != null) {
                    navController.navigate("group_members/$groupId")
                }
            }

            1 -> {
                val groupId = viewModel.groupId
                if (groupId != null) {
                    navController.navigate("post_comment/$groupId")
                }
            }

            else -> {
                val groupId = viewModel.groupId
                if (groupId != null) {
                    navController.navigate("create_event/$groupId")
                }
            }
        }
    }
}
