/*
 * Hosts the login navigation graph and finishes the login flow. onCreate ties the toolbar to the
 * NavHostFragment's controller and treats the email-validation and username-registration screens
 * as top-level. completeLogin commits autofill, logs the login, shows a toast, hides the keyboard
 * and starts the next screen built by LoginIntents. On Android 13 and later, if notification
 * permission is missing, it also shows a one-time pre-permission dialog whose shown-flag is kept
 * in preferences. finish returns RESULT_OK only when the user leaves from one of those two
 * screens.
 */
package jp.co.oblato.fenleno.auth.login

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.di2.ExceptionLogger
import app.login.LoginIntents
import app.login.HiltLoginActivity
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository
import app.ui.AnalyticsTracker
import app.ui.hideKeyboard
import app.ui.showToastRes
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import kotlinx.coroutines.launch

class LoginActivity : HiltLoginActivity() {
    @Inject
    lateinit var coreNavigator: CoreNavigator

    @Inject
    lateinit var auxiliaryHelper: PreferencesRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    override fun finish() {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // If the destination is null or any other screen, no result is set here, so the caller
        // gets whatever result was set before.
        when (navHost.navController.currentDestination?.id) {
            R.id.validate_email,
            R.id.register_username -> setResult(RESULT_OK)
        }
        super.finish()
    }

    fun completeLogin() {
        // AutofillManager exists only from API 26. commit marks the form as submitted, so autofill
        // may offer to save what was entered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(AutofillManager::class.java)?.commit()
        }
        // The extra may be missing, and then null is passed on to logLogin. A value of any other
        // type throws ClassCastException.
        val loginRequiredAction = intent?.getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION") as LoginRequiredAction?

        analyticsHelper.logLogin(loginRequiredAction)

        showToastRes(R.string.login_completed, this)

        hideKeyboard()

        val intent = LoginIntents.createIntent(coreNavigator)
        startActivity(intent)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions this
        // whole block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Tied to the activity's lifecycle, so the preference read and the dialog are
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch(ExceptionLogger(1)) {
                // Despite its name, this holds whether the alert was already shown, so the dialog
                // appears only when it is false.
                val shouldShowOsPreAlert = auxiliaryHelper.getWasNotificationAlertShown()
                if (shouldShowOsPreAlert.not()) {
                    // The trailing lambda logs GO_TO_SETTINGS and opens the push settings screen
                    // with request code 1001.
                    jp.co.oblato.fenleno.PermissionHelper.showNotificationDialog(this@LoginActivity) {
                        analyticsHelper.logAllowNotification(OsPermissionPushNotification.PositiveAction.GO_TO_SETTINGS)
                        startActivityForResult(jp.co.oblato.fenleno.PermissionHelper.getPushSettingsIntent(), REQUEST_CODE_APP_NOTIFICATION_SETTINGS)
                    }
                    // The flag is stored right after the dialog call, whatever the user chooses,
                    // which limits the dialog to once per stored flag.
                    auxiliaryHelper.setWasNotificationAlertShown()
                    analyticsHelper.logAllowNotification(OsPermissionPushNotification.LogType.OS_POPUP_CONFIRMATION_DIALOG)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Top-level screens get no Up arrow. When navigateUp cannot go any further, the fallback
        // passes Up to onSupportNavigateUp.
        val appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = setOf(R.id.validate_email, R.id.register_username),
            fallbackOnNavigateUpListener = ::onSupportNavigateUp
        )
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHost.navController
        toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    companion object {
        const val REQUEST_CODE_APP_NOTIFICATION_SETTINGS = 1001
    }
}
