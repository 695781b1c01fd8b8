/*
 * Fragment that renders group search in Compose and shares its view models with its parent
 * fragment; on each start it launches a status update for any pending index stored on
 * GroupsViewModel.
 */
package app.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import kotlinx.coroutines.launch
import movie.ui.ErrorHandler

class SearchGroupsFragment : BaseHiltFragment() {

    /**
     * Scoped to the parent fragment, so sibling fragments under that parent get the same instance;
     * requireParentFragment throws if there is none.
     */
    val groupsViewModel: GroupsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val legacySearchViewModel: LegacySearchViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, not the fragment's, so it is
            // rebuilt when the view is recreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                GroupsFragmentContent(this@SearchGroupsFragment)
            }
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        val viewModel = groupsViewModel
        val resetIndex = viewModel.pendingIndex
        // A pending index is handled only once: it is cleared before the update starts.
        if (resetIndex != null) {
            viewModel.pendingIndex = null
            // Running in viewModelScope keeps the update going if the fragment stops.
            viewModel.viewModelScope.launch(ErrorHandler(8)) { GroupStatusUpdater(viewModel, resetIndex)() }
        }
    }
}
