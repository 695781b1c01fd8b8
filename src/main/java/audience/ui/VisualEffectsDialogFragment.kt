/*
 * Bottom sheet that hosts beauty and filter tabs in a pager bound to an activity-scoped
 * VisualEffectsViewModel. onCreateView inflates the data-bound layout. onViewCreated then sizes a
 * bottom spacer from extraHeight, wires the pager, tab titles and page listener, and forwards
 * download-state changes to an error dialog on the parent MatchDescriptionDialog. On dismiss it
 * calls updateVisualEffect on the view model and then the supplied callback.
 */
package audience.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.core.PageFactory
import app.databinding5.VisualEffectsBindingBase
import app.dialog.followmessage.PlainBottomSheetFragment
import app.ui.dpToPx
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel

class VisualEffectsDialogFragment(
    val onDismissCallback: () -> Unit,
    val extraHeight: Int,
) : PlainBottomSheetFragment() {
    /**
     * activityViewModels shares one instance with the activity and its other fragments, so the
     * state outlives this sheet.
     */
    val viewModel: VisualEffectsViewModel by activityViewModels()

    var binding: VisualEffectsBindingBase? = null

    /**
     * From Android Q the bottom system-bar inset of the window is used, and it is 0 if no insets
     * are attached yet. Earlier versions read the platform navigation_bar_height dimension, or 0
     * if it is missing.
     */
    fun navigationBarHeight(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activity = requireActivity()
            val insets =
                ViewCompat.getRootWindowInsets(activity.window.decorView)
                    ?.getInsets(WindowInsetsCompat.Type.systemBars())
            insets?.bottom ?: 0
        } else {
            val resources = requireContext().resources
            val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Fenleno_LiveEffectBottomSheetDialog_NoDim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<VisualEffectsBindingBase>(inflater, R.layout.dialog_visual_effects_transparent, container, false)

        this.binding = binding

        binding?.apply {
            lifecycleOwner = this@VisualEffectsDialogFragment
            setViewModel(this@VisualEffectsDialogFragment.viewModel)
        }

        return this.binding?.root
    }

    override fun onDestroyView() {
        // Clearing the adapter before dropping the binding stops the pager from keeping the
        // adapter beyond this view.
        binding?.pager?.adapter = null

        binding = null

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is updated before super.onDismiss, and the caller's callback runs last.
        viewModel.updateVisualEffect()

        super.onDismiss(dialog)

        onDismissCallback.invoke()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (extraHeight > 0) {
            val layoutParams = binding?.bottomView?.layoutParams

            // Example: if 10dp is 20px, extraHeight is 100 and the bar is 48px, the spacer is 20 +
            // 100 - 24 = 96px, or 120px without a bar. Integer division halves odd bar heights
            // downward.
            if (navigationBarHeight() > 0) {
                layoutParams?.height = 10f.dpToPx(requireContext()) + extraHeight - navigationBarHeight() / 2
            } else {
                layoutParams?.height = 10f.dpToPx(requireContext()) + extraHeight
            }
            binding?.bottomView?.layoutParams = layoutParams
        }

        // Any emitted value shows the error dialog. parentFragment must be a
        // MatchDescriptionDialog, or the cast throws.
        viewModel.downloadState.observe(viewLifecycleOwner) {
            (parentFragment as MatchDescriptionDialog).showVisualEffectsDownloadingErrorDialog()
        }

        binding?.let {
            val tabs =
                listOf(
                    TabItem(R.string.visual_effect_beauty, PageFactory.BEAUTY),
                    TabItem(R.string.visual_effect_filter, PageFactory.FILTER),
                )
            // The child fragment manager and the view lifecycle make the page fragments children
            // of this sheet, tied to its view.
            val viewPagerAdapter = TabPagerAdapter(tabs, childFragmentManager, viewLifecycleOwner.lifecycle)
            it.pager.adapter = viewPagerAdapter
            it.pager.registerOnPageChangeCallback(VisualEffectsPageListener(this))

            // Titles are looked up by pager position in the same tabs list, so its order fixes
            // both pages and labels: beauty is 0 and filter is 1.
            TabLayoutMediator(
                it.tabLayout,
                it.pager,
            ) { tab, position ->
                tab.setText(tabs[position].titleRes)
            }.attach()
        }
    }
}
