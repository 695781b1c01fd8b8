/*
 * Saves the live push setting for the view model's user, resending the stored movie push value so
 * the request carries both.
 */
package profile.followuser.coroutine

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel

class LiveMobilePushUpdate(
    private val viewModel: NotificationSettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun invoke() {
        // isChatNotifyEnabled stays false while the update runs and is set back to true
        // afterwards. If the API call throws, it stays false and the local user is not changed.
        viewModel.isChatNotifyEnabled.value = false
        val id = viewModel.user.id
        val movieMobilePush = viewModel.user.movieMobilePush
        val repository = viewModel.repository
        // Settings are only sent to the server for logged-in users
        if (repository.account.isLoggedIn()) {
            val request = AccountApiClient.UpdateNotificationSettingsRequest(movieMobilePush, this.enabled)
            repository.accountApi.updateNotificationSettings(id, request)
        }
        viewModel.user.liveMobilePush = this.enabled
        viewModel.isChatNotifyEnabled.value = true
        // isSaving is set only after the local copy has been updated.
        viewModel.isSaving.value = true
    }
}
