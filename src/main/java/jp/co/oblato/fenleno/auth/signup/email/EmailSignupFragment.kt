/*
 * Shows the email signup form, binding the layout to a fragment-scoped EmailSignupViewModel. Once
 * the view exists, the navigation arguments are copied into the view model, and then its two
 * events are observed: a navigate event finishes the hosting activity, and an error event shows
 * its message as a short toast.
 */
package jp.co.oblato.fenleno.auth.signup.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EmailSignupBinding as FragmentEmailSignupBinding
import emailsignup.BaseFragment
import emailsignup.EmailSignupFragmentArgs
import jp.co.oblato.fenleno.R

@AndroidEntryPoint
class EmailSignupFragment : BaseFragment() {

    private val viewModel: EmailSignupViewModel by viewModels()
    private val args by navArgs<EmailSignupFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentEmailSignupBinding>(
            inflater, R.layout.fragment_email_signup, container, false
        ).apply {
            // Ties the binding's LiveData updates to the view lifecycle, so the layout stops
            // updating when the view is destroyed even while the fragment itself survives.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EmailSignupFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the argument values are written into the view model
        // again whenever the view is recreated.
        viewModel.apply {
            verificationCode = args.artistIds
            email = args.token
            password = args.pinCode
            emailError.value = args.email
        }
        // Observing with viewLifecycleOwner drops these observers with the old view, so a
        // recreated view does not stack duplicate callbacks.
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
