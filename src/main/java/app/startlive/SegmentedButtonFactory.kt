/*
 * Builds a SegmentedButtonGroup for a Context, with one inflated SegmentedButton per enum item,
 * labelled by position from labels. Selection is shared through selectedState, which holds an item
 * index. The state is read once to mark the initial button and written on each click, before
 * onSelect receives the clicked enum. When centered is set, the middle item gets its own weight
 * and every weight is scaled by weightDivisor.
 */
package app.startlive

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ui.dpToPx
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import jp.co.oblato.fenleno.R

internal class SegmentedButtonFactory(
    private val items: List<Enum<*>>,
    private val centered: Boolean,
    private val weight: Float,
    private val labels: ArrayList<String>,
    private val selectedState: MutableState<Int>,
    private val weightDivisor: Float,
    private val onSelect: (Enum<*>) -> Unit,
) : (Context) -> SegmentedButtonGroup {

    override fun invoke(context: Context): SegmentedButtonGroup {
        val group = SegmentedButtonGroup(context)
        // Dragging is off, so selection changes only through clicks, which keep selectedState in
        // step.
        group.setDraggable(false)
        group.setSelectionAnimationDuration(250)
        items.forEachIndexed { index, item ->
            // The middle item may get its own weight when centered
            var itemWeight = if (centered && index == items.size / 2) weight else 1f
            // labels must have at least as many entries as items, or this throws
            // IndexOutOfBoundsException.
            val label = labels[index]
            val segmentedButton =
                LayoutInflater.from(context).inflate(R.layout.item_segmented_button, null) as SegmentedButton
            // API 28 and above can request weight 600; older versions fall back to plain bold.
            segmentedButton.setTextTypeface(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface.create(Typeface.DEFAULT, 600, false)
                } else {
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
            )
            // These group-wide settings run again for each item with the same values, so the
            // result is the same as setting them once.
            group.setRipple(false)
            group.setBorder(
                0.dpToPx(context),
                Color.Transparent.toArgb(),
                0,
                0,
            )
            segmentedButton.setText(label)
            segmentedButton.setTextColor(Color.White.toArgb())
            group.setRadius(0.dpToPx(context))
            group.setSelectedButtonRadius(20.dpToPx(context))
            // Only the button whose index matches selectedState when the group is built starts
            // selected.
            segmentedButton.setSelected(index == selectedState.value)
            segmentedButton.setSelectedBackgroundColor(switchCheckedTrackColor.toArgb())
            segmentedButton.setSelectedTextColor(Color.White.toArgb())

            // A zero width combined with a layout weight makes LinearLayout share the row's width
            // in proportion to the weights.
            val width = 0
            val height = 24.dpToPx(context)
            if (centered) {
                // Every weight is divided, so ratios stay the same. Example: weight 2 and divisor
                // 4 give the middle 0.5 and the others 0.25.
                itemWeight /= weightDivisor
            }
            segmentedButton.layoutParams =
                LinearLayout.LayoutParams(
                    width,
                    height,
                    itemWeight,
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            // The index is stored before onSelect runs, so the state already shows the new choice
            // when the callback reads it.
            segmentedButton.setOnClickListener {
                selectedState.value = index
                onSelect(item)
            }
            group.addView(segmentedButton)
        }
        return group
    }
}
