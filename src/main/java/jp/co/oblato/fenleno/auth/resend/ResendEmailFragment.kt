/*
 * Builds an email-resend screen from a data-bound layout that receives both this fragment and its
 * own view model. Once the view exists, the view model's success, error and show-dialog events are
 * each routed to a ResendEmailResultHandler. The email field is then seeded from the navigation
 * arguments. Observers use the view's lifecycle, so a recreated view registers them only once.
 */
package jp.co.oblato.fenleno.auth.resend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import app.auth.navargs.ResendEmailFragmentArgs
import app.auth.navargs.ResendEmailResultHandler
import app.auth.navargs.ResendEmailFragmentBase
import app.databinding2.ResendEmailBinding
import app.navigation.CoreNavigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import jp.co.oblato.fenleno.R

@AndroidEntryPoint
class ResendEmailFragment : ResendEmailFragmentBase() {

    @Inject
    lateinit var navigator: CoreNavigator

    val viewModel: ResendEmailViewModel by viewModels()
    /**
     * Read from the fragment's arguments on first use; navArgs throws if the fragment was opened
     * without arguments.
     */
    private val navArgs by navArgs<ResendEmailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ResendEmailBinding>(
            inflater,
            R.layout.fragment_resend_email,
            container,
            false
        ).apply {
            // Lets LiveData used in the layout update the views, and stops those updates when the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@ResendEmailFragment)
            setViewModel(this@ResendEmailFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three events share one handler type, told apart by its first argument: 0 for
        // success, 1 for error, 2 for the dialog.
        viewModel.resendSuccessEvent.observe(viewLifecycleOwner, Observer<Any> {
            ResendEmailResultHandler(0, this)(it)
        })
        viewModel.resendErrorEvent.observe(viewLifecycleOwner, Observer<Any> {
            ResendEmailResultHandler(1, this)(it)
        })
        viewModel.showDialogEvent.observe(viewLifecycleOwner, Observer<Any> {
            ResendEmailResultHandler(2, this)(it)
        })
        // Runs on every view creation, so coming back to this screen resets the email to the
        // navigation argument even though the view model kept its earlier value.
        viewModel.email.value = navArgs.emailToResend
    }

}
