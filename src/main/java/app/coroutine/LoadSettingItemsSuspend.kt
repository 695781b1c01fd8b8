/*
 * Builds the notification settings list: marks the UI state as loading, fetches the option config
 * and the current settings concurrently, then publishes a success state with one item per
 * configured option.
 */
package app.coroutine

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun loadSettingItems(model: NotificationSettingsViewModel) {
    model._uiState.value = model.uiState.copy(loadState = LoadState.LOADING)

    // If either fetch throws, coroutineScope cancels the other and rethrows, so the success state
    // is not set.
    coroutineScope {
        val configDeferred = async { loadConfigData(model) }
        val settingsDeferred = async { loadNotificationSettings(model) }

        val config = configDeferred.await()
        val currentSettings = settingsDeferred.await()

        model._uiState.value = model.uiState.copy(
            loadState = LoadState.SUCCESS,
            items = config.mobilePushSettings.options.map { setting ->
                NotificationSetting(setting).also {
                    // Options missing from the fetched settings start off; e.g. keys a and b with
                    // settings {a: true} give a on, b off.
                    it.enabled.value = currentSettings[setting.key] ?: false
                }
            }
        )
    }
}
