/*
 * Shows the tag from the view model's UI state inside a formatted string resource on one line,
 * ending with an ellipsis when too long.
 */
package app.tagdetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel

@Composable
internal fun TagTitleText(viewModel: TagDetailViewModel) {
    Text(
        text = stringResource(
            id = R.string.format_tag,
            viewModel.uiState.tagContent
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
