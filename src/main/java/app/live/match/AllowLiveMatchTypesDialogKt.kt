/*
 * Draws the match-type picker and links its callbacks to the view models. showScreen reads the
 * match-types view model's uiState and turns any pending error into a toast. It then hands the
 * state to showDialog along with two callbacks: a retry that reloads the types, and a selection
 * handler that also passes the live view model. showDialog draws a rounded, translucent black
 * panel with a title and a description. Below them, LoadStatePlaceholder picks what to show from
 * the load state and shows the type list once that state allows it.
 */
package app.live.match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.themeColors
import app.ui.compose.LoadStatePlaceholder
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel

@Composable
fun showScreen(
    liveViewModel: jp.co.oblato.fenleno.live.LiveViewModel,
    matchTypesViewModel: AllowLiveMatchTypesViewModel,
) {
    val uiState = matchTypesViewModel.uiState

    // The error is cleared in the view model before the toast is shown, so the next pass through
    // this function sees null and does not show the same error again.
    uiState.error?.let {
        // reset
        matchTypesViewModel.uiState = uiState.copy(error = null)

        val context = LocalContext.current
        showErrorToast(context = context, throwable = it)
    }

    showDialog(
        state = uiState,
        onDismiss = matchTypesViewModel::loadTypes,
        onTypeSelected = { type -> matchTypesViewModel.onTypeSelected(liveViewModel, type) }
    )
}

@Composable
fun showDialog(
    state: AllowLiveMatchTypesUiState,
    onDismiss: () -> Unit = {},
    onTypeSelected: (AllowLiveMatchType) -> Unit = {},
) {
    // Black at 0.8 alpha lets the content behind the transparent dialog theme show through
    // faintly.
    Surface(
        shape = RoundedCornerShape(4.dp), color = Color.Black.copy(alpha = 0.8f)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            //标题
            Text(
                text = stringResource(R.string.allow_live_match_type),
                modifier = Modifier.padding(
                    horizontal = 16.dp, vertical = 0.dp
                ),
                color = themeColors().primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )

            //说明
            Text(
                text = stringResource(R.string.allow_live_match_type_description),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                color = themeColors().secondary,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal)
            )

            // The minimum height of 72dp keeps this area from collapsing while it is loading,
            // failed or empty.
            LoadStatePlaceholder(
                loadState = state.loadState, onRetryButtonClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 72.dp)
            ) {
                // The list receives selectedType from the state, so the highlighted item follows
                // whatever the view model last stored.
                AllowLiveMatchTypesScreen(
                    modifier = Modifier.fillMaxWidth(),
                    types = state.types,
                    selectedType = state.selectedType,
                    onTypeSelected = onTypeSelected
                )
            }
        }
    }
}
