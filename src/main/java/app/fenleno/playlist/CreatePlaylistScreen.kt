/*
 * Draws the create-playlist form from a CreatePlaylistUiState and reports edits through callbacks,
 * each of which defaults to a no-op object. A column holds the title field, the description field
 * (each followed by its error text) and a public checkbox. A full-width create button is aligned
 * to the bottom of the enclosing Box and drawn after the column, so it sits over the column's
 * lower edge. The composable keeps no state of its own, so the caller must write each callback's
 * value back into uiState for the fields to show it.
 */
package app.fenleno.playlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.ui.compose.Button
import app.ui.compose.CheckboxItem
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState

@Composable
fun CreatePlaylistScreen(
    uiState: CreatePlaylistUiState,
    onTitleChange: (String) -> Unit = DefaultOnTitleChange,
    onDescriptionChange: (String) -> Unit = DefaultOnDescriptionChange,
    onPublicChange: (Boolean) -> Unit = DefaultOnPublicChange,
    onCreateClick: () -> Unit = DefaultOnCreateClick,
) {
    // The Box lets the button be placed at the bottom regardless of how tall the column's content
    // is.
    Box {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Text(
                stringResource(R.string.playlist_title),
                style = MaterialTheme.typography.titleMedium,
                color = AppUtils.themeColors().primary,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            TextField(
                value = uiState.title,
                onValueChange = onTitleChange,
                isError = !uiState.titleError.isNullOrBlank(),
                placeholder = stringResource(R.string.hint_text_length, 3, 50),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Always composed, with an empty string when there is no error.
            Text(
                uiState.titleError ?: "",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier
                    .fillMaxWidth()

            )

            Text(
                stringResource(R.string.playlist_description),
                style = MaterialTheme.typography.titleMedium,
                color = AppUtils.themeColors().primary,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            TextField(
                value = uiState.description ?: "",
                onValueChange = onDescriptionChange,
                isError = !uiState.descriptionError.isNullOrBlank(),
                placeholder = stringResource(R.string.hint_text_length, 1, 50),
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                uiState.descriptionError ?: "",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier
                    .fillMaxWidth()
            )

            CheckboxItem(
                stringResource(R.string.playlist_public),
                uiState.isPublic,
                onPublicChange,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            )
        }
        Button(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(48.dp),
            onClick = onCreateClick,
            enabled = uiState.isTitleValid && uiState.loadState != LoadState.LOADING,
            shape = RectangleShape
        ) {
            Text(text = stringResource(R.string.playlist_create))
        }
    }
}
