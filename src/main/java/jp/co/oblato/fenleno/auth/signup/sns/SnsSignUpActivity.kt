/*
 * Runs the SNS sign-up flow. It connects the toolbar to the navigation host and loads the SNS
 * sign-up graph. It then builds auth params from the launching intent's extras and stores them in
 * the activity-scoped view model that the flow's fragments share. The login event is handed to
 * SwitchingCallback for the final result.
 */
package jp.co.oblato.fenleno.auth.signup.sns

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.signup.BaseSignupActivity
import app.signup.GoogleAuthParams
import app.signup.TwitterAuthParams2
import app.wrap.SwitchingCallback
import jp.co.oblato.fenleno.R
import app.auth3.AuthProvider as SignupType
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthParams

class SnsSignUpActivity : BaseSignupActivity() {
    private val viewModel: SnsSignUpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no top-level destinations, every screen gets an up arrow; when navigating up has
        // nowhere left to go, this fallback finishes the activity.
        val appBarConfiguration = AppBarConfiguration(setOf()) {
            finish()
            true
        }
        findViewById<Toolbar>(R.id.toolbar).apply {
            setupWithNavController(
                (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController,
                appBarConfiguration
            )
            // This is set after setupWithNavController, so it replaces the handler that call
            // installed, and the navigation icon always finishes the activity.
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.menu_close)
            setOnMenuItemClickListener {
                finish()
                return@setOnMenuItemClickListener true
            }
        }

        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .setGraph(R.navigation.nav_graph_sns_signup)

        // The intent must carry SIGNUP_TYPE and the matching extra: a missing type fails the
        // non-null cast, and a missing TWITTER_AUTH_PARAMS or ID_TOKEN throws at the !!.
        viewModel.snsAuth = when (intent.getSerializableExtra("SIGNUP_TYPE") as SignupType) {
            SignupType.TWITTER ->
                TwitterAuthParams2(
                    intent.getParcelableExtra<TwitterAuthParams>("TWITTER_AUTH_PARAMS")!!
                )
            SignupType.GOOGLE ->
                GoogleAuthParams(intent.getStringExtra("ID_TOKEN")!!)
        }
        // Signed up: the keyboard closes, a toast, RESULT_OK, and the screen finishes.
        viewModel.loginEvent.observe(this) { SwitchingCallback(this, 14).invoke(it) }
    }
}
