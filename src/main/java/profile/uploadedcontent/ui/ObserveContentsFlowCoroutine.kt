package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import profile.followuser.coroutine.FlowAdapter

class ObserveContentsFlowCoroutine(private val viewModel: UploadedContentsViewModel) {
    suspend fun collectContents() {
        // Collector tag 0 keeps this stream apart from the tag 1 and tag 2 streams.
        FlowAdapter(viewModel.contentRepository.observeContents(), 1)
            .collect(ContentsFlowCollector(viewModel, 0))
    }
}
