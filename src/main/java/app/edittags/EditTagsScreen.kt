/*
 * Renders a tag-editing screen backed by a Hilt-provided EditTagsViewModel and reports finished
 * tag lists to the caller. EditTagsScreen reads the model's tagState and handles its one-shot
 * fields. It then passes the state and the model's methods into EditTagsContent, which only draws
 * and forwards user events. Typing goes to onTextChanged, tapping a suggestion goes to addTag, and
 * the bottom button goes to onSubmit. The model answers by replacing tagState, which recomposes
 * the screen.
 */
package app.edittags

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.Button as ActionButton
import app.text.TagsVisualTransformation
import app.theme.themeColors as appColors
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.edittags.EditTagsViewModel

@Composable
fun EditTagsScreen(onTagsUpdate: (tags: List<String>) -> Unit, modifier: Modifier = Modifier) {
    // hiltViewModel returns the model scoped to the nearest ViewModelStoreOwner, so the same
    // instance survives recomposition.
    val model = hiltViewModel<EditTagsViewModel>()
    val state = model.tagState
    // updatedTags and error act as one-shot events: each is cleared in tagState before it is acted
    // on, so the next recomposition does not fire the callback or toast again.
    run {
        state.updatedTags?.let {
            model.tagState = state.copy(updatedTags = null)
            onTagsUpdate(it)
        }
        state.error?.let {
            // This copies from model.tagState rather than state so that, when both fields were
            // set, the updatedTags clear made just above is kept instead of overwritten.
            model.tagState = model.tagState.copy(error = null)
            showErrorToast(LocalContext.current, it)
        }
    }

    // Passing method references keeps EditTagsContent independent of the model, so it can be drawn
    // from a plain state with its default no-op callbacks.
    EditTagsContent(
        state = state,
        modifier = modifier,
        onTextChanged = model::onTextChanged,
        onTagSelected = model::addTag,
        onTagAction = model::searchTags,
        onSubmit = TagActionRef(model, TagActionRef.ActionType.UPDATE_BUTTON_CLICK),
    )
}

@Composable
fun EditTagsContent(
    state: EditTagsUiState,
    modifier: Modifier = Modifier,
    onTextChanged: (value: TextFieldValue) -> Unit = {},
    onTagSelected: (tag: String) -> Unit = {},
    onTagAction: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    Column(modifier) {
        // weight(1f) makes this column fill all height left after the button, which keeps the
        // button pinned at the bottom.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // remember keeps one FocusRequester across recompositions, because the modifier and
            // the focus effect below must share the same instance.
            val requester = remember { FocusRequester() }
            TextField(
                value = state.textFieldValue,
                onValueChange = onTextChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 96.dp)
                    .focusRequester(requester),
                placeholder = {
                    Text(text = stringResource(R.string.edit_tags_placeholder))
                },
                visualTransformation = TagsVisualTransformation(),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = appColors().secondary,
                    unfocusedPlaceholderColor = appColors().secondary,
                ),
            )

            // Keyed on Unit, this runs once when the content enters composition, so the field
            // gains focus when the screen opens.
            LaunchedEffect(Unit) {
                requester.requestFocus()
            }

            // The header follows isSearchResultsShown: it reads search results after a search and
            // recommended tags otherwise.
            Text(
                text = stringResource(if (state.isSearchResultsShown) R.string.search_results else R.string.recommended_tags),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f))
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                color = appColors().secondary,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold,
            )

            val listState = rememberLazyListState()
            LazyColumn(state = listState) {
                // Each row passes its own tag string to onTagSelected; with no item key, rows are
                // identified by position.
                items(state.suggestedTags) { tag ->
                    Text(
                        text = tag,
                        modifier = Modifier.clickable {
                            onTagSelected(tag)
                        },
                    )
                }
            }

            // This reruns whenever suggestedTags becomes an unequal list and jumps back to the
            // first item, so a fresh set of results never opens scrolled partway down.
            LaunchedEffect(state.suggestedTags) {
                listState.scrollToItem(0)
            }
        }

        // The same flag picks the button label: add selected tags when results are shown,
        // otherwise find tags.
        val actionButtonText = if (state.isSearchResultsShown) {
            R.string.add_selected_tags
        } else {
            R.string.find_tags
        }
        // The button is enabled only when both validity flags are true; both default to false, so
        // it starts disabled.
        ActionButton(
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = state.tagsCountValid && state.tagsLengthValid,
            shape = RectangleShape,
        ) {
            Text(
                text = stringResource(actionButtonText),
                modifier = Modifier.wrapContentSize(Alignment.Center),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
