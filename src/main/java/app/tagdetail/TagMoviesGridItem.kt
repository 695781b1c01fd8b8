package app.tagdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Grid item content showing the tag header across the full width
internal fun tagMoviesGridHeader(state: TagDetailUiState): @Composable LazyGridItemScope.() -> Unit = {
    Header(
        state,
        modifier = Modifier.fillMaxWidth()
    )
}
