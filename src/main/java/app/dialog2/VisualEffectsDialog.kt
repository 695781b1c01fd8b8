/*
 * Shows a bottom sheet with beauty and filter pages in a ViewPager2 linked to a tab row, bound to
 * the activity-scoped VisualEffectsViewModel. Pages and tabs are built in onViewCreated once the
 * binding exists, and they are torn down in onDestroyView. Dismissing the sheet calls
 * updateVisualEffect on the view model.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.core.PageFactory
import app.databinding5.VisualEffectsBinding
import app.dialog.followmessage.PlainBottomSheetFragment
import app.live.broadcaster.SwitchLambda
import app.userlist.DelegatingObserver
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import ml.model.ListItemBinder

class VisualEffectsDialog : PlainBottomSheetFragment() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    var binding: VisualEffectsBinding? = null
    val viewModel: VisualEffectsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate<VisualEffectsBinding>(inflater, R.layout.dialog_visual_effects, container, false)
                .apply {
                    lifecycleOwner = this@VisualEffectsDialog
                    setViewModel(this@VisualEffectsDialog.viewModel)
                }
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaches the adapter first, so the pager no longer references it before the binding is
        // dropped.
        binding?.viewPager?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.updateVisualEffect()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a duplicate.
        viewModel.downloadState.observe(viewLifecycleOwner, DelegatingObserver<Any?> { SwitchLambda(this, 25)(it) })
        binding?.run {
            val pages = listOf(
                PageEntry(R.string.visual_effect_beauty, PageFactory.BEAUTY),
                PageEntry(R.string.visual_effect_filter, PageFactory.FILTER)
            )
            // Is given childFragmentManager and the view's lifecycle, which ties its pages to this
            // sheet's view.
            val adapter = PagerFragmentAdapter(pages, childFragmentManager, viewLifecycleOwner.lifecycle)
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(VisualEffectsPageListener(this@VisualEffectsDialog))
            // Must come after the adapter is set, because TabLayoutMediator.attach throws when the
            // pager has no adapter.
            TabLayoutMediator(tabLayout, viewPager, ListItemBinder(pages, 1)).attach()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Fenleno_BottomSheetDialog_Dark_Transparent_NoDim
    }
}
