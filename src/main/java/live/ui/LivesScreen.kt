/*
 * Builds the lives screen: a scaffold whose top bar shows a title and a back button, with the
 * lives grid filling the body. The bar's pinned scroll behavior is linked to content scrolling
 * through nestedScroll, so scrolling in the grid reaches the bar. Back presses and live taps are
 * passed straight through to the caller's handlers.
 */
package live.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import jp.co.oblato.fenleno.home.live.LivesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LivesScreen(
    titleRes: Int,
    viewModel: LivesViewModel, title: String? = null,
    onBackButtonClick: () -> Unit,
    onLiveClick: (LiveUiModel) -> Unit,
) {
    // A pinned bar never scrolls off screen; scrolling content only changes how it looks.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The padding the scaffold hands to its content is applied to the grid, so the grid starts
    // below the top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                modifier = Modifier,
                title = { TitleText(title, titleRes) },
                navigationIcon = {
                    IconButton(onClick = onBackButtonClick) {
                        // contentDescription is null, so the icon has no spoken label of its own.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        LivesGrid(
            viewModel, onLiveClick, modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        )
    }
}
