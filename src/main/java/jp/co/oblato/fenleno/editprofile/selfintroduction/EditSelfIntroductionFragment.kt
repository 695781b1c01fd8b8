package jp.co.oblato.fenleno.editprofile.selfintroduction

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
import jp.co.oblato.fenleno.databinding.FragmentEditSelfIntroductionBinding
import transition.SharedElementTransition

@AndroidEntryPoint
class EditSelfIntroductionFragment : Hilt_EditSelfIntroductionFragment() {

    /**
     * Nullable because the binding must not outlive the view; onDestroyView clears it.
     */
    private var binding: FragmentEditSelfIntroductionBinding? = null
    private val viewModel: EditSelfIntroductionViewModel by viewModels()
    private val args: EditSelfIntroductionFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = SharedElementTransition().also {
            val typedValue = TypedValue()
            // resolveRefs is true so typedValue.data holds the final colour, not a reference.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_self_introduction, container, false
        )
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the view is destroyed so the fragment keeps no reference to a dead view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selfIntroduction.observe(viewLifecycleOwner) {
            // Rebuilds the options menu on every text change.
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.saveEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.originalSelfIntroduction = args.selfIntroduction
        // Seeds the edited text only when the ViewModel has none, so text typed before a
        // configuration change survives instead of being reset to the argument.
        if (viewModel.selfIntroduction.value == null) {
            viewModel.selfIntroduction.value = viewModel.originalSelfIntroduction
        }

        // Focuses the input and opens the keyboard once the view is attached
        binding?.selfIntroductionInput?.post {
            // Binding is re-read inside the posted runnable; if the view was destroyed first it is
            // null and nothing runs.
            binding?.selfIntroductionInput?.let {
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
