/*
 * Composable function object that draws a list of publish types as either settings-style or
 * switch-style controls, with the same selection and callback for both.
 */
package app.startlive

import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.data.entity.PublishType

internal class PublishTypeChipsLambda(
    private val list: List<PublishType>,
    private val type: PublishType,
    private val onSelect: (PublishType) -> Unit,
    private val caseIndex: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only caseIndex 0 uses the settings form; any other value, negative included, falls to
        // the switch form.
        when (caseIndex) {
            0 -> {
                list.publishTypeSettings(
                    selected = type,
                    onSelect = onSelect,
                )
            }

            else -> {
                list.publishTypeSwitch(
                    selected = type,
                    onSelect = onSelect,
                )
            }

        }
    }
}
