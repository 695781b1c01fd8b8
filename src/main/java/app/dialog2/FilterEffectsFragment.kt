/*
 * Lists every MakeupFilter horizontally and drives the list from the activity-scoped view model's
 * LiveData: selection, load state, download progress and messages each have an observer tied to
 * the view lifecycle. The list data is first set when one of these observers fires, since nothing
 * here calls setData directly. Clicks go to FilterEffectUpdateListener, which starts loading the
 * chosen filter.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding5.EpoxyListBindingBase
import app.live.broadcaster.SwitchLambda
import app.sing.MakeupFilter
import app.userlist.DelegatingObserver
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.sing.dialog.FilterEffectListController
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel

/**
 * フィルタ選択のフラグメントです。
 */
class FilterEffectsFragment : Fragment() {

    internal var binding: EpoxyListBindingBase? = null

    internal val viewModel by activityViewModels<VisualEffectsViewModel>()

    internal val effectListController = FilterEffectListController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_effects,
                container,
                false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.listView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val effects = enumValues<MakeupFilter>().toList()

        // A selection change moves the highlight and scrolls the list to it.
        viewModel.selectedFilterEffect.observe(viewLifecycleOwner, DelegatingObserver<Any?>(FilterEffectSelectionListener(this,effects)))

        // Kind 0 shows whether loading is under way, and kind 1 shows the download progress.
        viewModel.loadState.observe(viewLifecycleOwner, DelegatingObserver<Any?>(FilterEffectUpdateListener(this,effects,0)))
        viewModel.downloadProgress.observe(viewLifecycleOwner, DelegatingObserver<Any?>(FilterEffectUpdateListener(this,effects,1)))
        viewModel.messageEvent.observe(
                viewLifecycleOwner,
                DelegatingObserver<Any?> { SwitchLambda(this, 24)(it) }
        )

        // A click only starts a load; the highlight moves when selectedFilterEffect is observed to
        // change, not here.
        effectListController.clickListener = FilterEffectUpdateListener(this,effects,2)

        binding?.listView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.listView?.setController(effectListController)
    }
}
