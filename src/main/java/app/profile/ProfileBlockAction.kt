/*
 * Blocks the shown profile's user through the view model's repository, or, when not logged in,
 * emits a not-logged-in account error for the profile-block action and stops.
 */
package app.profile

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel

class ProfileBlockAction(
    val viewModel: ProfileMenuViewModel
) {
    suspend operator fun invoke() {
        if (!viewModel.repository.isLoggedIn) {
            val uiEvent = AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.PROFILE_BLOCK
            )
            viewModel.eventBus.emitEvent(uiEvent)
            return
        }
        // profileData is held true while blockUser suspends, then blockEvent and editEvent fire in
        // that order.
        viewModel.profileData.setValue(true)
        val profile = viewModel.profile
        viewModel.repository.blockUser(profile.id)
        viewModel.profileData.setValue(false)
        viewModel.blockEvent.setValue(Unit)
        viewModel.editEvent.setValue(Unit)
    }
}
