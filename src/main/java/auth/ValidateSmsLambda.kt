/*
 * Implements the callbacks of ValidateSmsFragment as one class whose integer kind picks the
 * behaviour. invoke casts its argument by kind: kinds 0, 1 and 3 forward a Unit to onResult, kind
 * 2 configures navigation options, kind 4 shows an error toast, and any other kind writes a PIN
 * string into the code input. onResult then does one of three things by kind. Kind 0 posts a
 * TaskRunner on the code input, kind 1 finishes authentication according to the hosting activity,
 * and other kinds, including 3, navigate to the next destination with options built by a new kind
 * 2 instance.
 */
package auth

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.di2.ExceptionLogger
import app.login.LoginIntents
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity
import jp.co.oblato.fenleno.auth.connect.SmsConnectActivity
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity
import jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.image.NavConfigLambda
import app.activity.SmsSignupCheck
import app.dispatch.TaskRunner
import app.ui.hideKeyboard
import app.ui.navigateToAction
import app.ui.showErrorToast
import app.ui.showFragmentToast
import app.ui.showToastRes

/** Callbacks used by [ValidateSmsFragment]; [kind] selects which one this instance is. */
class ValidateSmsLambda(
    private val fragment: ValidateSmsFragment,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Each branch casts p1 to the type its kind expects, so passing the wrong argument type for a
     * kind throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                onResult(p1 as Unit)
                return
            }
            1 -> {
                onResult(p1 as Unit)
                return
            }
            2 -> {
                // Kind 2 receives the builder from navOptions and pops up to the graph's start
                // destination, with inclusiveness taken from
                // NavConfigLambda.POP_UP_TO_INCLUSIVE_ALT.
                val navOptionsBuilder = p1 as NavOptionsBuilder
                navOptionsBuilder.popUpTo(
                    fragment.findNavController().graph.startDestinationId,
                    NavConfigLambda.POP_UP_TO_INCLUSIVE_ALT,
                )
                return
            }
            3 -> {
                onResult(p1 as Unit)
                return
            }
            4 -> {
                val error = p1 as Throwable
                fragment.activity?.showErrorToast(error)
                return
            }
            else -> {
                // Fallback for every kind above 4 and for negative kinds; setText is skipped when
                // binding or codeInput is null.
                val pinCode = p1 as String
                fragment.binding?.codeInput?.setText(pinCode)
                return
            }
        }
    }

    fun onResult(result: Unit) {
        when (kind) {
            0 -> {
                val codeInput = fragment.binding?.codeInput
                if (codeInput != null) {
                    // post queues the TaskRunner on the view's message queue, so it runs after the
                    // current UI work; nothing is scheduled once the binding is gone.
                    codeInput.post(TaskRunner(25, codeInput, fragment))
                }
                return
            }
            1 -> {
                val activity = fragment.activity
                if (activity is SmsSignupActivity) {
                    // A missing extra yields null, which is passed on to logLogin as it is.
                    val action = activity.intent?.getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION") as LoginRequiredAction?
                    activity.helper.logLogin(action)
                    showToastRes(R.string.login_completed, activity)
                    activity.hideKeyboard()
                    activity.startActivity(LoginIntents.createIntent(activity.repository))
                    // Runs only on API 33+, where POST_NOTIFICATIONS is a runtime permission, and
                    // only while it is not granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.POST_NOTIFICATIONS",
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // SmsSignupCheck runs in the activity's lifecycle scope, so it is
                        // cancelled if the activity is destroyed first.
                        activity.lifecycleScope.launch(ExceptionLogger(4), block = SmsSignupCheck(activity))
                    }
                } else if (activity is LoginActivity) {
                    activity.completeLogin()
                } else if (activity is AccountSettingsActivity) {
                    fragment.showFragmentToast(R.string.modified)
                    activity.finish()
                } else if (activity is SmsConnectActivity) {
                    showToastRes(R.string.auth_completed, activity)
                    activity.finish()
                }
                return
            }
            else -> {
                val bundle = bundleOf(
                    "token" to fragment.viewModel.countryCode.value,
                    "pin_code" to fragment.viewModel.codeInput.value,
                )
                // A fresh kind 2 instance supplies the NavOptionsBuilder block used by navOptions.
                val options = navOptions(ValidateSmsLambda(fragment, 2))
                fragment.findNavController().navigateToAction(
                    R.id.action_validate_sms_to_artistRegisterSmsFragment,
                    bundle,
                    options,
                )
                return
            }
        }
    }
}
