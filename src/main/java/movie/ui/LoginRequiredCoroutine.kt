/*
 * Reports a not-logged-in account error, tagged with the post-cheer action, on the fragment's
 * event bus when invoked.
 */
package movie.ui

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction

class LoginRequiredCoroutine(private val fragment: LiveMovieFragment) {

    suspend operator fun invoke() {
        fragment.eventBus.emitEvent(
            AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.MOVIE_POST_CHEER)
        )
    }
}
