/*
 * Renders the privacy settings page as one scrolling column of four sections, each a heading, a
 * DescriptionText explanation and a switch between dividers. Switch positions are read from the
 * view model's uiState, and each switch hands its change to a PrivacyToggleReference whose index
 * picks which setting to update. A pending error in uiState is shown once as a toast and then
 * cleared from the state.
 */
package settings.privacy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.SettingsSection
import app.theme.LocalThemeColors
import app.ui.compose.ListDivider
import app.ui.compose.SwitchListItem
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel

/**
 * Caption under a section heading; the 16dp padding is chained after the caller's modifier, so it
 * adds to any padding the caller sets rather than replacing it.
 */
@Composable
fun DescriptionText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .padding(16.dp),
        color = LocalThemeColors.current.tertiary,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
fun PrivacySettingsScreen(viewModel: PrivacySettingsViewModel = hiltViewModel()) {
    // A local copy is kept so the error can still be passed to the toast after the field is
    // cleared below.
    val uiState = viewModel.uiState.value
    if (uiState.error != null) {
        // Clearing before showing means the next composition sees error as null, so the same error
        // is toasted only once.
        viewModel.uiState.value = uiState.copy(error = null)
        LocalContext.current.showErrorToast(uiState.error)
    }
    // Vertical scrolling keeps all four sections reachable when they are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsSection(stringResource(R.string.export_movie_settings))
        DescriptionText(stringResource(R.string.allow_export_movie_description))
        ListDivider()
        // Index 0 selects the export-movie branch in PrivacyToggleReference; the indexes here must
        // stay in step with that when.
        SwitchListItem(
            title = stringResource(R.string.allow_export_movie),
            checked = uiState.allowExportMovie,
            onChange = PrivacyToggleReference(viewModel = viewModel, index = 0),
            modifier = Modifier.fillMaxSize(),
        )
        ListDivider()
        SettingsSection(stringResource(R.string.allow_live_with_movie_settings))
        DescriptionText(stringResource(R.string.allow_live_with_movie_description))
        ListDivider()
        SwitchListItem(
            title = stringResource(R.string.allow_live_with_movie),
            checked = uiState.allowLiveWithMovie,
            onChange = PrivacyToggleReference(viewModel = viewModel, index = 1),
            modifier = Modifier.fillMaxSize(),
        )
        ListDivider()
        SettingsSection(stringResource(R.string.follow_settings))
        DescriptionText(stringResource(R.string.requires_message_to_follow_description))
        ListDivider()
        // Index 2 maps to the message-required-to-follow update.
        SwitchListItem(
            title = stringResource(R.string.requires_message_to_follow),
            checked = uiState.requiresMessageToFollow,
            onChange = PrivacyToggleReference(viewModel = viewModel, index = 2),
            modifier = Modifier.fillMaxSize(),
        )
        ListDivider()
        SettingsSection(stringResource(R.string.presence_settings))
        DescriptionText(stringResource(R.string.is_presence_private_description))
        ListDivider()
        // Index 3 is not matched explicitly and reaches the else branch, which updates presence
        // privacy.
        SwitchListItem(
            title = stringResource(R.string.is_presence_private),
            checked = uiState.isPresencePrivate,
            onChange = PrivacyToggleReference(viewModel = viewModel, index = 3),
            modifier = Modifier.fillMaxSize(),
        )
        ListDivider()
    }
}
