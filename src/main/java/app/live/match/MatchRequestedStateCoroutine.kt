/*
 * Toggles the match user's block state: it uses the cached pendingMatch or fetches it, then
 * unblocks or blocks accordingly, stores the new state, and sets isBusy.
 */
package app.live.match

import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel

suspend fun MatchRequestedViewModel.matchRequestedState() {
    (pendingMatch.value ?: eventRepository.isBlocked(match.user.id).also(pendingMatch::postValue))
        .takeIf(true::equals)
        ?.run {
            // already blocked: unblock the user
            accountRepository.unblockUser(match.user.id)
            pendingMatch.postValue(false)
        } ?: run {
        // not blocked yet: block the user
        accountRepository.blockUser(match.user.id)
        pendingMatch.postValue(true)
    }

    isBusy.postValue(true)
}
