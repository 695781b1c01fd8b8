package app.live.match

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel

// Rejects the match request, then runs the callback.

suspend fun MatchRequestedViewModel.rejectMatch(requestId: Int, onRejected: () -> Unit) {
    matchRepository.liveApiClient.updateMatch(requestId, match.id, LiveApiClient.UpdateMatchRequest("reject"))
    // Runs only after updateMatch returns without throwing.
    onRejected()
}
