/*
 * Three text input composables that share one pattern: an optional placeholder or label, an
 * optional trailing slot, a keyboard hide on any IME action, and focus requested once on first
 * composition. CustomTextField builds a borderless field from BasicTextField inside a padded Box.
 * TextFieldWithValue and TextField both wrap Material3 OutlinedTextField with theme-derived
 * default colors. TextFieldWithValue takes a TextFieldValue, so the caller also owns the selection
 * and composition state. TextField takes a plain String and adds an onDone callback.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.themeColors as appColors

/**
 * Borderless field. The label stands in as a placeholder, and trailingContent is laid over the
 * field's right edge rather than placed beside it.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    label: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    requestFocus: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
) {
    // remember keeps the same FocusRequester across recompositions, so the requestFocus call below
    // targets the instance that is attached to the modifier chain.
    val focusRequester = remember { FocusRequester() }
    // The controller can be null when no software keyboard is available, which is why the keyboard
    // actions use a safe call to hide it.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The focusRequester is attached to the outer Box, not to the BasicTextField itself, and the
    // caller's modifier is applied before it.
    Box(
        modifier = modifier
            .focusRequester(focusRequester)
            .background(color = Color.Transparent, shape = RoundedCornerShape(4.dp))
            .padding(contentPadding)
    ) {
        // onAny hides the keyboard for every IME action, whatever keyboardOptions.imeAction is set
        // to.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() }),
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(Color(0xFF007AFF)),
            decorationBox = { innerTextField ->
                // Shows the label while the field is empty
                if (value.isEmpty() && label != null) {
                    // The label uses the same textStyle as the entered text. With value "" and
                    // label "Name", "Name" is shown; as soon as the user types "N", the label
                    // disappears.
                    Text(text = label, style = textStyle)
                }
                innerTextField()
            }
        )
        // The trailing content is aligned to CenterEnd inside the padded Box. The text field fills
        // the full width, so long text can run underneath it.
        trailingContent?.let { content ->
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                content()
            }
        }
    }
    // Keyed on Unit, the effect runs once when it enters composition, not on every recomposition.
    // If requestFocus later changes from false to true, the effect launches at that point.
    if (requestFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/**
 * Same outlined field as TextField, but it takes a TextFieldValue so the caller controls the
 * cursor and selection. The default colors are read from appColors() and MaterialTheme at the call
 * site, so they follow the current theme.
 */
@Composable
fun TextFieldWithValue(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = appColors().primary,
        unfocusedTextColor = appColors().primary,
        focusedBorderColor = MaterialTheme.colorScheme.outline,
        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
        focusedPlaceholderColor = appColors().tertiary,
        unfocusedPlaceholderColor = appColors().tertiary
    ),
    requestFocus: Boolean = true
) {
    val focusRequester = remember { FocusRequester() }
    // The placeholder composable is built only when placeholder text is given. Otherwise null is
    // passed and no placeholder slot is shown.
    val placeholderContent = placeholder?.let { text ->
        @Composable { Text(text = text, style = textStyle) }
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The 4.dp corner radius matches the background shape used by CustomTextField.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = textStyle,
        placeholder = placeholderContent,
        trailingIcon = trailingContent,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() }),
        singleLine = singleLine,
        maxLines = maxLines,
        shape = RoundedCornerShape(4.dp),
        colors = colors
    )
    // Focus is requested once, on first composition, in the same way as CustomTextField.
    if (requestFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/**
 * Takes a String instead of a TextFieldValue and accepts an extra onDone callback. Otherwise it is
 * configured the same way as TextFieldWithValue.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = appColors().primary,
        unfocusedTextColor = appColors().primary,
        focusedBorderColor = MaterialTheme.colorScheme.outline,
        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
        focusedPlaceholderColor = appColors().tertiary,
        unfocusedPlaceholderColor = appColors().tertiary
    ),
    requestFocus: Boolean = true,
    onDone: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val placeholderContent = placeholder?.let { text ->
        @Composable { Text(text = text, style = textStyle) }
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = textStyle,
        placeholder = placeholderContent,
        trailingIcon = trailingContent,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onAny = { onDone(); keyboardController?.hide() }),
        singleLine = singleLine,
        maxLines = maxLines,
        shape = RoundedCornerShape(4.dp),
        colors = colors
    )
    // Because the key is Unit, focus is requested only once and recompositions with new values do
    // not re-trigger it.
    if (requestFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
