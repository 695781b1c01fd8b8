/*
 * Column for the public settings section that always shows the settings description. It adds a
 * processing notice in the theme's primary color while uiState reports that publishing is in
 * progress.
 */
package moviedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

class PublicSettingsContent(
    val uiState: MovieDetailUiState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arrangement.Top stacks the texts from the top with no extra spacing.
        val verticalArrangement = Arrangement.Top
        Column(verticalArrangement = verticalArrangement) {
            Text(text = stringResource(R.string.public_settings_description))
            if (uiState.isPublishProcessing) {
                val description = stringResource(R.string.publish_processing_description)
                Text(description, color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
