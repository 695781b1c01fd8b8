/*
 * Username registration screen. It binds a fragment-scoped view model to the layout and seeds it
 * from an optional navigation argument. Register and error events both go to SignupResultHandler,
 * with the second argument (0 or 1) telling them apart.
 */
package jp.co.oblato.fenleno.auth.signup.username

import app.observers.SignupResultHandler
import app.ui.showKeyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding2.RegisterUsernameBinding
import app.observers.RegisterUsernameBaseFragment
import jp.co.oblato.fenleno.R

class RegisterUsernameFragment : RegisterUsernameBaseFragment() {
    private var binding: RegisterUsernameBinding? = null

    /**
     * viewModels scopes this instance to the fragment, so its state is dropped when the fragment
     * is destroyed.
     */
    private val viewModel: RegisterUsernameViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<RegisterUsernameBinding>(
            inflater,
            R.layout.fragment_register_username,
            container,
            false
        ).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RegisterUsernameFragment.viewModel
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class runs first, then the argument is parsed: for example, "3.x.12" becomes
        // [3, 12], and a missing argument gives null.
        super.onViewCreated(view, savedInstanceState)
        // The artists picked before this form come as their ids joined with "." (the "artistIds"
        // argument, absent when the login opens the form); parts that are not numbers are dropped.
        viewModel.usernameError.value = arguments?.getString("artistIds")?.split(".")?.mapNotNull { it.toIntOrNull() }

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not stacked up when it is recreated.
        viewModel.registerEvent.observe(viewLifecycleOwner, SignupResultHandler(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, SignupResultHandler(this, 1))

        // The same deferred keyboard call as the other input screens, aimed at the username field.
        binding?.usernameInput?.apply {
            // キーボードを表示する
            post { showKeyboard(context, this) }
        }
    }
}
