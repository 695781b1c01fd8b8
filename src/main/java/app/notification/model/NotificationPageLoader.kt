/*
 * Fetches the page at pageUrl and appends its notifications to the view model's list. The cursor
 * moves to that page's next link, with the load state set to LOADING before the fetch and to
 * SUCCESS after it.
 */
package app.notification.model

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.AccountNotification
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.fenleno.notification.account.AccountNotificationViewModel

class NotificationPageLoader(
    private val viewModel: AccountNotificationViewModel,
    private val pageUrl: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        AccountNotificationViewModel.updateLoadState(viewModel, LoadState.LOADING)
        val response = viewModel.repository.accountApiClient.getAccountNotification(pageUrl)
        viewModel.nextCursor = response.next
        val notifications = viewModel.notifications
        response.results.forEach {
            // Each result is checked against the list as it grows, so ids already present or
            // repeated within the page are skipped: existing [1,2,3] plus a page of [3,4,4] adds
            // only 4. Each stored item must be an AccountNotification or the cast throws.
            if (notifications.none { n -> (n as AccountNotification).id == it.id }) {
                notifications.add(it)
            }
        }
        AccountNotificationViewModel.updateLoadState(viewModel, LoadState.SUCCESS)
    }
}
