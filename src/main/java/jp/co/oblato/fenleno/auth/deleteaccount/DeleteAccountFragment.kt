/*
 * Account deletion confirmation screen. For each new view it observes the selected reason and the
 * deletion and error events, calls deleteAccount on the view model, and builds the bulleted
 * caution text. A positive click on dialog request 1 reads the chosen reason id and optional free
 * text and submits them in viewModelScope. The binding lives only between onCreateView and
 * onDestroyView, and getViewModel is the accessor for the fragment-scoped view model.
 */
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
import kotlin.jvm.internal.Ref
import app.auth2.BaseDeleteAccountFragment
import app.auth2.DeleteAccountCoroutine
import app.auth2.DeleteAccountErrorHandler
import app.auth2.DeleteAccountFragmentHandler
import app.databinding2.DeleteAccountBinding
import app.dialog.followmessage.DialogResultListener
import app.navigation.CoreNavigator
import app.ui.dpToPx
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.launch

/**
 * アカウント削除確認画面
 */
class DeleteAccountFragment : BaseDeleteAccountFragment(), DialogResultListener {

    /**
     * Not assigned here; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: CoreNavigator

    private val viewModelLazy: DeleteAccountViewModel by viewModels()
    private var binding: DeleteAccountBinding? = null

    /**
     * Submission stops without any message when there is no selection, when the reasons list is
     * null, or when the chosen reason's value is null. Example: selectedIndex 2, whose reason has
     * value 5, is submitted with reasonId 5.
     */
    override fun onPositiveClick(requestCode: Int, data: Bundle?) {
        if (requestCode == 1) {
            val model = getViewModel()
            val index = model.selectedIndex.value ?: return
            val reasons = model.reasons.value ?: return
            val reasonId = reasons[index].value ?: return
            var reasonText = model.errorMessage.value
            // a blank free-text reason is sent as no text
            if (reasonText.isNullOrBlank()) {
                reasonText = null
            }
            // Runs in viewModelScope, so submission continues after the view is gone. Exceptions
            // go to the view model's error event instead of crashing.
            val text = Ref.ObjectRef<String>().apply { element = reasonText }
            model.viewModelScope.launch(DeleteAccountErrorHandler(model, 0)) {
                DeleteAccountCoroutine(model, reasonId, text)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class result is discarded; the view returned is the one inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<DeleteAccountBinding>(inflater, R.layout.fragment_delete_account, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@DeleteAccountFragment)
            setViewModel(this@DeleteAccountFragment.getViewModel())
        }
        // Not null here because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().also { viewModel ->
            viewModel.selectedIndex.observe(viewLifecycleOwner) {
                // The free-text reason (the one with no value) takes the focus; any change of
                // reason clears the typed text.
                if (viewModel.reasons.value?.getOrNull(it)?.value == null) {
                    // getOrNull also gives null when the reasons are not loaded yet or the index
                    // is out of range, so the field takes focus in those cases too.
                    binding?.editText?.requestFocus()
                }
                viewModel.errorMessage.value = ""
                // Runs after the clear, so anything it reads from errorMessage is already empty.
                viewModel.updateConfirmEnabled()
            }
            // Each event builds a new DeleteAccountFragmentHandler bound to this fragment: 1 for
            // deletion, 2 for errors.
            viewModel.deletedEvent.observe(viewLifecycleOwner) { DeleteAccountFragmentHandler(this, 1)(it) }
            viewModel.errorEvent.observe(viewLifecycleOwner) { DeleteAccountFragmentHandler(this, 2)(it) }
            // Runs on every view creation, including a return from the back stack.
            viewModel.deleteAccount()
        }
        // Each line of the caution string becomes its own bulleted paragraph. Newlines go between
        // lines but not after the last one, so "A\nB" yields "A\nB" with two bullets.
        val text = getString(R.string.delete_account_caution_1)
            .split("\n").let { array ->
                SpannableStringBuilder().apply {
                    array.forEachIndexed { i, text ->
                        append(SpannableString(text).apply {
                            setSpan(BulletSpan(8.dpToPx(requireContext())), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                        if (i < array.size - 1) {
                            append("\n")
                        }
                    }
                }
            }
        binding?.textView?.text = text
    }

    /**
     * Only the positive button of request 1 triggers anything; cancel and dismissal need no
     * action.
     */
    override fun onNegativeClick(requestCode: Int) {}

    override fun onDialogDismissed(resultSent: Boolean) {}

    /**
     * The first call creates the fragment-scoped view model; the layout binding, the observers and
     * onPositiveClick all get it here.
     */
    fun getViewModel(): DeleteAccountViewModel {
        return viewModelLazy
    }

}
