/*
 * Hosts the events list in Compose inside a Hilt-injected fragment. The list's callbacks are wired
 * to numbered action objects, which either call the fragment-scoped view model or navigate from
 * the fragment.
 */
package app.events2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.theme.FenlenoTheme
import dagger.hilt.android.AndroidEntryPoint
import jp.co.oblato.fenleno.home.event.EventsViewModel

@AndroidEntryPoint
class EventsFragment : Hilt_EventsFragment() {

    private val viewModel: EventsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing when the view lifecycle is destroyed releases the composition with the
            // view rather than with the fragment, which can outlive its views on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                FenlenoTheme {
                    // Kinds 0, 1 and 2 act on the view model; kind 3 falls through to the
                    // ended-events navigation.
                    EventsList(
                        uiState = viewModel.currentState(),
                        onRefresh = EventsActionRef(viewModel, 0),
                        onScrollToEnd = EventsActionRef(viewModel, 1),
                        onLoadMore = EventsActionRef(viewModel, 2),
                        onEventClick = EventClickRef(this@EventsFragment),
                        onEndedClick = EventsActionRef(this@EventsFragment, 3)
                    )
                }
            }
        }
    }
}
