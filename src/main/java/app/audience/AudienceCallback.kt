package app.audience

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineErrorHandler
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import kotlinx.coroutines.launch

/**
 * Listeners of the audience screen; kind picks the case: 0 a tapped user in the event list opens
 * the user dialog, 1 the live's loaded user detail is kept by the audience view model, 2 a live
 * error goes to the audience view model's error event, and the live's match allowance to its clapEnabled.
 */
class AudienceCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit, Observer<Any?> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as AudienceFragment).showUserProfileDialog(p1 as UserDetail)
            1 -> (target as AudienceFragment).audienceViewModel.userDetail.value = p1 as UserDetail?
            else -> when (p1) {
                is Throwable -> (target as AudienceViewModel).errorEvent.value = p1
                // The live's match allowance decides whether this viewer may ask for a match.
                is AllowLiveMatchType -> (target as AudienceViewModel).run {
                    viewModelScope.launch(CoroutineErrorHandler(21)) { resolveAllowanceCoroutine(p1) }
                }
            }
        }
    }

    override fun onChanged(value: Any?) = invoke(value)
}
