package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import profile.followuser.coroutine.FlowAdapter

class ObserveLiveArchivesCoroutine(private val viewModel: UploadedContentsViewModel) {
    suspend fun collectLiveArchives() {
        // Relays event bus events; collector tag 2 keeps them apart from the other streams.
        FlowAdapter(viewModel.eventBus.events, 2)
            .collect(ContentsFlowCollector(viewModel, 2))
    }
}
