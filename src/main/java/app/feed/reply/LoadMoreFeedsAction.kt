/*
 * Fetches the page after nextCursor, keeps the cursor the response returns, and appends only feeds
 * whose feedId is not already present. loadState is LOADING during the call and SUCCESS
 * afterwards; if getFeeds throws, it stays LOADING.
 */
package app.feed.reply

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel

class LoadMoreFeedsAction(
    private val viewModel: FeedsViewModel,
    private val nextCursor: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val vm = viewModel
        vm.loadState.value = LoadState.LOADING
        val response = vm.accountRepository.getFeeds(nextCursor)
        vm.nextCursor = response.next
        // Each incoming feed scans the whole list, so a page of 20 against 100 feeds costs up to
        // 2,000 comparisons; a duplicate inside the same page is dropped too, because earlier
        // items are added first.
        var index = 0
        while (index < response.results.size) {
            val incoming = response.results[index]
            val exists =
                vm.feeds.any { existing -> existing.feedId == incoming.feedId }
            if (!exists) {
                vm.feeds.add(incoming)
            }
            index++
        }
        vm.loadState.value = LoadState.SUCCESS
    }
}
