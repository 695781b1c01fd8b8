/*
 * Hosts a Compose screen inside a fragment: onCreateView returns a ComposeView whose content is a
 * themed Scaffold with a gradient app bar and an EventsList. The list's state comes from
 * ElreRioViewModel.currentState(), and its refresh, scroll-to-end and load-more callbacks go
 * straight to view model methods. Tapping an event leaves the screen through a deep link instead
 * of local navigation.
 */
package app.elrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.ui.compose.GradientAppBar
import app.events2.EventsList
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.home.event.elrerio.ElreRioViewModel
import app.theme.FenlenoTheme
import app.ui.UrlOpener

class ElreRioFragment : HiltBaseFragment() {

    private val viewModel: ElreRioViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle rather than the fragment's, so it is
            // torn down in step with the view when the fragment stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                FenlenoTheme {
                    Scaffold(
                        topBar = {
                            GradientAppBar(
                            title = stringResource(id = R.string.ended_events),
                            onNavigationClick = { requireActivity().onBackPressedDispatcher.onBackPressed() })
                    },
                    content = { paddingValues ->
                        EventsList(
                            modifier = Modifier.padding(paddingValues),
                            uiState = viewModel.currentState(),
                            onRefresh = viewModel::reloadEvents,
                            onScrollToEnd = viewModel::onScrollToEnd,
                            onLoadMore = viewModel::loadElreRio,
                            onEventClick = ::onEventClick
                        )
                    })
                }
            }
        }
    }

    private fun onEventClick(eventId: Int) {
        UrlOpener.openUrl(requireContext(), "fenleno://events/$eventId", null)
    }
}
