/*
 * Email validation screen. Before attaching any observer, it copies the token from the navigation
 * arguments into the view model. Send and error events go to ValidateEmailLambda (indexes 0 and
 * 1), and success events go to ShowToastFunction.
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
import auth.ShowToastFunction
import auth.ValidateEmailArgs
import auth.ValidateEmailLambda
import auth.ValidateEmailFragmentBase
import app.databinding2.BaseValidateEmailBinding
import jp.co.oblato.fenleno.R

class ValidateEmailFragment : ValidateEmailFragmentBase() {
    var binding: BaseValidateEmailBinding? = null

    private val viewModel: ValidateEmailViewModel by viewModels()
    /**
     * navArgs reads the arguments bundle lazily on first access; if the fragment was opened
     * without them, reading args throws.
     */
    val args: ValidateEmailArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<BaseValidateEmailBinding>(
            inflater,
            R.layout.fragment_validate_email,
            container,
            false
        ).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@ValidateEmailFragment)
            setViewModel(this@ValidateEmailFragment.viewModel)
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view resets pendingEmail to the
        // argument's token before events are observed.
        viewModel.pendingEmail = args.token

        viewModel.sendEvent.observe(viewLifecycleOwner) { ValidateEmailLambda(this, 0)(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { ValidateEmailLambda(this, 1)(it) }
        // The emitted value is cast to Throwable before it is passed on, so any other value
        // emitted here throws ClassCastException.
        viewModel.successEvent.observe(viewLifecycleOwner) { validationSuccess ->
            ShowToastFunction(this)(validationSuccess as Throwable)
        }

        // Focus goes to the email input once it is attached.
        binding?.emailInput?.apply {
            // キーボードを表示する
            post { showKeyboard(context, this) }
        }
    }
}
