/*
 * Grid item content drawing a full-width Header for one SectionDetailUiState; the state is fixed
 * when constructed, so showing a newer state needs a new instance.
 */
package app.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class UiStateGridItemLambda(
    private val uiState: SectionDetailUiState,
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Header(
            uiState = uiState,
            modifier =
                Modifier.fillMaxWidth()
        )
    }
}
