/*
 * Builds an SMS-resend screen for a phone number passed in by navigation. The binding lives in a
 * nullable field that exists only while the view does. When the number field loses focus, its text
 * is trimmed and reformatted. The view model's sent and error events go to ResendSmsResultHandler,
 * and a countdown runs in the view's scope. An intent-sender launcher is registered when the
 * fragment is constructed.
 */
package jp.co.oblato.fenleno.auth.resend

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import app.accountsettings.AccountSettingsCallback2
import app.auth.navargs.ResendSmsFragmentArgs
import app.auth.navargs.ResendSmsFragmentBase
import app.auth.navargs.ResendSmsResultHandler
import app.auth.navargs.smsCountdownAction
import app.databinding2.ResendSmsBinding

import dagger.hilt.android.AndroidEntryPoint

import jp.co.oblato.fenleno.R

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResendSmsFragment : ResendSmsFragmentBase() {

    val viewModel: ResendSmsViewModel by viewModels()
    private val navArgs by navArgs<ResendSmsFragmentArgs>()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: ResendSmsBinding? = null

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is created; results go to AccountSettingsCallback2.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        AccountSettingsCallback2(this, 1) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ResendSmsBinding>(
            inflater,
            R.layout.fragment_resend_sms,
            container,
            false
        )?.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@ResendSmsFragment.viewModel)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which can outlive its view on the back stack,
        // keeps no reference to destroyed views.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.phoneNumberEditText?.apply {
            // Formats only on focus loss, so typing is left alone. The cast needs phoneNumber to
            // hold a non-null String. For example, " 09012345678 " becomes "090-1234-5678".
            onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
                if (!focused) {
                    val phoneNumberField = viewModel.phoneNumber
                    (phoneNumberField.value as String).trim().formatJapanesePhoneNumber()
                        .also { phoneNumberField.value = it }
                }
            }
        }
        // The sent event carries a String and the error event a Throwable; both go to the same
        // handler type, selected by 0 or 1.
        viewModel.smsSentEvent.observe(viewLifecycleOwner, Observer<String> {
            ResendSmsResultHandler(0, this)(it)
        })
        viewModel.smsErrorEvent.observe(viewLifecycleOwner, Observer<Throwable> {
            ResendSmsResultHandler(1, this)(it)
        })
        // Setting the value does not fire the focus listener, so the number stays as passed until
        // the field loses focus.
        viewModel.phoneNumber.value = navArgs.phoneNumber
        val model = viewModel
        // Runs in the view's lifecycleScope, so it stops with the view and each view creation
        // starts one countdown from the stored deadline.
        viewLifecycleOwner.lifecycleScope.launch { model.smsCountdownAction() }
    }

}

/** The number in Japan's written form, e.g. "09012345678" as "090-1234-5678"; kept as typed if it can't be. */
internal fun String.formatJapanesePhoneNumber(): String = PhoneNumberUtils.formatNumber(this, "JP") ?: this
