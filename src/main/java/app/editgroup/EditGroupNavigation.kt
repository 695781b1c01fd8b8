/*
 * Turns a tap into a navigation step. invoke reads the group id from the view model and, when one
 * is present, opens the name or description editor route with that id appended; a null id makes
 * the tap do nothing.
 */
package app.editgroup

import androidx.navigation.NavController
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal class EditGroupNavigation(
    private val viewModel: EditGroupViewModel,
    private val navController: NavController,
    private val destination: Int,
) : Function0<Unit> {

    public override fun invoke() {
        // 0 opens the name editor, any other value the description editor
        when (destination) {
            0 -> {
                val groupId = viewModel.groupId
                if (groupId != null) {
                    // For example, id 42 gives the route edit_group_name/42.
                    navController.navigate("edit_group_name/$groupId")
                }
            }
            else -> {
                val groupId = viewModel.groupId
                if (groupId != null) {
                    navController.navigate("edit_group_description/$groupId")
                }
            }
        }
    }
}
