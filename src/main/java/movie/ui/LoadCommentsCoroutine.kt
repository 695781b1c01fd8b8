/*
 * Suspending wrapper that, when invoked, sends the comments view model's pending cheers.
 */
package movie.ui

import jp.co.oblato.fenleno.movie.CommentsViewModel

internal class LoadCommentsCoroutine(private val viewModel: CommentsViewModel) {

    suspend operator fun invoke() {
        viewModel.sendPendingCheers()
    }
}
