/*
 * Runs the sign-up screen. It binds the layout to SignupViewModel and registers activity-result
 * launchers whose results go to SignupResultCallback2 by case number. It also sends each view
 * model event to a callback object. Entering the screen is logged to analytics, with the
 * login-required action from the intent when one is present. onStart calls viewModel.signUp and
 * onStop cancels signupJob, so this work runs during each visible period. trackSignUpComplete logs
 * a finished sign-up to Firebase and AppsFlyer and opens the login intent. On Android 13 and
 * later, without notification permission, it also starts the notification prompt task.
 */
package jp.co.oblato.fenleno.auth.signup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import app.ui.AnalyticsEvent
import app.ui.AnalyticsTracker
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SignupBinding
import app.dispatch2.DispatchCallback
import app.dispatch2.HiltBaseActivity
import app.dispatch2.IntentSenderLauncher
import app.dispatch2.SignupActionCallback
import app.dispatch2.SignupResultCallback2
import app.dispatch2.ToastErrorHandler
import app.dispatch2.signupNotificationPromptRetryTask
import app.login.LoginIntents
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository

@AndroidEntryPoint
class SignupActivity : HiltBaseActivity() {

    /**
     * These are lateinit, so reading one before it is set throws
     * UninitializedPropertyAccessException. onCreate reads analyticsHelper, and
     * trackSignUpComplete reads analyticsHelper and coreNavigator.
     */
    lateinit var coreNavigator: CoreNavigator
    lateinit var navigator: PreferencesRepository
    lateinit var analyticsHelper: AnalyticsTracker
    /**
     * viewModels() scopes the view model to this activity, so it lives through configuration
     * changes such as rotation.
     */
    val viewModel: SignupViewModel by viewModels()

    lateinit var binding: SignupBinding
    /**
     * Launchers are registered as property initializers because registration must happen before
     * the activity is started. SignupResultCallback2 handles each one's result by its case: the
     * phone number hint (2), e-mail sign-up (0), Google (1), login (3), the Twitter sign-in (4),
     * SMS sign-up (5) and Twitter sign-up (6).
     */
    @JvmField
    val signInIntentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SignupResultCallback2(this, 2))

    @JvmField
    val emailSignupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignupResultCallback2(this, 0))

    @JvmField
    val googleResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignupResultCallback2(this, 1))

    @JvmField
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignupResultCallback2(this, 3))

    @JvmField
    val twitterSignupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignupResultCallback2(this, 4))

    @JvmField
    val smsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignupResultCallback2(this, 5))

    @JvmField
    val twitterResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignupResultCallback2(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout gets both the activity and the view model, so binding expressions can call
        // into either. Setting lifecycleOwner lets its LiveData bindings update.
        binding = DataBindingUtil.setContentView<SignupBinding>(this, R.layout.activity_signup).apply {
            activity = this@SignupActivity
            viewModel = this@SignupActivity.viewModel
            lifecycleOwner = this@SignupActivity
        }

        // With the toolbar as action bar, the up arrow enabled next reaches onOptionsItemSelected
        // as android.R.id.home.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Focusing the empty phone number field offers the device's numbers.
        binding.phoneNumberInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.phoneNumberInput.text.isNullOrEmpty()) {
                // The hint is requested each time the empty field gains focus. Only the success
                // result, a PendingIntent, is handed to IntentSenderLauncher.
                Identity.getSignInClient(this)
                    .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                    .addOnSuccessListener { IntentSenderLauncher(this)(it) }
            }
        }

        (intent.getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION") as LoginRequiredAction?)
                .let { loginRequiredAction ->
                    if (loginRequiredAction == null) {
                        // The extra is absent here, so the event carries no parameters.
                        analyticsHelper.logEvent2(AnalyticsEvent.ENTER_SIGN_UP_VIEW, null)
                    } else {
                        // Example: an action whose analyticsTag is "like" logs from_action=like.
                        analyticsHelper.logEvent2(
                                AnalyticsEvent.ENTER_SIGN_UP_VIEW,
                                mapOf("from_action" to loginRequiredAction.analyticsTag),
                        )
                    }
                    // The SMS token opens the code screen for the entered number.
                    viewModel.signupSuccessEvent.observe(this) { DispatchCallback(0, this, loginRequiredAction)(it) }
                }
        // The events of the view model: login completed, the Google client id, a Twitter account
        // to sign up, a Google account to sign up, and errors.
        viewModel.signupErrorEvent.observe(this) { SignupActionCallback(this, 0)(it) }
        viewModel.navigateEvent.observe(this) { SignupActionCallback(this, 1)(it) }
        viewModel.showDialogEvent.observe(this) { SignupActionCallback(this, 2)(it) }
        viewModel.verifyEvent.observe(this) { SignupActionCallback(this, 3)(it) }
        // The event value is cast to Throwable, so any other value type throws ClassCastException.
        viewModel.resetEvent.observe(this) { ToastErrorHandler(this)(it as Throwable) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes the activity, but the call still falls through to the super result
            // rather than returning true.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // signUp runs on every start, including a return from any screen opened through the
        // launchers or a return from the background.
        viewModel.signUp()
    }

    override fun onStop() {
        // The countdown job is cancelled whenever the activity stops. onStart starts it again.
        viewModel.signupJob?.cancel()
        // The job is cancelled before super.onStop.
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun trackSignUpComplete(activity: SignupActivity, name: String) {
            // This reads the same extra as onCreate. When it is absent, both analytics events
            // record from_action as "unset".
            val loginRequiredAction =
                    activity.intent.getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION") as LoginRequiredAction?

            val analyticsHelper = activity.analyticsHelper
            // The Firebase SIGN_UP event takes name as its METHOD parameter.
            analyticsHelper.firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.SIGN_UP,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.METHOD, name)
                        putString("from_action", loginRequiredAction?.analyticsTag ?: "unset")
                    }
            )
            // AppsFlyer gets the same name as REGISTRATION_METHOD, plus the same from_action
            // value.
            AppsFlyerLib.getInstance()
                    .logEvent(
                            analyticsHelper.context,
                            "af_complete_registration",
                            mapOf<String, String>(
                                    AFInAppEventParameterName.REGISTRATION_METHOD to name,
                                    "from_action" to (loginRequiredAction?.analyticsTag ?: "unset")
                            )
                    )
            // The login screen is started before the permission check, and this method does not
            // finish the activity.
            activity.startActivity(LoginIntents.createIntent(activity.coreNavigator))
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
            // devices the prompt task is never launched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED) {
                // The empty CoroutineExceptionHandler catches any exception from the task, so a
                // failure does not crash the app. lifecycleScope cancels the task when the
                // activity is destroyed.
                activity.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    signupNotificationPromptRetryTask(activity)
                }
            }
        }
    }
}
