package app.editgroup2

/** The named-argument copy of EditGroupNameUiState (a Java class), for its Kotlin callers. */
fun EditGroupNameUiState.copy(
    name: String? = this.name,
    updateButtonEnabled: Boolean = this.updateButtonEnabled,
    isNameValid: Boolean = this.isNameValid,
    updatedName: String? = this.updatedName,
    error: Throwable? = this.error,
) = EditGroupNameUiState(name, updateButtonEnabled, isNameValid, updatedName, error)
