/*
 * Replaces the feeds with the default first page and stores its next cursor, with loadState set to
 * LOADING during the call and SUCCESS afterwards.
 */
package app.feed.reply

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel

class RefreshFeedsAction(
    private val viewModel: FeedsViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val vm = viewModel
        vm.loadState.value = LoadState.LOADING
        val response = vm.accountRepository.getDefaultFeeds()
        vm.nextCursor = response.next
        // The list is cleared only after the response arrives, so a fetch that throws leaves the
        // old feeds in place.
        vm.feeds.clear()
        vm.feeds.addAll(response.results)
        vm.loadState.value = LoadState.SUCCESS
    }
}
