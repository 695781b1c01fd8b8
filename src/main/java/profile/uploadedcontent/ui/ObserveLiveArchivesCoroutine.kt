/*
 * Collects the view model's event bus, drops every event that is not a ContentsRefreshEvent, and
 * reloads the contents for each one that is, one at a time.
 */
package profile.uploadedcontent.ui

import app.event2.ContentsRefreshEvent
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/** Reloads the contents whenever another screen announces a change to them. */
class ObserveLiveArchivesCoroutine(private val viewModel: UploadedContentsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventBus.events.filterIsInstance<ContentsRefreshEvent>().collect {
            viewModel.loadUploadedContents()
        }
    }
}
