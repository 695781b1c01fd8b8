package jp.co.oblato.fenleno.auth.deleteaccount

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.auth2.BaseDeleteAccountFragment
import app.databinding2.BaseDeleteAccountBinding
import app.dialog.followmessage.DialogResultListener
import app.navigation.CoreNavigator
import app.ui.dpToPx
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * アカウント削除確認画面
 */
class DeleteAccountFragment : BaseDeleteAccountFragment(), DialogResultListener {

    lateinit var navigator: CoreNavigator

    private val viewModelLazy: DeleteAccountViewModel by viewModels()
    private var binding: BaseDeleteAccountBinding? = null

    override fun onDialogPositiveClick(requestCode: Int, data: Bundle?) {
        // Only request code 1 starts deletion; other codes do nothing.
        if (requestCode == 1) {
            val model = getViewModel()
            // If there is no selection, the reasons have not loaded, or the chosen reason has no
            // value, nothing is submitted and no error is shown.
            val index = model.selectedIndex.value ?: return
            val reasons = model.reasons.value ?: return
            val reasonId = reasons[index].value ?: return
            var reasonText = model.reasonText.value
            // a blank free-text reason is sent as no text
            if (reasonText.isNullOrBlank()) {
                reasonText = null
            }
            // Runs in viewModelScope, so submission continues after the view is gone. Exceptions
            // from submitDeletion go to onDeletionFailed instead of crashing.
            model.viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> model.onDeletionFailed(throwable) }) {
                model.submitDeletion(reasonId, reasonText)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<BaseDeleteAccountBinding>(inflater, R.layout.fragment_delete_account, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@DeleteAccountFragment
            viewModel = this@DeleteAccountFragment.getViewModel()
        }
        return binding!!.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().also { viewModel ->
            viewModel.selectedIndex.observe(viewLifecycleOwner) {
                val reason = viewModel.getSelectedReason()
                if (reason == DeleteAccountReason.MESSAGE) {
                    binding?.editTextOther?.requestFocus()
                }
                viewModel.errorMessage.value = ""
            }
            viewModel.deletedEvent.observe(viewLifecycleOwner) {
                // The screen closes whether deletion succeeded or not. The completion message is
                // shown only on true.
                if (it) {
                    showAccountDeletionCompletedMessage()
                }
                finish()
            }
            viewModel.errorEvent.observe(viewLifecycleOwner) {
                showAccountDeletionFailureMessage()
            }
            viewModel.deleteAccount()
        }
        // Each line of the caution text becomes its own bulleted paragraph with an 8dp gap.
        // Newlines go only between lines, so "a\nb" gives two bullets and no trailing blank line.
        val text = getString(R.string.delete_account_caution_1)
            .split("\n").let { array ->
                SpannableStringBuilder().apply {
                    array.forEachIndexed { i, text ->
                        append(SpannableString(text).apply {
                            setSpan(BulletSpan(dpToPx(8, requireContext())), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                        if (i < array.size - 1) {
                            append("\n")
                        }
                    }
                }
            }
        binding?.messageText?.text = text
    }

    override fun onDialogNegativeClick(requestCode: Int) {}

    override fun onDialogDismiss(cancelled: Boolean) {}

    /**
     * The first call creates the fragment-scoped view model; later calls return the same instance.
     */
    fun getViewModel(): DeleteAccountViewModel {
        return viewModelLazy
    }

}
