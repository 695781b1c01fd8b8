package search

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction

/**
 * Posts a not-logged-in event for starting a live from the main search.
 */
suspend fun SearchFragment.requestLoginForLiveSearch() {
    // The action value tells this not-logged-in event apart from the others: it marks a live start
    // from the main search.
    dependency.emitEvent(
        AccountErrorEvent(
            AccountErrorType.NOT_LOGGED_IN,
            LoginRequiredAction.MAIN_SEARCH_START_LIVE
        )
    )
}
