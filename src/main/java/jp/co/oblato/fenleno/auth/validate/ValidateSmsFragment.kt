/*
 * Verification code screen for phone auth, shared by sign-up, login and other hosts. The type of
 * the host activity picks the mode, and the phone number and token come from the navigation
 * arguments. View model events go to ValidateSmsLambda by index. The screen also starts the SMS
 * Retriever and registers a receiver for its broadcast, which passes received messages to
 * ValidateSmsLambda index 5; the receiver is unregistered when the view is destroyed.
 */
package jp.co.oblato.fenleno.auth.validate

import app.ui.showKeyboard
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import auth.AuthMode
import auth.ValidateSmsArgs
import auth.ValidateSmsFragmentBase
import auth.ValidateSmsLambda
import app.databinding2.ValidateSmsBinding
import com.zenvevex.sdk.SharedBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity

class ValidateSmsFragment : ValidateSmsFragmentBase() {
    var binding: ValidateSmsBinding? = null

    val viewModel: ValidateSmsViewModel by viewModels()
    /**
     * The lazy holder is exposed as a Java field and is also the delegate behind args, so both
     * read the same arguments.
     */
    @JvmField val navArgs = navArgs<ValidateSmsArgs>()
    private val args: ValidateSmsArgs by navArgs

    /**
     * A new receiver is assigned on each view creation, and onDestroyView unregisters the current
     * one.
     */
    private var smsReceiver: SharedBroadcastReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<ValidateSmsBinding>(
            inflater,
            R.layout.fragment_validate_sms,
            container,
            false
        ).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@ValidateSmsFragment)
            setViewModel(this@ValidateSmsFragment.viewModel)
        }.root
    }

    override fun onDestroyView() {
        binding = null

        // broadcastReceiverの登録解除
        smsReceiver?.let { activity?.unregisterReceiver(it) }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode by host: SmsSignupActivity gives SIGNUP and LoginActivity gives LOGIN; any other
        // host, including a null activity, falls through to CONNECT.
        viewModel.phoneInput.value = when (activity) {
            is SmsSignupActivity -> AuthMode.SIGNUP
            is LoginActivity -> AuthMode.LOGIN
            else -> AuthMode.CONNECT
        }
        viewModel.phoneNumber.value = args.phoneNumber
        viewModel.countryCode.value = args.token

        // The index passed to each ValidateSmsLambda chooses what it does for that event, so an
        // index must not be reused for a different event.
        viewModel.sendEvent.observe(viewLifecycleOwner, ValidateSmsLambda(this, 0))
        viewModel.authCompleted.observe(viewLifecycleOwner, ValidateSmsLambda(this, 1))
        viewModel.signupRequired.observe(viewLifecycleOwner, ValidateSmsLambda(this, 3))
        viewModel.errorEvent.observe(viewLifecycleOwner, ValidateSmsLambda(this, 4))

        // SMSの受け取り準備をする。
        SmsRetriever.getClient(requireContext()).run {
            // startSmsRetriever waits a limited time for one matching message and reports it
            // through the SMS_RETRIEVED_ACTION broadcast registered below.
            startSmsRetriever()
        }

        // SMSをレシーブしてパースする。
        // SMSが受け取れたら、verificationCodeを入力する。
        smsReceiver = SharedBroadcastReceiver(ValidateSmsLambda(this, 5))

        // The receiver must be exported because the broadcast comes from Play services in another
        // process; the SEND_PERMISSION argument limits delivery to senders holding that
        // permission.
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )

        // Focus goes to the code input once it is attached, so the code can also be typed by hand.
        binding?.codeInput?.apply {
            // キーボードを表示する
            post { showKeyboard(context, this) }
        }
    }
}
