/*
 * Fetches the account's current notification settings from the account API client.
 */
package app.coroutine

import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel

suspend fun loadNotificationSettings(model: NotificationSettingsViewModel) =
    model.accountRepository.accountApiClient.getNotificationSettings()
