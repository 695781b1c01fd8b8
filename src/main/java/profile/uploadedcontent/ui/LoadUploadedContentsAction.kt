/*
 * Deletes an uploaded movie by id through the view model's repository, then removes the local
 * files for request. The second step runs only if the first returns without throwing.
 */
package profile.uploadedcontent.ui

import app.event.CachedMovie
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel

class LoadUploadedContentsAction(
    val viewModel: UploadedContentsViewModel,
    val contentId: Int,
    val request: CachedMovie
) {
    suspend fun execute() {
        viewModel.contentRepository.deleteMovie(contentId)
        viewModel.contentRepository.deleteLocalFiles(request)
    }
}
