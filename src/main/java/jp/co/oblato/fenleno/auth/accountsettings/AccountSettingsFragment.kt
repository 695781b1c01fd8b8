/*
 * Builds the account settings screen by binding both the fragment and its view model into the
 * layout. Each view model input and event is observed with the view lifecycle and passed to an
 * AccountSettingsCallback with its own index. Dialog results return through DialogResultListener
 * and are told apart by request code. Positive clicks navigate to email connect, SMS connect or
 * account deletion, and only the alternate delete code may first show a further confirmation
 * dialog.
 */
package jp.co.oblato.fenleno.auth.accountsettings

import app.databinding2.AccountSettingsBinding
import app.accountsettings.AccountSettingsCallback
import app.accountsettings.AccountSettingsExceptionHandler
import app.accountsettings.DeleteAccountDialogFragment
import app.accountsettings.HiltAccountSettingsFragment
import app.accountsettings.loadProfile
import app.accountsettings.resendCountdown
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.artist2.FunctionObserver
import app.dialog.followmessage.DialogResultListener
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.launch
import app.ui.navigateToAction
import app.ui.showDialogFragment
import app.galrilio.PhoneNumberWatcher

class AccountSettingsFragment : HiltAccountSettingsFragment(), DialogResultListener {
    companion object {
        private const val REQUEST_CODE_DELETE_ALT = 1
        private const val REQUEST_CODE_DELETE = 2
        private const val REQUEST_CODE_REGISTER_PHONE = 3
        private const val REQUEST_CODE_REGISTER_EMAIL = 4

        @JvmStatic
        fun showRegisterEmailDialog(fragment: AccountSettingsFragment) = fragment.run {
            showDialogFragment(
                REQUEST_CODE_REGISTER_EMAIL,
                R.string.dialog_title_register_email,
                R.string.dialog_message_register_email,
                R.string.action_register,
                android.R.string.cancel,
            )
        }
    }

    var binding: AccountSettingsBinding? = null
    val viewModel: AccountSettingsViewModel by viewModels()

    /**
     * Dismissals are ignored for every request code.
     */
    override fun onDialogDismissed(dismissed: Boolean) {}

    override fun onPositiveClick(requestCode: Int, bundle: Bundle?) {
        // The when has no else, so any unknown request code is silently ignored.
        when (requestCode) {
            REQUEST_CODE_REGISTER_EMAIL -> findNavController().navigateToAction(R.id.action_email_connect, null, null)
            REQUEST_CODE_REGISTER_PHONE -> findNavController().navigateToAction(R.id.action_sms_connect, null, null)
            REQUEST_CODE_DELETE ->
                findNavController().navigateToAction(R.id.action_delete_account, null, null)
            REQUEST_CODE_DELETE_ALT ->
                if (viewModel.smsCodeInput.value == false) {
                    findNavController().navigateToAction(R.id.action_delete_account, null, null)
                } else {
                    val fragmentManager = childFragmentManager
                    val dialog = DeleteAccountDialogFragment()
                    // The dialog carries REQUEST_CODE_DELETE, the code that the branch above
                    // handles by navigating to account deletion.
                    dialog.arguments = bundleOf("request_code" to REQUEST_CODE_DELETE)
                    dialog.show(fragmentManager, DeleteAccountDialogFragment::class.java.canonicalName)
                }
        }
    }

    /**
     * Negative clicks are ignored for every request code.
     */
    override fun onNegativeClick(requestCode: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AccountSettingsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false)
        this.binding = binding
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            // The layout gets the fragment itself, so binding expressions can call its members,
            // such as showRegisterEmailDialog.
            fragment = this@AccountSettingsFragment
            viewModel = this@AccountSettingsFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding before super drops the view references after the view is gone; for
        // that reason the code in onViewCreated reaches the binding only through safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.let {
            // Each emitted value creates a new AccountSettingsCallback with its index and invokes
            // it right away.
            it.oldPasswordInput.observe(viewLifecycleOwner) { AccountSettingsCallback(this, 0)(it) }
            it.emailInput.observe(viewLifecycleOwner) { AccountSettingsCallback(this, 1)(it) }
            it.phoneConnectEvent.observe(viewLifecycleOwner) { AccountSettingsCallback(this, 2)(it) }
            it.smsSendEvent.observe(viewLifecycleOwner) { AccountSettingsCallback(this, 3)(it) }
            it.smsVerifyEvent.observe(viewLifecycleOwner) { AccountSettingsCallback(this, 4)(it) }
            it.emailConnectEvent.observe(viewLifecycleOwner) { AccountSettingsCallback(this, 5)(it) }
            it.error.observe(viewLifecycleOwner) { AccountSettingsCallback(this, 6)(it) }
        }
        // The PhoneNumberWatcher stays on the confirm field for as long as that view exists.
        binding?.confirmInput?.addTextChangedListener(PhoneNumberWatcher(1))
        viewModel.let {
            // Both jobs start again each time the view is created, and the countdown stops with the
            // view; only the profile load has an error handler.
            it.viewModelScope.launch(AccountSettingsExceptionHandler(it, 3)) { loadProfile(it) }
            viewLifecycleOwner.lifecycleScope.launch { resendCountdown(it) }
        }
    }
}
