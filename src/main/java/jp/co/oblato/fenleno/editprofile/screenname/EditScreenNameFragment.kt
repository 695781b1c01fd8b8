/*
 * Edits a screen name through a data-bound layout that is given the fragment, the view model and
 * the view lifecycle. onViewCreated gives the view model the original name from navigation
 * arguments and seeds the editable name only if it is still unset. It refreshes the options menu
 * whenever validity changes and sends navigate and save events to ScreenNameCallback. It then
 * focuses the input and opens the keyboard. A positive dialog click with status 1 clears the
 * changed flag and runs saveScreenName in the view model's scope.
 */
package jp.co.oblato.fenleno.editprofile.screenname

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.EditScreenNameBinding
import app.core.ViewModelExceptionHandler
import app.dialog.followmessage.DialogResultListener
import app.editprofile2.EditScreenNameFragmentArgs
import app.editprofile2.HiltFragment
import app.editprofile2.ScreenNameCallback
import app.editprofile2.saveScreenName
import com.google.android.material.transition.MaterialContainerTransform
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.launch

class EditScreenNameFragment : HiltFragment(), DialogResultListener {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    var binding: EditScreenNameBinding? = null

    private val navArgs: EditScreenNameFragmentArgs by navArgs()

    val viewModel: EditScreenNameViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared Element を有効にする
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            val outValue = TypedValue()
            requireContext().theme.resolveAttribute(android.R.attr.windowBackground, outValue, true)
            setAllContainerColors(outValue.data)
            scrimColor = defaultIndex
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment manager attaches the returned root, so the binding is inflated with
        // attachToParent false.
        return DataBindingUtil.inflate<EditScreenNameBinding>(
            inflater,
            R.layout.fragment_edit_screen_name,
            container,
            false
        ).also {
            binding = it
            // Bound LiveData follows the view's lifecycle, so observers stop when the view is
            // destroyed, not when the fragment is.
            it?.lifecycleOwner = viewLifecycleOwner
            it?.fragment = this
            it?.viewModel = viewModel
        }?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Invalidating the menu makes the activity rebuild it, so menu state follows each
            // change in isValid.
            isValid.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
            // A save reports success to the edit-profile screen and leaves; a failure shows a toast.
            navigateEvent.observe(viewLifecycleOwner, Observer(ScreenNameCallback(this@EditScreenNameFragment, 1)))
            saveEvent.observe(viewLifecycleOwner, Observer(ScreenNameCallback(this@EditScreenNameFragment, 2)))
            originalScreenName = navArgs.screenName
            // The view model outlives the view, so after the view is recreated an edited name is
            // kept. Only the first time is it seeded from the arguments.
            if (screenName.value == null) {
                screenName.value = navArgs.screenName
            }
        }

        // 入力欄にフォーカスしてキーボードを表示する
        binding?.screenNameInput?.post {
            val input = binding?.screenNameInput ?: return@post
            input.requestFocus()
            ContextCompat.getSystemService(input.context, InputMethodManager::class.java)
                ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onPositiveClick(status: Int, args: Bundle?) {
        // Only status 1 starts a save; other statuses do nothing.
        if (status == 1) {
            val status = viewModel.isChanged
            status.value = false
            // The save runs in the view model's scope, so it continues if the view goes away.
            // Exceptions go to ViewModelExceptionHandler.
            viewModel.run { viewModelScope.launch(ViewModelExceptionHandler(this)) { saveScreenName(this@run) } }
        }
    }

    /**
     * Negative clicks and dismissals need no action here.
     */
    override fun onNegativeClick(status: Int) {
    }

    override fun onDialogDismissed(status: Boolean) {
    }

}
