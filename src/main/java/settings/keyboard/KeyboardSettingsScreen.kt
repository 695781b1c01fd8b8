/*
 * Shows a single switch row bound to the view model's uiState. A toggle launches a coroutine in
 * viewModelScope, so it outlives this composable. It writes the boolean through the DataStore edit
 * with SetBooleanPreferenceU0 and afterwards sets uiState, which recomposes the switch.
 */
package settings.keyboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.SetBooleanPreferenceU0
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.settings.keyboard.KeyboardSettingsViewModel
import kotlinx.coroutines.launch

/** The keyboard settings route: whether Enter sends a comment (pressEnterToSend). */
@Composable
fun KeyboardSettingsScreen(viewModel: KeyboardSettingsViewModel = hiltViewModel()) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Only the Switch has an onCheckedChange; tapping the headline text does nothing.
        ListItem(
            headlineContent = { Text(text = stringResource(R.string.press_enter_to_send)) },
            trailingContent = {
                Switch(
                    checked = viewModel.uiState.value,
                    onCheckedChange = { checked ->
                        viewModel.viewModelScope.launch {
                            // The choice is stored first; the switch follows once it is saved.
                            @Suppress("UNCHECKED_CAST")
                            viewModel.dataStore.dataStore.edit(SetBooleanPreferenceU0(checked, null) as suspend (MutablePreferences) -> Unit)
                            // If edit throws, this line is not reached and the switch keeps its
                            // old position.
                            viewModel.uiState.value = checked
                        }
                    },
                )
            },
        )
    }
}
