package jp.co.oblato.fenleno.auth.signup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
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
import intents.homeIntent
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository

@AndroidEntryPoint
class SignupActivity : AppCompatActivity() {

    @Inject
    lateinit var coreNavigator: CoreNavigator
    @Inject
    lateinit var navigator: PreferencesRepository
    @Inject
    lateinit var analyticsHelper: AnalyticsTracker
    val viewModel: SignupViewModel by viewModels()

    private lateinit var binding: SignupBinding
    /**
     * Launchers are registered as property initializers because registration must happen before
     * the activity is started. Only a non-null idToken leads to a social login; otherwise the
     * result is dropped.
     */
    private val signInIntentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        // sign in をしただけなので RESULT_OK のみ処理する（他はキャンセル）
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        val credential = viewModel.oneTapClient.getSignInCredentialFromIntent(result.data)
        credential.idToken?.let { viewModel.socialLogin(TYPE_GOOGLE, it) }
    }

    private val socialLoginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        // The token is read from extras under the key held in viewModel.tosToken. Missing extras
        // or a missing key means no login is attempted.
        it.data?.extras?.getString(viewModel.tosToken)?.let { token ->
            viewModel.socialLogin(viewModel.provider, token)
        }
    }

    /**
     * Each of these launchers records a completed sign-up under its own method name. Non-OK
     * results are dropped without tracking.
     */
    private val smsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            trackSignUpComplete(this, "sms")
        }
    }

    private val emailResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            trackSignUpComplete(this, "email")
        }
    }

    private val twitterResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            trackSignUpComplete(this, "twitter")
        }
    }

    private val googleResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            trackSignUpComplete(this, "google")
        }
    }

    private val ssoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // SSO result
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        viewModel.ssoResultHandle(it.data?.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets binding expressions observe the view model's LiveData.
        binding = DataBindingUtil.setContentView<SignupBinding>(this, R.layout.activity_signup).apply {
            activity = this@SignupActivity
            viewModel = this@SignupActivity.viewModel
            lifecycleOwner = this@SignupActivity
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The badge shows only while the phone number field has focus.
        binding.phoneNumberInput.setOnFocusChangeListener { _, hasFocus ->
            binding.phoneNumberBadge.visibility = when (hasFocus) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        (intent.getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION") as LoginRequiredAction?)
                .let { loginRequiredAction ->
                    if (loginRequiredAction == null) {
                        // Without EXTRA_LOGIN_REQUIRED_ACTION the entry event has no parameters.
                        // Otherwise from_action carries the action's analyticsTag.
                        analyticsHelper.logEvent(AnalyticsEvent.ENTER_SIGN_UP_VIEW, null)
                    } else {
                        analyticsHelper.logEvent(
                                AnalyticsEvent.ENTER_SIGN_UP_VIEW,
                                mapOf("from_action" to loginRequiredAction.analyticsTag),
                        )
                    }
                    viewModel.signupSuccessEvent.observe(this) {
                        // it[1] is the sign-up method name reported to analytics.
                        trackSignUpComplete(this, it[1] as String)
                    }

                    viewModel.signupErrorEvent.observe(this) { args ->
                        with(binding) {
                            errorAlert(args[0] as? Throwable, args[1] as Boolean)
                            // When args[1] is true the indicator is hidden; when it is false the
                            // indicator stays visible.
                            activityIndicator.visibility = when (args[1] as Boolean) {
                                true -> View.GONE
                                false -> View.VISIBLE
                            }
                        }
                    }

                    viewModel.navigateEvent.observe(this) { arg ->
                        when (arg[0] as String) {
                            LOGIN_URL -> navigateUrl(this, arg[1] as? String)
                            REQUEST_URL -> emailResultLauncher.launch(
                                    coreNavigator.emailRequest(arg[1] as? String)
                            )
                            PHONE_URL -> smsResultLauncher.launch(
                                    navigator.phoneNumberRequestIntent
                            )
                            TERMS_URL -> navigateUrl(this, arg[1] as? String)
                            PRIVACY_URL -> navigateUrl(this, arg[1] as? String)
                            LICENSE_URL -> licenseEvent(this)
                            else -> {}
                        }
                    }

                    viewModel.showDialogEvent.observe(this) {
                        // The error dialog appears only when it[1] is false.
                        if ((it[1] as Boolean).not()) errorAlert(it[0] as Throwable)
                    }

                    viewModel.verifyEvent.observe(this) {
                        // version is passed back unchanged to verifyPinLogic when the dialog
                        // callback runs.
                        val version = it[0] as Long
                        showDialog(
                                title = R.string.alert_title_got_it,
                                message = getString(R.string.alert_message_got_it),
                                buttonMessage = R.string.alert_button_message_resend,
                                button2Message = R.string.alert_button_message_got_it
                        ) {
                            viewModel.apply {
                                verifyPinLogic(version, TYPE_SIGNUP_EMAIL)
                            }
                        }
                    }

                    viewModel.resetEvent.observe(this) {
                        // A null event shows the retry toast instead of an error toast.
                        it?.let { e ->
                            showToastError(e[0] as Throwable)
                        } ?: showToast(getString(R.string.toast_sign_up_retry_email))
                    }
                }

        viewModel.apply {
            email.observeForever { onEmailChanged(it) }
            createUser()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish() does not end this method, so the result is still whatever super returns.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        viewModel.createUser()
    }

    override fun onStop() {
        // The sign-up job is cancelled whenever the activity stops. onStart calls createUser
        // again.
        viewModel.signupJob?.cancel()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun trackSignUpComplete(activity: SignupActivity, name: String) {
            // The extra is read again here. When it is absent, both events record "unset" as
            // from_action.
            val loginRequiredAction =
                    activity.intent.getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION") as LoginRequiredAction?

            val analyticsHelper = activity.analyticsHelper
            analyticsHelper.firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.SIGN_UP,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, name)
                        putString("from_action", loginRequiredAction?.analyticsTag ?: "unset")
                    }
            )
            AppsFlyerLib.getInstance()
                    .logEvent(
                            analyticsHelper.context,
                            "af_complete_registration",
                            mapOf<String, String>(
                                    AFInAppEventParameterName.REGISTRATION_METHOD to name,
                                    "from_action" to (loginRequiredAction?.analyticsTag ?: "unset")
                            )
                    )
            // Every completed sign-up path in this activity ends by opening the home screen.
            activity.startActivity(homeIntent(activity.coreNavigator))
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // devices never get the prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED) {
                // The empty handler discards any exception from the retry, so a failure there is
                // silently ignored.
                activity.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    activity.pushNotificationPromptRetry()
                }
            }
        }
    }
}
