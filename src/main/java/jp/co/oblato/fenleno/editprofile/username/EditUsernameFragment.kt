/*
 * Lets the user edit a username, binding the layout to EditUsernameViewModel. The view model's
 * username is seeded from the navigation argument unless a value already exists, and the input is
 * then focused with the keyboard raised. Each change of the isValid LiveData rebuilds the
 * activity's options menu. Navigate and save events go to EditUsernameResultHandler instances
 * built with this fragment and two different integer codes. The binding is nulled in
 * onDestroyView, so code that may run after that uses null-safe access.
 */
package jp.co.oblato.fenleno.editprofile.username

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.oblato.fenleno.R
import androidx.lifecycle.Observer
import app.binding.EditUsernameBinding
import app.username.EditUsernameFragmentArgs
import app.username.EditUsernameResultHandler
import app.username.HiltFragmentBase
import com.google.android.material.transition.MaterialContainerTransform

class EditUsernameFragment : HiltFragmentBase() {
    /**
     * Non-null only while the fragment has a view, from onCreateView to onDestroyView.
     */
    var binding: EditUsernameBinding? = null
    val viewModel: EditUsernameViewModel by viewModels()
    private val args: EditUsernameFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window-background colour for all containers and a scrim of 0 (transparent) make the
        // entry transform blend with the screen.
        sharedElementEnterTransition = MaterialContainerTransform().also {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                android.R.attr.windowBackground,
                typedValue,
                true
            )
            it.setAllContainerColors(typedValue.data)
            it.scrimColor = DEFAULT_INT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_username,
            container,
            false,
        )
        // Bound LiveData follows the view's lifecycle, not the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilds the options menu whenever validity changes.
        viewModel.isValid.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
        // A save reports success to the edit-profile screen and leaves; a failure shows a toast.
        viewModel.navigateEvent.observe(viewLifecycleOwner, Observer(EditUsernameResultHandler(this, 1)))
        viewModel.saveEvent.observe(viewLifecycleOwner, Observer(EditUsernameResultHandler(this, 2)))

        viewModel.originalUsername = args.username
        // Seeding only when empty keeps the user's edit held by the view model when the view is
        // recreated.
        if (viewModel.username.value == null) {
            viewModel.username.value = viewModel.originalUsername
        }

        // Focuses the input and opens the keyboard once the view is attached
        binding?.usernameInput?.post {
            // The posted runnable may run after onDestroyView; re-reading the binding then yields
            // null and skips the focus call.
            binding?.usernameInput?.let {
                it.requestFocus()
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(it, 0)
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
