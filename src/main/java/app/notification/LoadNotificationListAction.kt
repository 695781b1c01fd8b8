/*
 * Refreshes the site notification list: it shows a loading state over the current items and passes
 * the stored last-opened timestamp to the list controller. It then fetches fresh notifications and
 * shows them with SUCCESS.
 */
package app.notification

import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.notification.site.SiteNotificationViewModel
import kotlinx.coroutines.flow.first

class LoadNotificationListAction(private val viewModel: SiteNotificationViewModel) {
    suspend operator fun invoke() {
        viewModel.loadState = LoadState.LOADING
        // Redraws the existing items in the LOADING state before any suspending work starts.
        viewModel.listController.setData(viewModel.notifications, viewModel.loadState)

        val lastOpenedAtFlow = IndexedFlow(viewModel.repository.settingsStore.dataStore.data, 5)
        // Takes only the first emitted value; a value that is not a Long throws
        // ClassCastException.
        val timestamp = lastOpenedAtFlow.first() as Long
        viewModel.listController.setLastOpenedAt(timestamp)

        // The timestamp is read before this call, and the call runs only on the first load of a
        // view model.
        if (!viewModel.initialized) {
            viewModel.repository.onSiteNotificationListOpened()
            viewModel.initialized = true
        }

        // If this fetch throws, loadState stays LOADING and the list keeps its old items.
        val response = viewModel.repository.accountApiClient.getSiteNotification()
        viewModel.notifications = response.results
        viewModel.loadState = LoadState.SUCCESS
        viewModel.listController.setData(viewModel.notifications, viewModel.loadState)
    }
}
