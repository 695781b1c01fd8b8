package app.profile

import jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failed block from the profile menu: the loading views go away and the error is shown as a toast. */
class ProfileBlockErrorHandler(
    private val viewModel: ProfileMenuViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.profileData.postValue(false)
        viewModel.deleteEvent.postValue(exception)
    }
}
