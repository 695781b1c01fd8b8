/*
 * Renders the form for posting a video, with a scrollable body above a fixed Post button. Every
 * shown value comes from one PostLorneMexUiState, and each user action is passed up through a
 * callback instead of changing state here, so edits appear only once the caller supplies a new
 * state. The header pairs a small video player with either the setlist's song and artist or an
 * editable title. Below it come tags, recommended tags, a public switch and a related event row,
 * plus a favorite checkbox when a setlist exists.
 */
package app.lornemex.ui

import android.view.TextureView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.FenlenoTheme
import app.ui.compose.Button
import app.ui.compose.CheckboxListItem
import app.ui.compose.EventDetailItem
import app.ui.compose.ListDivider
import app.ui.compose.SwitchListItem
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R

/**
 * Each callback defaults to doing nothing, so a caller passes only the ones it handles. The
 * suppression covers the casts of tags and recommendedTags to List<String> below.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PostLorneMexContent(
    uiState: PostLorneMexUiState,
    onTagsClick: (List<String>) -> Unit = {},
    onInputChange: (String) -> Unit = {},
    onRecommendedTagClick: (String) -> Unit = {},
    onPublicSettingChange: (Boolean) -> Unit = {},
    onRelatedEventChange: () -> Unit = {},
    onFavoriteChange: (Boolean) -> Unit = {},
    onPostClick: () -> Unit = {},
    onSharePlayer: () -> Unit = {},
    onPlayerStop: () -> Unit = {},
    onTextureViewUpdate: (TextureView, Float) -> Unit = NoOpTextureViewListener
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling body only the height left over in the outer column, so
        // the Post button stays pinned below it and never scrolls away.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The player gets the whole state plus the share, stop and texture callbacks,
                // drawn as an 88dp square beside the title block.
                VideoPlayer(
                    uiState,
                    onSharePlayer,
                    onPlayerStop,
                    onTextureViewUpdate,
                    modifier = Modifier.size(88.dp)
                )
                Column {
                    val setlist = uiState.setlist
                    // Song and artist are shown read-only only when a setlist exists and the state
                    // is not untitled. With a setlist but isUntitled true, the editable title
                    // field is shown instead.
                    if (setlist != null && !uiState.isUntitled) {
                        Text(
                            text = stringResource(R.string.song_title),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = setlist.title,
                            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            text = stringResource(R.string.artist_name),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = setlist.artistName,
                            modifier = Modifier.padding(top = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.title),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // A blank title is not reported as an error
                        val isTitleError = uiState.title.isNotBlank() && !uiState.isTitleValid()
                        // Each keystroke goes straight to onInputChange, and the field shows
                        // uiState.title, so the caller must write the new text back into the
                        // state. The hint is given 1 and 50 as format arguments.
                        TextField(
                            value = uiState.title,
                            onValueChange = onInputChange,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 4.dp),
                            placeholder = stringResource(R.string.hint_text_length, 1, 50),
                            isError = isTitleError,
                            singleLine = true,
                        )
                        // An empty string is shown when there is no error instead of dropping the
                        // Text, so the message line keeps its place in the layout either way.
                        Text(
                            text = if (isTitleError) {
                                stringResource(R.string.input_error_text_length, 1, 50)
                            } else {
                                ""
                            },
                            modifier = Modifier.align(Alignment.End),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            ListDivider()
            // The whole tag row is clickable and hands the current tag list to onTagsClick.
            Tags(
                tags = uiState.tags as List<String>,
                modifier =
                    Modifier
                        .clickable { onTagsClick(uiState.tags as List<String>) }
                        .fillMaxWidth()
            )
            // Recommendations already among the chosen tags are hidden. For example, recommended
            // [a, b, c] with tags [b] shows [a, c].
            RecommendedTags(
                tags = (uiState.recommendedTags as List<String>).filterNot { it in uiState.tags },
                onTagClick = onRecommendedTagClick,
                modifier = Modifier.fillMaxWidth()
            )
            ListDivider()
            // The switch reflects isPublic and reports the new value through
            // onPublicSettingChange.
            SwitchListItem(
                title = stringResource(R.string.public_settings_title),
                checked = uiState.isPublic,
                onChange = onPublicSettingChange,
                modifier = Modifier.fillMaxWidth(),
                subtitle = stringResource(R.string.public_settings_description)
            )
            ListDivider()
            // The row shows eventTitle as its description, and its content shows the setlist title
            // when a setlist exists. Any tap goes to onRelatedEventChange.
            EventDetailItem(
                title = stringResource(id = R.string.related_event),
                placeholder = stringResource(R.string.hint_related_event),
                onClick = onRelatedEventChange,
                description = uiState.eventTitle,
                content = {
                    uiState.setlist?.let { Text(text = it.title) }
                }
            )

            ListDivider()
            // The favorite checkbox and its trailing divider appear only when a setlist exists, so
            // a post without one skips this row entirely.
            uiState.setlist?.let {
                CheckboxListItem(
                    title = stringResource(R.string.favorite_this_song),
                    checked = uiState.addSongToFavorites,
                    onChange = onFavoriteChange,
                    modifier = Modifier.fillMaxWidth()
                )
                ListDivider()
            }
            Text(
                text = stringResource(R.string.upload_movie_description),
                color = FenlenoTheme.colors.tertiary,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(16.dp)
            )
        }
        // The button sits outside the scrolling column and is enabled only when postButtonEnabled
        // is true in the state.
        Button(
            onClick = onPostClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RectangleShape,
            enabled = uiState.postButtonEnabled
        ) {
            Text(text = stringResource(R.string.post))
        }
    }
}
