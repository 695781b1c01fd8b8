package jp.co.oblato.fenleno.live.audience

import androidx.lifecycle.viewModelScope
import app.audience.ViewModelExceptionHandler
import kotlinx.coroutines.launch

// AudienceFragment's follow button calls the view model under this name.

/** Follows the owner of the live being watched; a guest gets the login prompt instead. */
fun AudienceViewModel.followAudience() {
    val owner = liveDetail.value?.owner ?: return
    viewModelScope.launch(ViewModelExceptionHandler(this, 4)) {
        if (!accountRepository.isLoggedIn) {
            eventBus.emitEvent(app.event2.AccountErrorEvent(app.event2.AccountErrorType.NOT_LOGGED_IN, null))
            return@launch
        }
        // The repository tells the app (FollowUsersUpdatedEvent), and the live's screen marks its owner followed.
        followRepository.followUser(owner.id, null)
    }
}
