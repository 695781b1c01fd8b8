/*
 * Shows the tag list in an Epoxy recycler view, where each load-state change hands the controller
 * the tags, the state, selectedIndex and whether a further page exists. Scrolling near the end
 * asks the view model to search again, and errors from navigationEvent show a toast. The first
 * load runs only when the list is empty, so a recreated view reuses the tags the view model still
 * holds.
 */
package search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ui.binding2.ViewExtensions
import app.ui.showErrorToast
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.tag.TagListController
import jp.co.oblato.fenleno.search.tag.TagsViewModel
import touch.SpaceTouchListener

class TagSearchFragment : HiltBaseFragment() {
    val tagsViewModel: TagsViewModel by viewModels()
    /**
     * Shared with the parent fragment; requireParentFragment throws if this fragment has no
     * parent.
     */
    val searchViewModel: LegacySearchViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var recyclerView: EpoxyRecyclerView? = null
    private val tagController = TagListController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = View.inflate(this.requireActivity(), R.layout.common_list, null)
        v as EpoxyRecyclerView
        this.recyclerView = v
        return v
    }

    override fun onDestroyView() {
        // The controller is a fragment field that outlives the view, so the listener and adapter
        // are detached before the view reference is dropped.
        this.tagController.setListener(null)
        val it = this.recyclerView
        if (it != null) {
            it.setAdapter(null)
        }
        this.recyclerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.tagController.setListener(SearchTagListenerImpl(this))
        val it = this.recyclerView
        if (it != null) {
            it.setItemAnimator(null)
            val divider = ContextCompat.getDrawable(this.requireActivity(), R.drawable.divider)
            ViewExtensions.addDivider(it, divider!!)
            it.setTransitionGroup(true)
            it.setController(this.tagController)
            it.addOnScrollListener(TagScrollListener(this))
            it.setOnTouchListener(SpaceTouchListener(this))
        }

        // Each state change re-submits the whole list; pendingQuery != null tells the controller
        // whether more pages can load.
        this.tagsViewModel.loadState.observe(this.viewLifecycleOwner) { state ->
            this.tagController.setData(this.tagsViewModel.tags, state, this.tagsViewModel.selectedIndex, this.tagsViewModel.pendingQuery != null)
        }

        this.tagsViewModel.navigationEvent.observe(this.viewLifecycleOwner) { error: Throwable ->
            val activity = this.activity
            if (activity != null) {
                activity.showErrorToast(error)
            }
        }

        val viewModel = this.tagsViewModel
        if (viewModel.tags.isEmpty()) {
            viewModel.fetchTags(false)
        }
    }
}
