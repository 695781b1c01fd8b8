/*
 * Username entry step of the SNS sign-up flow. It inflates the data-bound layout and binds it to
 * the view model shared with the host activity, so the layout sees the same state the activity set
 * up, including the SNS auth params.
 */
package jp.co.oblato.fenleno.auth.signup.username

import app.ui.showKeyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding2.SnsSignUpBinding
import app.observers.SnsRegisterUsernameBaseFragment
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel

class RegisterUsernameForSnsFlowFragment : SnsRegisterUsernameBaseFragment() {
    private var binding: SnsSignUpBinding? = null
    /**
     * activityViewModels scopes this instance to the host activity, not the fragment, so its
     * values outlive moves between fragments of the flow.
     */
    private val viewModel: SnsSignUpViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<SnsSignUpBinding>(
            inflater,
            R.layout.fragment_register_username_sns,
            container,
            false
        ).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RegisterUsernameForSnsFlowFragment.viewModel
        }.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here; onViewCreated reaches
        // it only through safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // post runs the call after the input is attached to the window rather than during view
        // creation.
        binding?.snsInput?.apply {
            // キーボードを表示する
            post { showKeyboard(context, this) }
        }
    }
}
