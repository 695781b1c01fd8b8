package jp.co.oblato.fenleno.auth.accountsettings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.accountsettings.HiltSmsConnectFragment
import app.databinding2.SmsConnectBinding
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsConnectFragment : HiltSmsConnectFragment() {

    val viewModel: SmsConnectViewModel by viewModels()

    private var binding: SmsConnectBinding? = null

    /**
     * Registered as a property initializer because an activity result launcher must be registered
     * before the fragment reaches STARTED.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::handleSignInResult
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<SmsConnectBinding>(inflater, R.layout.fragment_sms_connect, container, false).apply {
            lifecycleOwner = this@SmsConnectFragment.viewLifecycleOwner
            viewModel = this@SmsConnectFragment.viewModel
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Drops the binding with the view so the fragment holds no view tree between onDestroyView
        // and a later onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.phoneNumberInput?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                binding?.run {
                    scrollView.scrollTo(0, scrollView.bottom)
                }
            }
        }
        // false means sending failed: the progress dialog is closed before the failure dialog
        // appears.
        viewModel.sendEvent.observe(viewLifecycleOwner) {
            if (it) {
                updateSentMessage()
            } else {
                dismissSmsSendingProgressDialog()
                showSmsSendingFailureDialog()
            }
        }
        viewModel.connectEvent.observe(viewLifecycleOwner) {
            dismissSmsCodeSendingProgressDialog()
            if (it) {
                showConnectCompletedToast()
                finish()
            } else {
                showSmsAuthFailureDialog()
            }
        }
        // Runs in viewModelScope, so the countdown outlives this view. Each pass advances the
        // state before checking, so the first tick is immediate and later ticks come once per
        // second until isCountdown turns false.
        viewModel.viewModelScope.launch {
            while (true) {
                viewModel.state = viewModel.state.sendCountdown()
                if (viewModel.isCountdown) {
                    delay(1000)
                } else {
                    // カウントダウン終了
                    break
                }
            }
        }
    }

    private fun handleSignInResult(result: ActivityResult) {
        // Non-OK result codes are ignored. A One Tap cancel also returns quietly; any other
        // ApiException shows the failure dialog.
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                Identity.getSignInClient(requireActivity()).getSignInCredentialFromIntent(result.data)
                return
            } catch (e: ApiException) {
                // canceled in Google One-Tap
                if (e.statusCode == CommonStatusCodes.CANCELED) return
            }
            showPhoneNumberAcquisitionFailureDialog()
        }
    }
}
