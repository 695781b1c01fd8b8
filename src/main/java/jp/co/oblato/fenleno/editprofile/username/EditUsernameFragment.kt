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
import dagger.hilt.android.AndroidEntryPoint
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.databinding.FragmentEditUsernameBinding
import transition.SharedElementTransition

@AndroidEntryPoint
class EditUsernameFragment : Hilt_EditUsernameFragment() {
    /**
     * Nullable because the binding must not outlive the view; onDestroyView clears it.
     */
    private var binding: FragmentEditUsernameBinding? = null
    private val viewModel: EditUsernameViewModel by viewModels()
    private val args: EditUsernameFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = SharedElementTransition().also {
            val typedValue = TypedValue()
            // resolveRefs is true so typedValue.data is the resolved colour.
            requireContext().theme.resolveAttribute(
                android.R.attr.windowBackground,
                typedValue,
                true
            )
            it.setBackgroundColor(typedValue.data)
            it.fadeDuration = DEFAULT_INT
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
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the view is destroyed so no reference to the old view hierarchy remains.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isValid.observe(viewLifecycleOwner) {
            // Rebuilds the options menu whenever validity flips.
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.saveEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.originalUsername = args.username
        // Only fills in the argument when no value exists yet, so edits made before the fragment
        // was recreated are kept.
        if (viewModel.username.value == null) {
            viewModel.username.value = viewModel.originalUsername
        }

        // Focuses the input and opens the keyboard once the view is attached
        binding?.usernameInput?.post {
            // Binding is re-read when the runnable runs; if the view is already gone it is null
            // and focus is skipped.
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
