package settings.privacy.ui

/** The four privacy switches and the last error to show once. */
data class PrivacySettingsUiState(
    val allowExportMovie: Boolean,
    val allowLiveWithMovie: Boolean,
    val requiresMessageToFollow: Boolean,
    val isPresencePrivate: Boolean,
    val error: Throwable?,
)
