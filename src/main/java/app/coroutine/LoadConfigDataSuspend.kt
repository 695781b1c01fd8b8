/*
 * Fetches config data through the settings model's notification repository.
 */
package app.coroutine

import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel

suspend fun loadConfigData(model: NotificationSettingsViewModel) =
    model.notificationRepository.fetchConfigData()
