/*
 * Shows every BeautyLevel in a horizontal Epoxy list and keeps the highlighted item in step with
 * the activity-scoped view model's selectedBeautyEffect. A click writes the chosen level to the
 * view model through BeautyEffectSelectionListener, and the observer then moves the highlight, so
 * a selection always travels through the view model before it shows.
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
import app.sing.BeautyLevel
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.sing.dialog.BeautyEffectListController
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel

/**
 * 美顔フィルタ選択のフラグメントです。
 *
 */
class BeautyEffectsFragment : Fragment() {

    private var binding: EpoxyListBindingBase? = null

    internal val viewModel by activityViewModels<VisualEffectsViewModel>()

    internal val effectListController = BeautyEffectListController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_effects,
                container,
                false
            )
        return binding?.root
    }

    override fun onDestroyView() {
        // Drops the controller's hold on the listener, which refers back to this fragment, before
        // the view goes away.
        effectListController.clickListener = null
        binding?.listView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Position in this list follows enum order, which is the index a click reports.
        val effects = enumValues<BeautyLevel>().toList()

        viewModel.selectedBeautyEffect.observe(viewLifecycleOwner) { effect ->
            effectListController.selectedIndex = effects.indexOf(effect)
            effectListController.setData(effects)
        }

        effectListController.clickListener = BeautyEffectSelectionListener(this,effects,1)
        // Sets the highlight before the first setData; a null selection gives an index of -1.
        effectListController.selectedIndex = effects.indexOf(viewModel.selectedBeautyEffect.value)
        effectListController.setData(effects)

        binding?.listView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.listView?.setController(effectListController)
    }
}
