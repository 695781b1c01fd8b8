/*
 * Shows the live segments grid at full size from the fragment's view model, sending item clicks to
 * OnLiveClickAdapter.
 */
package app.live

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LiveSegmentsContent(val fragment: LiveFragment) {
    @Composable
    operator fun invoke() {
        LiveSegmentsGrid(viewModel = fragment.liveSegmentsViewModel, onLiveClick = OnLiveClickAdapter(fragment), modifier = Modifier.fillMaxSize())
    }
}
