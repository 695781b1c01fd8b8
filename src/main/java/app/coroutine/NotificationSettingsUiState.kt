package app.coroutine

import jp.co.oblato.fenleno.data.entity.LoadState

/**
 * The push options with their switches; permissionRequest non-null asks the screen for the
 * notification permission once, error is shown once.
 */
data class NotificationSettingsUiState(
    val loadState: LoadState,
    val items: List<NotificationSetting>,
    val hasPermission: Boolean,
    val permissionRequest: Unit?,
    val error: Throwable?,
)
