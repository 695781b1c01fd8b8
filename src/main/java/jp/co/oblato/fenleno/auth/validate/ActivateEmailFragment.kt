/*
 * Email activation screen. It binds both this fragment and its view model into the layout so that
 * binding expressions can call either one. The view model's activate, error and success events go
 * to ActivateEmailHandler, which picks its action from the index passed (0, 1, 2). The navigation
 * arguments are exposed as a field for code outside this class.
 */
package jp.co.oblato.fenleno.auth.validate

import app.ui.showKeyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import auth.ActivateEmailArgs
import auth.ActivateEmailFragmentBase
import auth.ActivateEmailHandler
import app.databinding2.ActivateEmailBinding
import jp.co.oblato.fenleno.R

class ActivateEmailFragment : ActivateEmailFragmentBase() {
    var binding: ActivateEmailBinding? = null

    private val viewModel: ActivateEmailViewModel by viewModels()
    @JvmField val args = navArgs<ActivateEmailArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<ActivateEmailBinding>(
            inflater,
            R.layout.fragment_activate_email,
            container,
            false
        ).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@ActivateEmailFragment)
            setViewModel(this@ActivateEmailFragment.viewModel)
        }.root
    }

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its view; every later use of binding goes
        // through a safe call.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new handler is built inside the lambda on each emission, always for this fragment with
        // a fixed index.
        viewModel.activateEvent.observe(viewLifecycleOwner) { ActivateEmailHandler(this, 0)(it) }
        // Set once the code is accepted: a toast, then the screen closes.
        viewModel.errorEvent.observe(viewLifecycleOwner) { ActivateEmailHandler(this, 1)(it) }
        // A failure is shown as an error toast.
        viewModel.successEvent.observe(viewLifecycleOwner) { ActivateEmailHandler(this, 2)(it) }

        // Focus goes to the email input once it is attached.
        binding?.emailInput?.apply {
            // キーボードを表示する
            post { showKeyboard(context, this) }
        }
    }
}
