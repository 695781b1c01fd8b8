package profile.followuser.coroutine

import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A failed live (kind 0) or movie (kind 1) push setting: the switch goes back to the stored value,
 * it is enabled again and the error goes to the dialog's toast.
 */
class PushSettingCoroutineContext(
    private val viewModel: NotificationSettingsViewModel,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (kind == 0) {
            viewModel.isPostNotifyEnabled.postValue(viewModel.user.liveMobilePush)
            viewModel.isChatNotifyEnabled.postValue(true)
        } else {
            viewModel.isPostNotifyPending.postValue(viewModel.user.movieMobilePush)
            viewModel.isChatNotifyPending.postValue(true)
        }
        viewModel.saveEvent.postValue(exception)
    }
}
