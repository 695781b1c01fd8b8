package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel.Companion.partitionMovies
import kotlinx.coroutines.CoroutineScope

/** Keeps the movies saved on the device (not uploaded yet) in the list. */
class ObserveContentsFlowCoroutine(private val viewModel: UploadedContentsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contentRepository.localMoviesFlow.collect { localMovies ->
            viewModel.partitionMovies(localMovies = localMovies)
        }
    }
}
