package app.live.match

import jp.co.oblato.fenleno.data.entity.response.Subscription
import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel

// Accepts the match request and hands the resulting subscription to the callback.

suspend fun MatchRequestedViewModel.acceptMatch(requestId: Int, onAccepted: (Subscription?) -> Unit) {
    // The subscription may be null. If the call throws, the callback never runs.
    onAccepted(matchRepository.liveApiClient.acceptMatch(requestId, match.id).subscription)
}
