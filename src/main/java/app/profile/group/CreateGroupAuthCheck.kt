/*
 * Reports that a signed-out user tapped the create-group button by posting a NOT_LOGGED_IN account
 * error, tagged with that button's login action, on the view model's event bus.
 */
package app.profile.group

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel

class CreateGroupAuthCheck(private val viewModel: UserGroupsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so both entry points emit the same event.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.MAIN_MY_PAGE_CREATE_GROUP_BUTTON
            )
        )
    }
}
