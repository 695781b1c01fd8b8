package app.editgroup2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispatch2.DispatchCallback
import app.editgroup.copy
import app.ui.showErrorToast
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.name.EditGroupNameViewModel

@Composable
internal fun EditGroupNameScreen(
    backStackEntry: NavBackStackEntry,
    navController: NavController,
) {
    val model = hiltViewModel<EditGroupNameViewModel>()
    // Remembered per backStackEntry so the parent entry is looked up once; its EditGroupViewModel
    // is shared with the edit-group screen.
    val owner = remember(backStackEntry) {
        navController.getBackStackEntry("edit_group/{group_id}")
    }
    val ownerModel = hiltViewModel<EditGroupViewModel>(owner)
    val state = model.state
    val ownerState = ownerModel.state
    val updatedName = state.updatedName
    // Hand the saved name back to the edit-group screen and close this one.
    if (updatedName != null) {
        // Cleared before popping so a later recomposition does not pop the back stack again.
        model.uiState.value = state.copy(updatedName = null)
        ownerModel.uiState.value = ownerState.copy(name = updatedName)
        navController.popBackStack()
    }
    val error = state.error
    if (error != null) {
        // Cleared first so each error shows one toast.
        model.uiState.value = state.copy(error = null)
        showErrorToast(LocalContext.current, error)
    }
    // Start from the group's current name.
    if (model.state.name == null) {
        model.uiState.value = model.state.copy(name = ownerState.name)
    }
    EditGroupNameContent(
        // The seeded state is read again: the view model made in this composition recomposes nothing on its first write.
        uiState = model.state,
        onNameChange = { DispatchCallback(12, ownerState, model)(it) },
        onUpdate = UpdateGroupNameReference(model = model),
    )
}
