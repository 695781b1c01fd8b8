/*
 * Shows a badge list as an Epoxy list drawn by the view model's list controller. onCreateView
 * inflates a shared list layout and keeps the recycler in a field, onViewCreated configures it,
 * and onDestroyView releases it. Badges are loaded only after the controller is attached, and each
 * view model event is used as a navigation target.
 */
package jp.co.oblato.fenleno.editprofile.editbadge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavDirections
import app.badges.Hilt_EditBadgesFragment
import app.badges.EditBadgesScrollListener
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.oblato.fenleno.R
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.binding2.ViewExtensions

class EditBadgesFragment : Hilt_EditBadgesFragment() {

    companion object {
        const val defaultIndex = 0
    }

    val viewModel: EditBadgesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared X-axis slide moves forward on enter and backward on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return (View.inflate(requireActivity(), R.layout.common_list, null) as EpoxyRecyclerView).also {
            // Makes transitions move the whole list as one unit instead of animating each row.
            it.setTransitionGroup(true)
            recyclerView = it
        }
    }

    override fun onDestroyView() {
        recyclerView?.setAdapter(null)
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * バッジ一覧を ViewModel からロードする。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event is cast to NavDirections before it is passed to the NavController.
        viewModel.events.observe(viewLifecycleOwner) { findNavController().navigate(it as NavDirections) }

        recyclerView?.run {
            itemAnimator = null
            ViewExtensions.addDivider(this, ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
            // The controller is attached before loadBadges runs, so the loaded data has a list to
            // draw into.
            setController(viewModel.listController)
            addOnScrollListener(EditBadgesScrollListener(this@EditBadgesFragment))
        }
        viewModel.loadBadges()
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var recyclerView: EpoxyRecyclerView? = null
}
