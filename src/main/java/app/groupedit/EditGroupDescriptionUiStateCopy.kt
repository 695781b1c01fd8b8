package app.groupedit

/** The named-argument copy of EditGroupDescriptionUiState (a Java class), for its Kotlin callers. */
fun EditGroupDescriptionUiState.copy(
    description: String? = this.description,
    updateButtonEnabled: Boolean = this.updateButtonEnabled,
    isDescriptionValid: Boolean = this.isDescriptionValid,
    updatedDescription: String? = this.updatedDescription,
    error: Throwable? = this.error,
) = EditGroupDescriptionUiState(description, updateButtonEnabled, isDescriptionValid, updatedDescription, error)
