package match

import app.live.match.MatchRequestState
import jp.co.oblato.fenleno.data.entity.response.Subscription

/**
 * What the broadcaster's accepted match request hands on: the live follows the match's topic
 * (LiveViewModel.resubscribe) and the request dialog closes.
 */
class ResultAction(private val state: MatchRequestState, private val kind: Int) : (Subscription?) -> Unit {
    override fun invoke(subscription: Subscription?) {
        subscription?.let { state.liveViewModel.resubscribe(it.topic) }
        state.dismiss()
    }
}
