/*
 * Shows the send-email screen with a fragment-scoped SendEmailViewModel bound to its layout. After
 * the view is created, it observes two view model events: each send-request value goes to a
 * SwitchingCallback built from this fragment, and each error is shown as a short toast.
 */
package jp.co.oblato.fenleno.auth.signup.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SendEmailBindingBase as FragmentSendEmailBinding
import app.wrap.SwitchingCallback
import emailsignup.SendEmailBaseFragment
import jp.co.oblato.fenleno.R

@AndroidEntryPoint
class SendEmailFragment : SendEmailBaseFragment() {

    private val viewModel by viewModels<SendEmailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSendEmailBinding>(
            inflater, R.layout.fragment_send_email, container, false
        ).apply {
            // Using the view lifecycle rather than the fragment's keeps bound LiveData from
            // updating a destroyed view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SendEmailFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered with viewLifecycleOwner, so a recreated view gets fresh ones
        // and the old ones are removed instead of piling up.
        viewModel.apply {
            // A completed send moves on to the code screen with the token of the sent code.
            sendRequestEvent.observe(viewLifecycleOwner) { SwitchingCallback(this@SendEmailFragment, 10)(it) }
            errorEvent.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
