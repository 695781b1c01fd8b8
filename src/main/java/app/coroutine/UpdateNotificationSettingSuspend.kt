/*
 * Sends one setting's new value to the server and, only if that call returns, mirrors it in the
 * item's state.
 */
package app.coroutine

import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel

suspend fun updateNotificationSetting(
    vm: NotificationSettingsViewModel,
    item: NotificationSetting,
    enabled: Boolean
) {
    vm.accountRepository.accountApiClient.modifyNotificationSettings(
        mapOf(item.key to enabled)
    )
    item.enabled.value = enabled
}
