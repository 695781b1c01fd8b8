/*
 * Packs many small, unrelated handlers into one Function1, so a single class can serve as the
 * callback in different places; the integer given at construction fixes which handler runs on
 * every call. Each handler casts the stored target and the single argument to the types it needs
 * and acts on that pair. Most run side effects, such as updating a view model flag and then its
 * button state, finishing an activity or navigating, and yield Unit. A few compute and return a
 * value instead: a migration list, a date check result or an offset.
 */
package app.wrap

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.isGone
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.user.UserInfoDialogBinding
import app.core.ViewModelExceptionHandler
import app.editevent.EditEventUiState
import app.event.CachedSong
import app.event.create.CreateEventUiState
import app.gift2.GiftEventListener
import app.gift2.GiftPageFragment
import app.home.HomeModel
import app.home.RecommendedMoviesFragment
import app.ui.hideKeyboard
import auth.ActivateEmailCall
import auth.AuthMode
import auth.ValidateEmailCoroutine
import auth.ValidatePinCoroutine
import app.ui.isValidEmail
import app.ui.isValidLength
import app.ui.isValidPhoneNumber
import app.ui.navigateToDirections
import app.ui.showErrorToast
import app.ui.showFragmentToast
import app.ui.showToastRes
import com.google.android.gms.internal.measurement.EventInputRules
import emailsignup.ValidateEmailDirections
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.RequestNotificationPermissionActivity
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel
import jp.co.oblato.fenleno.auth.login.AppleLoginWebViewActivity
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsDialogFragment
import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel
import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel
import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel
import jp.co.oblato.fenleno.auth.signup.SignupViewModel
import jp.co.oblato.fenleno.auth.signup.email.SendEmailFragment
import jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel
import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupActivity
import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpActivity
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel
import jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel
import jp.co.oblato.fenleno.auth.validate.ValidateEmailViewModel
import jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesFragment
import jp.co.oblato.fenleno.edittags.EditTagsActivity
import jp.co.oblato.fenleno.group.detail.Separator
import jp.co.oblato.fenleno.live.LiveEventListController
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A one-argument callback whose behaviour is chosen by [caseId]; [target] is the object it acts on.
 */
