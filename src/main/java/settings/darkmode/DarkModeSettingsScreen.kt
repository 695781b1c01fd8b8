/*
 * Shows a dark mode setting row that opens a choice dialog, and the chosen mode is saved, shown
 * and applied. The darkModeDialog field of the UI state acts as the open flag: non-null shows the
 * dialog, and null hides it. Every change writes a copy of the UI state back into
 * viewModel.uiState.
 */
package settings.darkmode

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.ItemsAlertDialog
import jp.co.oblato.fenleno.R
import app.preferences.PreferencesRepository.Companion.darkModeKey
import jp.co.oblato.fenleno.data.entity.DarkMode
import jp.co.oblato.fenleno.settings.darkmode.DarkModeSettingsViewModel
import kotlinx.coroutines.launch

@Composable
fun DarkModeSettingsScreen(viewModel: DarkModeSettingsViewModel = hiltViewModel()) {
    // Both the dialog and the row below read from this one snapshot.
    val uiState = viewModel.uiState.value

    uiState.darkModeDialog?.let {
        ItemsAlertDialog(
            items = DarkMode.values().toList(),
            labelResId = { it.labelResId },
            selected = uiState.darkMode,
            onSelected = { mode ->
                viewModel.viewModelScope.launch {
                    // The save runs first, so the UI state and night mode change only after the
                    // edit completes. If the edit throws, the dialog stays open and nothing else
                    // changes.
                    viewModel.preferencesRepository.dataStore.edit({ it[darkModeKey] = mode.value })
                    viewModel.uiState.value = viewModel.uiState.value.copy(darkMode = mode, darkModeDialog = null)
                    // The same integer is both stored and passed here as the app-wide default
                    // night mode.
                    AppCompatDelegate.setDefaultNightMode(mode.value)
                }
            },
            onDismiss = {
                viewModel.uiState.value = viewModel.uiState.value.copy(darkModeDialog = null)
            },
            title = stringResource(R.string.dark_mode),
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        ListItem(
            modifier = Modifier.clickable {
                // Unit only marks the dialog as open, since any non-null value shows it.
                viewModel.uiState.value = viewModel.uiState.value.copy(darkModeDialog = Unit)
            },
            headlineContent = { Text(text = stringResource(R.string.dark_mode)) },
            supportingContent = { Text(text = stringResource(uiState.darkMode.labelResId)) },
        )
    }
}
