/*
 * Sends a "finish" match update for the match and user through the live API client, then runs
 * onFinished only if that call returns without throwing.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

suspend fun FinishMatchJob(
    viewModel: BroadcasterViewModel,
    matchId: Int,
    userId: Int,
    onFinished: () -> Any?,
) {
    viewModel.liveRepository.liveApiClient.updateMatch(
        matchId,
        userId,
        LiveApiClient.UpdateMatchRequest("finish"),
    )
    onFinished.invoke()
}
