/*
 * Suspending block that creates a match through the view model's repository, then passes the
 * returned detail to onResult.
 */
package app.dialog

import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel
import kotlinx.coroutines.CoroutineScope

class FetchMatchDetailCoroutine(
    val viewModel: RequestMatchViewModel,
    val matchId: Int,
    val requestId: Int,
    val onResult: (LiveMatchDetail) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // Precondition: isRequesting must already hold a value, or the !! throws before the
        // repository is called.
        val detail = repository.createMatch(matchId, requestId, viewModel.isRequesting.value!!)
        onResult(detail)
    }
}
