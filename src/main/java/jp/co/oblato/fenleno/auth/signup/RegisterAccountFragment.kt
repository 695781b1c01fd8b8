/*
 * Sets up the account registration screen with data binding and gives the layout the view model.
 * It copies three navigation arguments into the view model's live values and observes the success
 * and error events through SignupResultCallback with cases 0 and 1. The binding is held only from
 * onCreateView to onDestroyView, so later steps reach views through nullable calls.
 */
package jp.co.oblato.fenleno.auth.signup

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import app.databinding2.RegisterAccountBinding

import jp.co.oblato.fenleno.R

import app.dispatch2.RegisterAccountArgs
import app.dispatch2.SignupResultCallback

@AndroidEntryPoint
class RegisterAccountFragment : app.dispatch2.BaseInjectFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the old view
     * hierarchy after the view is destroyed.
     */
    private var binding: RegisterAccountBinding? = null

    private val viewModelLazy: Lazy<RegisterAccountViewModel> = viewModels<RegisterAccountViewModel>()

    private val navArgsLazy: NavArgsLazy<RegisterAccountArgs> = navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RegisterAccountBinding>(
                inflater, R.layout.fragment_register_account, container, false
        )
        this.binding = binding

        return binding.apply {
            // Tying the binding to the view lifecycle makes LiveData expressions in the layout
            // update and stop with the view, not with the fragment.
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewModelLazy.value
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.value.run {
            // This runs on every onViewCreated, so a recreated view sets token, pinCode and
            // artistIds into the view model again.
            navArgsLazy.value.run {
                errorText.value = token
                progressState.value = pinCode
                pendingUser.value = artistIds
            }
            registerSuccessEvent.observe(viewLifecycleOwner, SignupResultCallback(this@RegisterAccountFragment, 0))
            registerErrorEvent.observe(viewLifecycleOwner, SignupResultCallback(this@RegisterAccountFragment, 1))
        }

        // The assignment replaces every existing paint flag with the underline flag alone.
        binding?.statusText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding?.emailInput?.let { emailInput ->
            emailInput.post {
                emailInput.requestFocus()
            }
        }
    }
}
