/*
 * Lets the user link a phone number by SMS, through a data-bound layout backed by a
 * fragment-scoped SmsConnectViewModel. Once the view exists, the view model's send and connect
 * events go to SmsConnectCallback, and SmsResendCountdown runs while the view lives. A phone
 * number picked from the sign-in client's intent comes back through intentSenderLauncher and is
 * written into the phone number field. The binding exists only between onCreateView and
 * onDestroyView, and each use of it in this class is a null-safe call.
 */
package jp.co.oblato.fenleno.auth.accountsettings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.accountsettings.HiltSmsConnectFragment
import app.accountsettings.SmsConnectCallback
import app.accountsettings.SmsResendCountdown
import app.ui.showToastRes
import app.databinding2.SmsConnectBinding
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.launch

class SmsConnectFragment : HiltSmsConnectFragment() {

    /**
     * Created lazily and scoped to this fragment, so the same instance is reused across
     * configuration changes and shared with the layout through setViewModel.
     */
    val viewModel: SmsConnectViewModel by viewModels()

    @JvmField
    var binding: SmsConnectBinding? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; every result is delivered to handleSignInResult.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::handleSignInResult
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<SmsConnectBinding>(inflater, R.layout.fragment_sms_connect, container, false).apply {
            // Binds to the view's lifecycle, not the fragment's, so LiveData stops updating the
            // layout once the view is destroyed while the fragment stays on the back stack.
            lifecycleOwner = this@SmsConnectFragment.viewLifecycleOwner
            setViewModel(this@SmsConnectFragment.viewModel)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the number field gains focus, the root is scrolled to its bottom, but only if the
        // root is a ScrollView.
        binding?.phoneNumberInput?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                (binding?.root as? ScrollView)?.run {
                    scrollTo(0, bottom)
                }
            }
        }
        // The token of a sent code opens the code screen; a failed send shows its error.
        viewModel.sendEvent.observe(viewLifecycleOwner, SmsConnectCallback(0, this))
        // Connect results use the same callback type, told apart by its first argument.
        viewModel.connectEvent.observe(viewLifecycleOwner, SmsConnectCallback(1, this))
        // Runs in the view's lifecycleScope, so the countdown stops with this view: the remaining
        // seconds until another code may be sent, once per second until zero.
        viewLifecycleOwner.lifecycleScope.launch { SmsResendCountdown(viewModel) }
    }

    /**
     * Any result code other than RESULT_OK, for example the picker being backed out of, is ignored
     * without feedback. On success the number goes into the field and the method returns; a
     * CANCELED ApiException also returns quietly.
     */
    private fun handleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                binding?.phoneNumberInput?.setText(Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.data))
                return
            } catch (e: ApiException) {
                // canceled in Google One-Tap
                if (e.statusCode == CommonStatusCodes.CANCELED) return
            }
            // Reached only when reading the number threw an ApiException other than CANCELED.
            requireContext().showToastRes(R.string.error_phone_number_acquisition)
        }
    }
}
