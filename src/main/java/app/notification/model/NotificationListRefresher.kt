/*
 * Reloads the account notification list in full as a suspend lambda run in a coroutine scope. It
 * sets the view model to LOADING, gives the list controller the stored last-opened time and, on
 * the first run, marks notifications as read. It then replaces the view model's list and paging
 * cursor with the first page and sets SUCCESS.
 */
package app.notification.model

import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.notification.account.AccountNotificationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NotificationListRefresher(
    private val viewModel: AccountNotificationViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()


    suspend fun refresh() {
        // If any later call throws, SUCCESS is never set and the state stays LOADING.
        AccountNotificationViewModel.updateLoadState(viewModel, LoadState.LOADING)
        val lastOpenDateTimeMillis =
            viewModel.repository.settingsStore.dataStore.data
                .map { it[PreferencesRepository.accountNotificationLastOpenedAtKey] ?: 0L }
                .first()
        viewModel.controller.setLastOpenedAt(lastOpenDateTimeMillis)
        // This method sets isLoading but never clears it, so later refreshes on the same view
        // model skip marking notifications as read.
        if (!viewModel.isLoading) {
            viewModel.repository.markNotificationsAsRead()
            viewModel.isLoading = true
        }
        val repository = viewModel.repository
        // Without an account there is nothing to fetch, so an empty page is used
        val response = if (!repository.isLoggedIn) {
            PagingResponse(0, null, emptyList())
        } else {
            repository.accountApiClient.getAccountNotification()
        }
        viewModel.nextCursor = response.next
        // The list is replaced wholesale, while NotificationPageLoader appends to it.
        viewModel.notifications.apply {
            clear()
            addAll(response.results)
        }
        AccountNotificationViewModel.updateLoadState(viewModel, LoadState.SUCCESS)
    }
}
