/*
 * Shows the email connect screen, with its view model bound into the layout. The fragment observes
 * two view model events, connectEvent and backEvent, with the view lifecycle. Each emitted value
 * goes to a new EmailConnectResultHandler, index 0 for connect and 1 for back. The binding is kept
 * only as a local variable.
 */
package jp.co.oblato.fenleno.auth.accountsettings

import app.databinding2.EmailConnectBinding
import app.accountsettings.EmailConnectResultHandler
import app.accountsettings.HiltEmailConnectFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.artist2.FunctionObserver
import jp.co.oblato.fenleno.R

class EmailConnectFragment : HiltEmailConnectFragment() {
    val viewModel: EmailConnectViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: EmailConnectBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_connect, container, false)
        binding.run {
            // Using the view lifecycle as owner means bound LiveData expressions update only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EmailConnectFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Both observers are bound to viewLifecycleOwner, so they are removed with the view
            // and registered again on the next onViewCreated.
            connectEvent.observe(viewLifecycleOwner) { EmailConnectResultHandler(this@EmailConnectFragment, 0)(it) }
            backEvent.observe(viewLifecycleOwner) { EmailConnectResultHandler(this@EmailConnectFragment, 1)(it) }
        }
    }
}
