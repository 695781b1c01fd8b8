/*
 * Composable function object that draws a segmentedButton from enum items, the current selection,
 * a selection callback, a label composable and an enabled flag, all fixed at construction.
 */
package app.startlive

import androidx.compose.runtime.Composable

internal class EnumOptionsLambda(
    private val items: List<Enum<*>>,
    private val selected: Enum<*>,
    private val onSelect: (Enum<*>) -> Unit,
    private val onContent: @Composable (Enum<*>) -> String,
    private val enabled: Boolean,
    private val weight: Float,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The stored weight Float is passed through as buttonHeight.
        segmentedButton(
            items = items,
            selected = selected,
            onSelect = onSelect,
            content = onContent,
            enabled = enabled,
            buttonHeight = weight,
        )
    }
}
