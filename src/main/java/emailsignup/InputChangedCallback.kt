package emailsignup

import jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel

/** Re-evaluates the sign-up button when the nickname (kind 0) or the password (kind 1) changes. */
class InputChangedCallback(private val viewModel: EmailSignupViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        EmailSignupViewModel.updateSubmitEnabled(viewModel)
    }
}
