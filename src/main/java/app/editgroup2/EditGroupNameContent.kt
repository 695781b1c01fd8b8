/*
 * Lays out the group-name edit form, with a scrolling label, a single-line field and an optional
 * error message above a full-width button at the bottom. It keeps no state of its own. Every value
 * is read from EditGroupNameUiState, and every edit or press goes out through the two callbacks,
 * so the field changes only when the caller feeds new state back in.
 */
package app.editgroup2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Button
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme

@Composable
internal fun EditGroupNameContent(
    uiState: EditGroupNameUiState,
    onNameChange: (name: String) -> Unit,
    onUpdate: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this scrolling part all the height the button leaves, so the button
        // stays pinned at the bottom.
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .weight(weight = 1f)
                .padding(all = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.group_name),
                modifier = Modifier.padding(bottom = 8.dp),
                color = FenlenoTheme.colors.tertiary,
                style = MaterialTheme.typography.labelMedium
            )
            // A null name shows as an empty field.
            TextField(
                value = uiState.name.orEmpty(),
                onValueChange = onNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                placeholder = stringResource(R.string.hint_text_length, 1, 15),
                isError = !uiState.isNameValid,
                singleLine = true
            )
            // The bounds 1 and 15 are passed both to the placeholder and to this message, so they
            // must be changed together.
            if (!uiState.isNameValid) {
                Text(
                    text = stringResource(R.string.input_error_text_length, 1, 15),
                    modifier = Modifier.align(alignment = Alignment.End),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // Enablement follows only updateButtonEnabled, not isNameValid.
        Button(
            onClick = onUpdate,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = uiState.updateButtonEnabled,
            shape = RectangleShape
        ) {
            Text(
                text = stringResource(R.string.change),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
