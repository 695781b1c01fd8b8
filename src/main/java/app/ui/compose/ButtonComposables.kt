/*
 * Holds two thin wrappers over material3 buttons. Button forwards every argument and only supplies
 * this file's default shape and padding. SmallTextButton turns off the minimum touch size
 * enforcement for just its own TextButton and fixes its padding at 8 dp.
 */
@file:JvmName("ButtonComposables")

package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Wraps the material Button with these defaults: 4 dp rounded corners, default colors and 16 by
 * 6 dp padding.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = PaddingValues(16.dp, 6.dp),
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.material3.Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    colors = colors,
    contentPadding = contentPadding,
    content = content,
)

/**
 * Text button with 8 dp padding whose touch area may be smaller than the minimum interactive size.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("DEPRECATION")
@Composable
fun SmallTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // Providing false only inside this block leaves the enforcement unchanged for the rest of the
    // screen, so only this button may measure below the 48 dp minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Only onClick, modifier, padding and content are set, so shape, colors and enabled keep
        // TextButton's own defaults.
        TextButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(8.dp), content = content)
    }
}
