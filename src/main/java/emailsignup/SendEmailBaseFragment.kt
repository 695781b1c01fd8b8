package emailsignup

/** Hilt base of SendEmailFragment: the same component wiring as the sign-up form's base. */
abstract class SendEmailBaseFragment : BaseFragment()
