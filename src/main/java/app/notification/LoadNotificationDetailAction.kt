/*
 * Loads one site notification for the detail screen by fetching the whole list and keeping the
 * entry whose id equals the view model's notificationId.
 */
package app.notification

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.notification.site.SiteNotificationDetailViewModel

class LoadNotificationDetailAction(private val viewModel: SiteNotificationDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.loadState.value = LoadState.LOADING
        val response = viewModel.repository.accountApiClient.getSiteNotification()
        val notification = response.results.firstOrNull { it.id == viewModel.notificationId }
        // With no matching id the previous detail stays as it was, yet the state still becomes
        // SUCCESS; if the fetch throws, the state stays LOADING.
        notification?.let { viewModel.mutableDetail.value = it }
        viewModel.loadState.value = LoadState.SUCCESS
    }
}
