/*
 * Builds the follow-message dialog. It inflates a data-bound layout, hands it the fragment's view
 * model and reads the target user id from the arguments. It wires view model events to observers
 * that recompute sendStatus, dismiss the dialog or show an error toast. Finally it focuses the
 * input and opens the keyboard.
 */
package app.dialog.followmessage

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.user.FollowMessageDialogBinding
import app.observers.FunctionObserver
import app.ui.showKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel

internal class FollowMessageDialogFragment : HiltDialogFragment() {

    val viewModel: FollowMessageDialogViewModel by viewModels()

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: FollowMessageDialogBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_follow_message, null, false)
        // Lets the binding observe the view model's LiveData with the fragment's lifecycle.
        binding.setLifecycleOwner(this)
        binding.run {
            viewModel = this@FollowMessageDialogFragment.viewModel
        }

        // Bundle.getInt yields 0 when the key is absent, so a missing argument targets id 0.
        viewModel.targetId = requireArguments().getInt("ARG_KEY_USER_ID")
        viewModel.hasMessage.observe(this, FunctionObserver<Boolean>(FollowMessageObserver(this, 0)))
        viewModel.sendEvent.observe(this, FunctionObserver<Any?>(FollowMessageObserver(this, 1)))
        // Error payloads must be Throwable, since ShowToastReference casts them.
        viewModel.errorEvent.observe(this,
            FunctionObserver<Any?>(ShowToastReference(this)))
        return MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.dialog_title_follow_message_dialog)
                  .setMessage(R.string.dialog_message_follow_message_dialog).setView(binding.root)
                  .create().apply {
                      // Once the dialog is laid out, the message input takes focus and the keyboard opens.
                      binding.messageEditText.post {
                          binding.messageEditText.requestFocus()
                          showKeyboard(requireContext(), binding.messageEditText)
                      }
                  }
    }
}
