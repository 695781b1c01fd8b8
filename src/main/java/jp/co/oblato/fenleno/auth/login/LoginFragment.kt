/*
 * The login form screen. It binds its layout to itself, to a LoginViewModel scoped to this
 * fragment and to an AgreeTermsViewModel shared with the activity. Each view-model event goes to
 * ToastErrorHandler or to a LoginCallback picked by number. The view model's countdown runs while
 * the view exists. The binding lives from onCreateView to onDestroyView, and the back-stack
 * listener lives from onCreate to onDestroy. Focusing an input asks the autofill service for
 * suggestions.
 */
package jp.co.oblato.fenleno.auth.login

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
import androidx.lifecycle.lifecycleScope
import app.databinding2.LoginBinding
import app.login.BackPressCallback
import app.login.BackStackListener
import app.login.HiltFragment
import app.login.LoginCallback
import app.login.LoginResultCallback
import app.login.ToastErrorHandler
import app.login.startCountdown
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel
import kotlinx.coroutines.launch

class LoginFragment : HiltFragment() {
    /**
     * Because the terms view model is scoped to the activity, its events and state are shared with
     * other fragments in the same activity, while this one belongs to the fragment alone.
     */
    val loginViewModel: LoginViewModel by viewModels()
    private val agreeTermsViewModel: AgreeTermsViewModel by activityViewModels()

    /**
     * This is non-null only between onCreateView and onDestroyView. Every use goes through ?., so
     * calls outside that window do nothing.
     */
    var binding: LoginBinding? = null

    /**
     * Launchers must be registered before the fragment is created, which is why they are
     * initialized as properties: the Apple sign-in page, the Twitter sign-in and the phone number
     * hint.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this, 1))

    /**
     * All three launchers use LoginResultCallback, and only the number passed to it tells their
     * handlers apart.
     */
    val secondActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this, 2))

    val intentSenderResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), LoginResultCallback(this, 0))

    /**
     * Registered in onCreate and removed in onDestroy, so it can outlive the view.
     */
    private val backStackListener = BackStackListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added on the parent's manager, so it hears back-stack changes of sibling fragments too.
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
                binding = it
            }.apply {
                // Using the view's lifecycle lets LiveData bindings in the layout update, and
                // stop, together with the view.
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
        // Cleared so a fragment left on the back stack keeps no destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When a field gains focus, autofill is asked for suggestions straight away and does not
        // wait for typing.
        binding?.phoneInput?.setOnFocusChangeListener { v, hasFocus -> requestAutofillOnFocus(v, hasFocus) }
        // 以下の項目は、ID/PWを端末に保存する機能が実装されているAndroid 8以上で有効
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.emailInput?.setOnFocusChangeListener { v, hasFocus -> requestAutofillOnFocus(v, hasFocus) }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.passwordInput?.setOnFocusChangeListener { v, hasFocus -> requestAutofillOnFocus(v, hasFocus) }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Owned by the fragment, so the callback stays active until the fragment is destroyed.
            // Below API 26 it is not added, and Back uses the default handling.
            requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressCallback(this))
        }
        // These observers follow the view's lifecycle, so they are removed with the view and added
        // again when it is recreated.
        agreeTermsViewModel.showEvent.observe(viewLifecycleOwner) { LoginCallback(this, 0)(it) }
        loginViewModel.loginSuccessEvent.observe(viewLifecycleOwner) { LoginCallback(this, 2)(it) }
        loginViewModel.loginErrorEvent.observe(viewLifecycleOwner) { LoginCallback(this, 3)(it) }
        loginViewModel.navigateEvent.observe(viewLifecycleOwner) { LoginCallback(this, 4)(it) }
        loginViewModel.inactiveUserEvent.observe(viewLifecycleOwner) { LoginCallback(this, 5)(it) }
        loginViewModel.appleAuthEvent.observe(viewLifecycleOwner) { LoginCallback(this, 6)(it) }
        // Any event value that is not a Throwable fails this cast with ClassCastException.
        loginViewModel.verifyEvent.observe(viewLifecycleOwner) { ToastErrorHandler(this)(it as Throwable) }

        // Dismissing the terms dialog makes the form active.
        agreeTermsViewModel.dismissEvent.observe(viewLifecycleOwner) { LoginCallback(this, 1)(it) }

        // Runs in the view's lifecycle scope, so it is cancelled with the view and launched again
        // every time the view is recreated.
        with(loginViewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The with block supplies loginViewModel as the receiver that startCountdown
                // needs.
                startCountdown()
            }
        }
    }

    private fun requestAutofillOnFocus(view: View, hasFocus: Boolean) {
        // Losing focus does nothing, and nothing is requested while the fragment has no activity.
        if (hasFocus) {
            val autofillManager = activity?.getSystemService(AutofillManager::class.java)
            autofillManager?.requestAutofill(view)
        }
    }
}
