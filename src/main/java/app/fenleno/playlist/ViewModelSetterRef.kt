/*
 * Lets one class stand in for several form setters, each of which replaces the view model's
 * uiState with a copy that changes one field.
 */
package app.fenleno.playlist

import jp.co.oblato.fenleno.playlist.createplaylist.CreatePlaylistViewModel

// Setters of the view model as functions, chosen by kind:
// 0: onTitleChange
// 1: onDescriptionChange
// 2: onPublicChange
class ViewModelSetterRef(
    private val viewModel: CreatePlaylistViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any kind other than 0 or 1 takes the else branch, which casts the value to Boolean.
        when (kind) {
            0 -> {
                val title = value as String
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(title = title, isTitleValid = !title.isBlank())
            }
            1 -> viewModel.uiState.value =
                viewModel.uiState.value.copy(description = value as String)
            else -> viewModel.uiState.value =
                viewModel.uiState.value.copy(isPublic = value as Boolean)
        }
    }
}
