package app.fenleno.playlist

import jp.co.oblato.fenleno.data.entity.LoadState

/** The named-argument copy of the Java state class: every field not given keeps its value. */
fun CreatePlaylistUiState.copy(
    title: String = this.title,
    description: String? = this.description,
    isPublic: Boolean = this.isPublic,
    isTitleValid: Boolean = this.isTitleValid,
    titleError: String? = this.titleError,
    descriptionError: String? = this.descriptionError,
    loadState: LoadState? = this.loadState,
    error: Throwable? = this.error,
) = CreatePlaylistUiState(title, description, isPublic, isTitleValid, titleError, descriptionError, loadState, error)
