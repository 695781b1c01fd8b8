/*
 * Runs signup through an external account. The layout is bound to ExternalServiceSignupViewModel,
 * and the toolbar becomes the action bar with an up arrow. The view model's navigate event
 * finishes the activity, and its error event shows a toast. The launching intent's SIGNUP_TYPE
 * extra picks the credential wrapper stored in signupExtras: Twitter auth params or a Google ID
 * token.
 */
package jp.co.oblato.fenleno.auth.signup.externalservice

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ExternalServiceSignupBinding2
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthParams
import app.auth3.AuthBaseActivity
import app.auth3.GoogleAuth
import app.auth3.AuthProvider as SignupType
import app.auth3.TwitterAuth

@AndroidEntryPoint
class ExternalServiceSignupActivity : AuthBaseActivity() {

    private val viewModel: ExternalServiceSignupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ExternalServiceSignupBinding2>(this, R.layout.activity_sns_signup).apply {
            lifecycleOwner = this@ExternalServiceSignupActivity
            setViewModel(this@ExternalServiceSignupActivity.viewModel)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        viewModel.apply {
            navigateEvent.observe(this@ExternalServiceSignupActivity) {
                finish()
            }
            errorEvent.observe(this@ExternalServiceSignupActivity) { message ->
                Toast.makeText(this@ExternalServiceSignupActivity, message.toString(), Toast.LENGTH_SHORT).show()
            }

            // If the SIGNUP_TYPE extra is missing or has the wrong type, the cast throws. Each
            // branch's !! also throws when its own extra is absent, so onCreate fails instead of
            // running without credentials.
            signupExtras = when (intent.getSerializableExtra("SIGNUP_TYPE") as SignupType) {
                SignupType.TWITTER -> TwitterAuth(intent.getParcelableExtra<TwitterAuthParams>("TWITTER_AUTH_PARAMS")!!)
                SignupType.GOOGLE -> GoogleAuth(intent.getStringExtra("ID_TOKEN")!!)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the activity. The item is still passed to super, and super's
            // result is what gets returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
