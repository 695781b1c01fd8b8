/*
 * Gives the Java AllowLiveMatchTypesUiState a named-argument copy, each argument defaulting to the
 * current field, and a screen that hands the types, the selection and the callback to
 * AllowLiveMatchTypeRow with 16dp of horizontal padding.
 */
package app.live.match

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.startlive.AllowLiveMatchTypeRowKt
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LoadState

/**
 * types stays untyped as in the state, so readers cast each element to AllowLiveMatchType, as
 * LiveMatchTypeRow does.
 */
fun AllowLiveMatchTypesUiState.copy(
    loadState: LoadState = this.loadState,
    types: List<*> = this.types,
    selectedType: AllowLiveMatchType? = this.selectedType,
    error: Throwable? = this.error,
) = AllowLiveMatchTypesUiState(loadState, types, selectedType, error)

/** The match types to choose from, the selected one marked. */
@Composable
fun AllowLiveMatchTypesScreen(
    modifier: Modifier = Modifier,
    types: List<*>,
    selectedType: AllowLiveMatchType?,
    onTypeSelected: (AllowLiveMatchType) -> Unit,
) = AllowLiveMatchTypeRowKt.AllowLiveMatchTypeRow(
    types, selectedType, onTypeSelected, modifier, PaddingValues(horizontal = 16.dp, vertical = 0.dp), currentComposer, 0, 0
)
