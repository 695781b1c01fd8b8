/*
 * Lets one callback object serve several layout and text measurement hooks, writing the measured
 * value into the given state according to type. The untyped invoke switches on type and casts its
 * argument. The caller must therefore pair each type with the matching argument and state type, or
 * a ClassCastException is thrown. The TextLayoutResult overload stores the whole result for type 1
 * and only its pixel size for any other type, so types 1 and 2 both go through it.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup

// type selects what is written into state:
// 0 = measured width, 1 = text layout, 2 = text size, else = segmented button position is read from it
class GroupDetailMeasureCallback(
    private val state: MutableState<*>,
    private val type: Int,
): (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    fun invoke(result: TextLayoutResult) {
        when (type) {
            1 -> (state as MutableState<TextLayoutResult>).value = result
            else -> (state as MutableState<IntSize>).value = result.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (type) {
            0 -> (state as MutableState<Int>).value = (value as LayoutCoordinates).size.width
            1 -> invoke(value as TextLayoutResult)
            2 -> invoke(value as TextLayoutResult)
            else -> (value as SegmentedButtonGroup).setPosition((state.value as Number).toInt(), false)
        }
    }
}
