/*
 * Draws a single-line search field in a row, with optional leading content, a search icon and,
 * only while text is present, a clear icon. The field is controlled: the caller owns the text,
 * gets every edit through onValueChange and must pass it back as value for the field to update.
 * Focus changes go to onFocusChanged. The keyboard's search key only drops focus. The colours
 * assume a dark or gradient backdrop, so text and icons are white over a translucent white panel.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose.SearchLabelContent

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    leadingContent: (@Composable (() -> Unit))? = null,
    value: String = "",
    onValueChange: ((String) -> Unit),
    onFocusChanged: ((FocusState) -> Unit),
    clearAction: (() -> Unit)? = null,
    placeholder: String
) {
    val isDarkTheme = isSystemInDarkTheme()
    Row(
        modifier = modifier.let {
            // In a light theme the whole row, including the caller's modifier, gets the horizontal
            // gradient behind it; in a dark theme the caller's modifier is used unchanged.
            if (isDarkTheme) {
                modifier
            } else {
                modifier.background(
                    brush = Brush.horizontalGradient(AppColors.gradient1)
                )
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // invoke() returns Unit, which is non-null, so the 8dp spacer appears only when no leading
        // content is given; it mirrors the trailing spacer at the row's end.
        leadingContent?.invoke() ?: Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier.weight(1f),
        ) {
            val shape = ShapeDefaults.ExtraSmall
            // This spacer is drawn first in the Box, so it sits behind the TextField. It fills the
            // Box minus 8dp top and bottom, giving the field its visible rounded translucent
            // panel, because the TextField's own container is transparent.
            Spacer(modifier = Modifier
                .matchParentSize()
                .padding(vertical = 8.dp)
                .clip(shape = shape)
                .background(
                    color = Color.White.copy(alpha = 0.25f)
                )
            )

            // The clear icon exists only for non-empty text: with value "" the TextField gets null
            // and shows no trailing slot, while "a" shows the close icon wired to clearAction.
            val trailingIcon: @Composable (() -> Unit)? = when {
                value.isNotEmpty() -> {
                    {
                        AppIcons.Close(
                            tint = Color.Unspecified,
                            action = clearAction
                        )
                    }
                }

                else -> null
            }

            // Read here during composition, because the onSearch lambda below is not composable
            // and cannot read a CompositionLocal itself.
            val focusManager = LocalFocusManager.current
            // Pressing the IME search key only clears focus, which in turn reaches the caller
            // through onFocusChanged; the query itself has already been delivered edit by edit
            // through onValueChange.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .onFocusChanged(onFocusChanged),
                placeholder = {
                    SearchLabelContent(placeholder = placeholder)
                },
                leadingIcon = {
                    AppIcons.Search(
                        tint = Color.Unspecified
                    )
                },
                trailingIcon = trailingIcon,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search,
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedLeadingIconColor = Color.White,
                    unfocusedLeadingIconColor = Color.White,
                    focusedTrailingIconColor = Color.White.copy(alpha = 0.6f),
                    unfocusedTrailingIconColor = Color.White.copy(alpha = 0.6f),
                ),
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
}
