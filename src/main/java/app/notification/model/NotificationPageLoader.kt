package app.notification.model

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.notification.account.AccountNotificationViewModel

class NotificationPageLoader(
    private val viewModel: AccountNotificationViewModel,
    private val pageUrl: String?,
) {

    suspend fun load() {
        viewModel.state = LoadState.LOADING
        val response = viewModel.repository.api.getAccountNotification(pageUrl)
        // The cursor is taken from this response, so the next loadMore continues after this page.
        viewModel.cursor = response.next
        val notifications = viewModel.notifications
        response.results.forEach {
            // Items whose id is already listed are skipped, so overlapping pages add no
            // duplicates.
            if (notifications.none { n -> n.id == it.id }) {
                notifications.add(it)
            }
        }
        viewModel.state = LoadState.SUCCESS
    }
}
