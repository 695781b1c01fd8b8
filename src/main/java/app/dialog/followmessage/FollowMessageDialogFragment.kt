package app.dialog.followmessage

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.alert.AlertDialogBuilder
import app.binding.user.FollowMessageDialogBinding
import app.observers.FunctionObserver
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel

internal class FollowMessageDialogFragment : HiltDialogFragment() {

    val viewModel: FollowMessageDialogViewModel by viewModels()

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null because the AlertDialog attaches the view itself through setView.
        val binding: FollowMessageDialogBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_follow_message, null, false)
        // Without a lifecycle owner, LiveData used in the binding's expressions would not update
        // the views.
        binding.setLifecycleOwner(this)
        binding.run {
            viewModel = this@FollowMessageDialogFragment.viewModel
        }

        // A missing ARG_KEY_USER_ID gives 0, and requireArguments throws if no arguments were set.
        viewModel.pendingValue = requireArguments().getInt("ARG_KEY_USER_ID")
        // A hasMessage change recomputes sendStatus, sendEvent dismisses the dialog, and
        // errorEvent shows a toast.
        viewModel.hasMessage.observe(this, FunctionObserver(FollowMessageObserver(this, 0), 9))
        viewModel.sendEvent.observe(this, FunctionObserver(FollowMessageObserver(this, 1), 9))
        viewModel.errorEvent.observe(this,
            FunctionObserver(ShowToastReference(this), 9))
        return AlertDialogBuilder(requireActivity()).setTitle(R.string.dialog_title_follow_message_dialog)
                  .setMessage(R.string.dialog_message_follow_message_dialog).setView(binding.root)
                  .create().apply {
                      binding.messageEditText.post(
                          androidx.media3.common.util.d(binding, this, 12, this@FollowMessageDialogFragment))
                  }
    }
}
