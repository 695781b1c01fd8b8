/*
 * Draws the video quality setting as one list item that shows the current quality, plus a
 * selection dialog whenever the state holds a dialog. Clicking the item calls showDialog. Picking
 * a quality saves it and closes the dialog, while dismissing only clears the dialog.
 */
package videoquality

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.ItemsAlertDialog
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.VideoQuality
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoQualitySettingsScreen(model: VideoQualitySettingsViewModel = hiltViewModel()) {
  // Reading the state through the delegate makes the screen recompose whenever the view model
  // replaces the state.
  val state by model.state

  // Every enum value is offered in declaration order, and the saved quality is marked as selected.
  state.dialog?.let { dialog ->
    ItemsAlertDialog(
      items = VideoQuality.values().toList(),
      labelResId = VideoQualityLabelMapper,
      onSelected = VideoQualityChangedAdapter(model),
      onDismiss = DismissDialogAdapter(model),
      title = stringResource(R.string.video_quality_settings),
      selected = state.quality
    )
  }

  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top
  ) {
    ListItem(
      headlineContent = { Text(text = stringResource(R.string.video_quality_settings)) },
      modifier = Modifier.clickable(onClick = model::showDialog),
      supportingContent = { Text(text = stringResource(state.quality.labelResId)) }
    )
  }
}
