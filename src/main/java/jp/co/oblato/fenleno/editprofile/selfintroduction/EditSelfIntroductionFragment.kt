/*
 * Lets the user edit a self-introduction text, with the layout data-bound to
 * EditSelfIntroductionViewModel. On view creation the view model's editable text is seeded from
 * the navigation argument unless it already holds a value, and the input is focused with the
 * keyboard shown. Text changes rebuild the activity's options menu. The navigate and save events
 * each go to an EditSelfIntroductionCallback built with this fragment and a distinct integer code.
 * The binding exists only between onCreateView and onDestroyView, so every access to it is
 * null-safe.
 */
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
import jp.co.oblato.fenleno.R
import androidx.lifecycle.Observer
import app.binding.EditSelfIntroductionBinding
import app.editprofile.selfintroduction.EditSelfIntroductionArgs
import app.editprofile.selfintroduction.EditSelfIntroductionCallback
import app.editprofile.selfintroduction.Hilt_EditSelfIntroductionFragment
import com.google.android.material.transition.MaterialContainerTransform

class EditSelfIntroductionFragment : Hilt_EditSelfIntroductionFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while it
     * lives on without one, for example on the back stack.
     */
    var binding: EditSelfIntroductionBinding? = null
    val viewModel: EditSelfIntroductionViewModel by viewModels()
    private val args: EditSelfIntroductionArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared-element container takes the theme's window background as its colour, so the
        // morphing container matches the screen behind it.
        sharedElementEnterTransition = MaterialContainerTransform().also {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                android.R.attr.windowBackground,
                typedValue,
                true
            )
            it.setAllContainerColors(typedValue.data)
            // A colour int of 0 is fully transparent, so no scrim dims the transition.
            it.scrimColor = DEFAULT_INT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_self_introduction, container, false
        )
        // This lets LiveData expressions in the layout update only while the view is alive.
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
        // Rebuilds the options menu on every text change.
        viewModel.selfIntroduction.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
        // A save reports success to the edit-profile screen and leaves; a failure shows a toast.
        viewModel.navigateEvent.observe(viewLifecycleOwner, Observer(EditSelfIntroductionCallback(this, 1)))
        viewModel.saveEvent.observe(viewLifecycleOwner, Observer(EditSelfIntroductionCallback(this, 2)))

        // The null check keeps an edit the view model still holds when the view is recreated,
        // instead of resetting it to the argument.
        viewModel.originalSelfIntroduction = args.selfIntroduction
        if (viewModel.selfIntroduction.value == null) {
            viewModel.selfIntroduction.value = viewModel.originalSelfIntroduction
        }

        // Focuses the input and opens the keyboard once the view is attached
        binding?.selfIntroductionInput?.post {
            // Binding is read again inside the posted block: if the view was destroyed first it is
            // null, and nothing happens.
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
