package app.auth.navargs

import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Failures of the resend screen's requests: the button that the request turned off comes back
 * (kind 0 the send-again, kind 1 the address change), then the error is shown in a dialog.
 */
class ResendEmailExceptionHandler(private val viewModel: ResendEmailViewModel, private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (kind == 0) {
            viewModel.resendAllowed.value = true
        } else {
            ResendEmailViewModel.updateResendEnabled(viewModel)
        }
        viewModel.showDialogEvent.value = exception
    }
}
