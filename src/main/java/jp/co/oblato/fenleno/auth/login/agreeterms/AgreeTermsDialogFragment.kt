/*
 * Shows the terms-agreement content as a bottom sheet that opens fully expanded and can't be
 * dragged, with its body drawn by Compose. It shares its view model with the host activity and
 * closes when that view model's dismiss event fires. A user cancel also finishes the activity.
 */
package jp.co.oblato.fenleno.auth.login.agreeterms

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import agreeterms.ui.AgreeTermsDialogContentLambda
import agreeterms.ui.HiltFragmentBase

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgreeTermsDialogFragment : HiltFragmentBase() {

    /**
     * Scoped to the host activity, so the instance outlives this sheet and its load in init is not
     * repeated when the sheet is recreated.
     */
    val viewModel: AgreeTermsViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.let { behavior ->
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With collapse skipped and dragging off, the sheet can't be swiped down or left
            // half-open.
            behavior.skipCollapsed = true
            behavior.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle so it is disposed with the view, not
            // kept while the fragment lives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AgreeTermsDialogContentLambda(this@AgreeTermsDialogFragment, 1)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() closes the sheet without calling onCancel, so the activity stays open on this
        // path.
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer<Any> { dismiss() })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel reaches here, and it ends the host activity rather than leaving it behind
        // the closed sheet.
        activity?.finish()
    }

}
