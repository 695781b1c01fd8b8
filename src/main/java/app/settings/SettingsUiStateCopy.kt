package app.settings

/** The copy of a data class, for the Java-written SettingsUiState. */
fun SettingsUiState.copy(
    isLoggedIn: Boolean = this.isLoggedIn,
    loggedOut: Unit? = this.loggedOut,
    contactUrl: String? = this.contactUrl,
    error: Throwable? = this.error,
) = SettingsUiState(isLoggedIn, loggedOut, contactUrl, error)