class SwitchingCallback(
    val target: Any,
    val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each case casts target and o1 to the types it expects, and a mismatch throws
     * ClassCastException. Any caseId not listed, including negative ones, falls through to the
     * LiveEventListController case.
     */
    override fun invoke(o1: Any?): Any? = when (caseId) {
        // Finishes the activity whatever the result; only when some requested permission was
        // refused does it call launchInApplicationScope first.
        2 -> {
            // In this and the other side-effect cases the block runs inside also and the case
            // yields Unit, so the caller always gets a non-null Unit back.
            var invoke: Unit? = null
            invoke = Unit.also {
                if (!(o1 as PermissionResult).isGrantedAll()) {
                    (target as RequestNotificationPermissionActivity).launchInApplicationScope()
                }
                (target as RequestNotificationPermissionActivity).finish()
            }
            invoke
        }
        // Example: an empty string or a valid number sets phoneValidFlag true and a malformed
        // number sets it false; updateConnectEnabled then runs on the same view model.
        3 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val email = o1 as String
                (target as SmsConnectViewModel).phoneValidFlag.value = email.isBlank() || email.isValidPhoneNumber()
                SmsConnectViewModel.updateConnectEnabled(target as SmsConnectViewModel)
            }
            invoke
        }
        4 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                // Back presses move through the web view's history while it has any; the activity
                // closes only once there is no earlier page.
                if ((target as AppleLoginWebViewActivity).webView.canGoBack()) {
                    (target as AppleLoginWebViewActivity).webView.goBack()
                } else {
                    (target as AppleLoginWebViewActivity).finish()
                }
            }
            invoke
        }
        // The argument is ignored; any call dismisses the dialog.
        5 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                (target as AgreeTermsDialogFragment).dismiss()
            }
            invoke
        }
        // Same blank-or-valid rule as case 3, using an email check: a blank or well-formed address
        // sets canResend true, and then updateResendEnabled runs.
        6 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val email = o1 as String
                (target as ResendEmailViewModel).canResend.value = email.isBlank() || email.isValidEmail()
                ResendEmailViewModel.updateResendEnabled(target as ResendEmailViewModel)
            }
            invoke
        }
        // Cases 7, 8, 9, 11, 13 and 15 repeat the blank-or-valid rule with a phone, email or
        // length check on different view models, each followed by that view model's own update
        // call.
        7 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val phoneNumber = o1 as String
                (target as ResendSmsViewModel).canResend.value =
                    phoneNumber.isBlank() || phoneNumber.isValidPhoneNumber()
                ResendSmsViewModel.updateSendEnabled(target as ResendSmsViewModel)
            }
            invoke
        }
        8 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val username = o1 as String
                (target as RegisterAccountViewModel).termsAgreed.value = username.isBlank() || username.isValidLength()
                RegisterAccountViewModel.updateSubmitDisabled(target as RegisterAccountViewModel)
            }
            invoke
        }
        9 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val phoneNumber = o1 as String
                (target as SignupViewModel).termsAccepted.value =
                    phoneNumber.isBlank() || phoneNumber.isValidPhoneNumber()
                SignupViewModel.updateSubmitEnabled(target as SignupViewModel)
            }
            invoke
        }
        // The argument is the address the mail went to; the toast is shown first, and then the
        // address is passed into the navigation directions.
        10 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                (target as SendEmailFragment).showFragmentToast(R.string.connect_email_sent)
                (target as SendEmailFragment).findNavController()
                    .navigateToDirections(ValidateEmailDirections(o1 as String))
            }
            invoke
        }
        11 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val email = o1 as String
                (target as SendEmailViewModel).termsAccepted.value = email.isBlank() || email.isValidEmail()
                SendEmailViewModel.updateSendEnabled(target as SendEmailViewModel)
            }
            invoke
        }
        // Cases 12 and 14 end a signup the same way: they hide the keyboard, show the completion
        // toast and set RESULT_OK before finish so the caller receives it.
        12 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                (target as ExternalServiceSignupActivity).hideKeyboard()
                showToastRes(R.string.signup_completed, target as ExternalServiceSignupActivity)
                (target as ExternalServiceSignupActivity).setResult(Activity.RESULT_OK)
                (target as ExternalServiceSignupActivity).finish()
            }
            invoke
        }
        13 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val username = o1 as String
                (target as ExternalServiceSignupViewModel).termsAccepted.value =
                    username.isBlank() || username.isValidLength()
                ExternalServiceSignupViewModel.updateNextEnabled(target as ExternalServiceSignupViewModel)
            }
            invoke
        }
        14 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                (target as SnsSignUpActivity).hideKeyboard()
                showToastRes(R.string.signup_completed, target as SnsSignUpActivity)
                (target as SnsSignUpActivity).setResult(Activity.RESULT_OK)
                (target as SnsSignUpActivity).finish()
            }
            invoke
        }
        15 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val username = o1 as String
                (target as RegisterUsernameViewModel).termsAccepted.value =
                    username.isBlank() || username.isValidLength()
                RegisterUsernameViewModel.updateSubmitEnabled(target as RegisterUsernameViewModel)
            }
            invoke
        }
        // Example: "12" leaves codeDigits as ["1", "2", "", ""] and sends nothing; "1234" fills
        // all four slots and, if codeInput holds a value, starts ActivateEmailCall in
        // viewModelScope with the exception handler attached. The array is reset first so digits
        // removed since the last call don't remain.
        16 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val newCode = o1 as String
                (target as ActivateEmailViewModel).codeDigits.value = arrayOf("", "", "", "")
                // Digits are written into the array held by codeDigits in place; it has four
                // slots, so each index here must be below four.
                newCode.forEachIndexed { index, char ->
                    val newCodeDigits = (target as ActivateEmailViewModel).codeDigits.value as Array<String>?
                    newCodeDigits?.set(index, char.toString())
                }
                // The request uses codeInput's value, not newCode, and is skipped while codeInput
                // is null.
                if (newCode.length == 4) {
                    (target as ActivateEmailViewModel).codeInput.value?.let { pin ->
                        (target as ActivateEmailViewModel).viewModelScope.launch(
                            ViewModelExceptionHandler(target as ActivateEmailViewModel)
                        ) {
                            ActivateEmailCall(target as ActivateEmailViewModel, pin as String)
                        }
                    }
                }
            }
            invoke
        }
        // Same digit handling as case 16; the value passed to ValidateEmailCoroutine comes from
        // emailInput.
        17 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val newCode = o1 as String
                (target as ValidateEmailViewModel).codeDigits.value = arrayOf("", "", "", "")
                newCode.forEachIndexed { index, char ->
                    val newCodeDigits = (target as ValidateEmailViewModel).codeDigits.value as Array<String>?
                    newCodeDigits?.set(index, char.toString())
                }
                if (newCode.length == 4) {
                    (target as ValidateEmailViewModel).emailInput.value?.let { pin ->
                        (target as ValidateEmailViewModel).viewModelScope.launch(
                            ViewModelExceptionHandler(target as ValidateEmailViewModel)
                        ) {
                            ValidateEmailCoroutine(target as ValidateEmailViewModel, pin as String)
                        }
                    }
                }
            }
            invoke
        }
        // Same digit handling again, but countryCode, codeInput and phoneInput must all be
        // non-null before ValidatePinCoroutine is built and invoked with the launched coroutine's
        // scope.
        18 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val newCode = o1 as String
                (target as ValidateSmsViewModel).codeDigits.value = arrayOf("", "", "", "")
                newCode.forEachIndexed { index, char ->
                    val newCodeDigits = (target as ValidateSmsViewModel).codeDigits.value as Array<String>?
                    newCodeDigits?.set(index, char.toString())
                }
                if (newCode.length == 4) {
                    (target as ValidateSmsViewModel).countryCode.value?.let { countryCode ->
                        (target as ValidateSmsViewModel).codeInput.value?.let { pin ->
                            (target as ValidateSmsViewModel).phoneInput.value?.let { mode ->
                                (target as ValidateSmsViewModel).viewModelScope.launch(
                                    ViewModelExceptionHandler(target as ValidateSmsViewModel)
                                ) {
                                    ValidatePinCoroutine(
                                        target as ValidateSmsViewModel,
                                        mode as AuthMode,
                                        countryCode as String,
                                        pin as String
                                    ).invoke(this)
                                }
                            }
                        }
                    }
                }
            }
            invoke
        }
        // true hides the content frame and false shows it.
        19 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                (target as UserInfoDialogBinding).contentFrame.isGone = o1 as Boolean
            }
            invoke
        }
        // Ignores target and takes the argument as the Context; returns a one-element list that
        // migrates the shared preferences file named Prefs into DataStore.
        20 -> {
            var invoke: List<SharedPreferencesMigration<*>>? = null
            invoke = listOf(
                androidx.datastore.preferences.SharedPreferencesMigration(
                    context = o1 as Context,
                    sharedPreferencesName = "Prefs",
                )
            )
            invoke
        }
        // If the fragment is detached, its activity is null and no toast appears.
        21 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                (target as EditBadgesFragment).let { fragment ->
                    fragment.activity?.showErrorToast(o1 as Throwable)
                }
            }
            invoke
        }
        // The tag list goes back as a String array under the tags extra, with RESULT_OK, and then
        // the activity closes.
        22 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val data = Intent()
                data.putExtra("tags", (o1 as List<String>).toTypedArray())
                (target as EditTagsActivity).setResult(Activity.RESULT_OK, data)
                (target as EditTagsActivity).finish()
            }
            invoke
        }
        // Example with an end of 1000: 1000 is rejected because the time must be strictly later,
        // 1001 and 864001000 are accepted, and 864001001 is rejected. Only endInclusive of the
        // range that EventInputRules.l builds from the holding period is compared.
        23 -> {
            var invoke: Boolean? = null
            invoke = (o1 as Number).toLong().let { timeMillis ->
            {
                (target as CreateEventUiState).event.holdingPeriod?.let { EventInputRules.l(it).endInclusive }.let { endTimeMillis ->
                    if (endTimeMillis != null) {
                        // after the end, but no more than 10 days (in milliseconds) later
                        endTimeMillis < timeMillis && timeMillis <= endTimeMillis + 864000000L
                    } else {
                        // Without a holding period, any time not earlier than EventInputRules.r() is
                        // accepted.
                        EventInputRules.r() <= timeMillis
                    }
                }
            }.invoke()
            }
            invoke
        }
        // Same rule as case 23, including the EventInputRules.r fallback, but read from
        // EditEventUiState rather than CreateEventUiState.
        24 -> {
            var invoke: Boolean? = null
            invoke = (o1 as Number).toLong().let { timeMillis ->
            {
                (target as EditEventUiState).event.holdingPeriod?.let { EventInputRules.l(it).endInclusive }.let { endTimeMillis ->
                    if (endTimeMillis != null) {
                        // after the end, but no more than 10 days (in milliseconds) later
                        endTimeMillis < timeMillis && timeMillis <= endTimeMillis + 864000000L
                    } else {
                        EventInputRules.r() <= timeMillis
                    }
                }
            }.invoke()
            }
            invoke
        }
        // The gift goes to the fragment two levels up; if that fragment is missing or isn't a
        // GiftEventListener, nothing happens.
        25 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val gift = o1 as CachedSong
                (target as GiftPageFragment).parentFragment?.parentFragment.let { parentFragment ->
                    if (parentFragment is GiftEventListener) {
                        Timber.i("[]")
                        Timber.i("[]")
                        val effectFilePathsLine = "effectFilePaths: " + gift.effectFilePaths.joinToString("=@=")
                        Timber.i("[]")
                        val audioFilePathsLine = "audioFilePaths: " + gift.audioFilePaths.joinToString("=@=")
                        Timber.i("[]")
                        // randomOrNull yields null rather than throwing when the list is empty.
                        val randomEffectFilePath = gift.effectFilePaths.randomOrNull()
                        Timber.i("[]")
                        val randomAudioFilePath = gift.pickRandomAudioFilePath()
                        Timber.i("[]")
                        Timber.i("[]")
                        Timber.i("[]")
                        Timber.i("[]")
                        // The listener receives the gift object itself.
                        parentFragment.onEvent(gift)
                    }
                }
            }
            invoke
        }
        // Ignores the argument; the separator's offset becomes the horizontal shift, with no
        // vertical shift.
        26 -> {
            var invoke: IntOffset? = null
            invoke = IntOffset(x = (target as Separator).offset, y = 0)
            invoke
        }
        // Example: a width of 500 gives 500 / 128 = 3.9, truncated to 3, so 2.8 is passed as the
        // span count; 1000 gives 7, so 6.8; anything under 384 is raised to 3 and gives 2.8.
        // Nothing is set while uiState has no value.
        27 -> {
            var invoke: Unit? = null
            invoke = Unit.also {
                val itemWidth = (o1 as Number).toFloat()
                (target as RecommendedMoviesFragment).viewModel.uiState.value?.let { uiState ->
                    val spanCount =
                        (itemWidth / 128f).toInt().coerceAtLeast(3) - 0.2f
                    (target as RecommendedMoviesFragment).controller.setData(
                        uiState.sections as List<HomeModel>,
                        spanCount,
                        uiState.loadState,
                        uiState.footerVisible
                    )
                }
            }
            invoke
        }
        else -> {
            // Any other caseId lands here. The listener receives a copy of the user, not the
            // argument itself, and a null listener means nothing is called.
            var invoke: Unit? = null
            invoke = Unit.also {
                (target as LiveEventListController).userClickedListener?.invoke(
                    (o1 as UserDetail).copy()
                )
            }
            invoke
        }
    }
}
