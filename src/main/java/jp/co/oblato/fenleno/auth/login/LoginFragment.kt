package jp.co.oblato.fenleno.auth.login

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding2.LoginBinding
import app.login.HiltFragment
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel
import kotlinx.coroutines.launch

class LoginFragment : HiltFragment() {
    private val loginViewModel: LoginViewModel by viewModels()
    private val agreeTermsViewModel: AgreeTermsViewModel by activityViewModels()

    private var binding: LoginBinding? = null

    /**
     * Launchers must be registered before the fragment is created, which is why they are
     * initialized as properties.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // A validate-email error result stops here and does not close the activity.
            if (isValidateEmailError(it)) {
                return@registerForActivityResult
            }

            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }

    val secondActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }

    /**
     * Only a successful sign-in result is handed to the Google login; cancellation is ignored.
     */
    val intentSenderResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                loginViewModel.loginByGoogle(result.data)
            }
        }

    /**
     * Registered in onCreate and removed in onDestroy, so it can outlive the view. isAdded guards
     * calls made after the fragment has been detached.
     */
    private val backStackListener =
        FragmentManager.OnBackStackChangedListener {
            if (isAdded) {
                loginViewModel.hideLoginCanceledMessage()
                loginViewModel.checkValidation()
                if (loginViewModel.isClickCancel) {
                    requireActivity().finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        DataBindingUtil
            .inflate<LoginBinding>(
                inflater,
                R.layout.fragment_login,
                container,
                false,
            ).also {
                // Kept only between onCreateView and onDestroyView; later access goes through safe
                // calls.
                binding = it
            }.apply {
                // Using the view's lifecycle stops binding updates once the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                fragment = this@LoginFragment
                this.loginViewModel = this@LoginFragment.loginViewModel
                this.agreeTermsViewModel = this@LoginFragment.agreeTermsViewModel
            }.root

    override fun onDestroy() {
        super.onDestroy()
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.phoneInput?.setOnFocusChangeListener { v, hasFocus -> requestAutofillOnFocus(v, hasFocus) }
        // 以下の項目は、ID/PWを端末に保存する機能が実装されているAndroid 8以上で有効
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.emailInput?.setOnFocusChangeListener { v, hasFocus -> requestAutofillOnFocus(v, hasFocus) }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.passwordInput?.setOnFocusChangeListener { v, hasFocus -> requestAutofillOnFocus(v, hasFocus) }
        }
        // The custom back handling is registered only on API 26+, so older versions keep the
        // default back behaviour. The callback is tied to this fragment's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                back()
            }
        }
        loginViewModel.loginSuccessEvent.observe(viewLifecycleOwner) {
            (requireActivity() as LoginActivity).completeLogin()
        }
        // True shows the disabled-user toast; false shows the generic login error.
        loginViewModel.loginErrorEvent.observe(requireActivity()) { isUserHacking ->
            if (isUserHacking) {
                showUserDisableErrorToast()
            } else {
                showLoginErrorToast()
            }
        }
        loginViewModel.navigateEvent.observe(viewLifecycleOwner) {
            it.handleNavigate()
        }
        loginViewModel.showDialogEvent.observe(viewLifecycleOwner) { message ->
            MessageDialog.newInstance(
                title = getString(R.string.common_temporarily_suspend),
                message = message,
                positiveButtonText = getString(R.string.common_ok),
            ).show(parentFragmentManager, MessageDialog::class.simpleName)
        }
        loginViewModel.resetEvent.observe(viewLifecycleOwner) {
            ResetCompleteDialog.newInstance().show(parentFragmentManager, ResetCompleteDialog::class.simpleName)
        }
        loginViewModel.verifyEvent.observe(viewLifecycleOwner) {
            activity?.showToast(it)
        }

        // showsBack=true is appended before the terms page opens.
        agreeTermsViewModel.showEvent.observe(viewLifecycleOwner) { event ->
            event.handleEvent { url ->
                val agreeTermsUrl = Uri.parse(url).buildUpon()
                    .appendQueryParameter("showsBack", true.toString())
                    .build()
                val intent = WebViewIntents.createIntent(agreeTermsUrl)
                startActivity(intent)
            }
        }
        // Dismissing the terms dialog resumes authorization.
        agreeTermsViewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
            event.handleEvent {
                loginViewModel.verifyAndGetAuthorizationResult()
            }
        }

        // Runs in viewModelScope, so it outlives the view and is launched again every time the
        // view is recreated.
        with(loginViewModel) {
            viewModelScope.launch {
                tick()
            }
        }
    }

    /**
     * Autofill is requested only when focus is gained, and nothing happens when the fragment has
     * no activity.
     */
    private fun requestAutofillOnFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val autofillManager = activity?.getSystemService(AutofillManager::class.java)
            autofillManager?.requestAutofill(view)
        }
    }
}
