/*
 * Saves the movie push setting for the view model's user, resending the stored live push value so
 * the request carries both.
 */
package profile.followuser.coroutine

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel

class MovieMobilePushUpdate(
    private val viewModel: NotificationSettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun invoke() {
        // isChatNotifyPending stays false during the update and becomes true afterwards. A thrown
        // API error leaves it false and the local flag unchanged.
        viewModel.isChatNotifyPending.value = false
        val id = viewModel.user.id
        val liveMobilePush = viewModel.user.liveMobilePush
        val repository = viewModel.repository
        // Settings are only sent to the server for logged-in users
        if (repository.account.isLoggedIn()) {
            val request = AccountApiClient.UpdateNotificationSettingsRequest(this.enabled, liveMobilePush)
            repository.accountApi.updateNotificationSettings(id, request)
        }
        viewModel.user.movieMobilePush = this.enabled
        viewModel.isChatNotifyPending.value = true
        // isSaving is set only after the local copy has been updated.
        viewModel.isSaving.value = true
    }
}
