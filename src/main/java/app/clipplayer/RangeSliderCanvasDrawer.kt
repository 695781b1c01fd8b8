/*
 * Draws a range-selection slider on a canvas. It dims the track outside the selection, paints a
 * rounded thumb frame around the selection, adds a white tick on each thumb, and strokes top and
 * bottom lines across the selected span. Sizes are passed in Ref.FloatRef holders, so each draw
 * reads whatever they hold at that moment. The fractions and the color are fixed for each
 * instance.
 */
package app.clipplayer

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlin.jvm.internal.Ref

class RangeSliderCanvasDrawer(
    private val thumbWidthPx: Ref.FloatRef,
    private val startFraction: Float,
    private val endFraction: Float,
    private val tickStrokeWidth: Ref.FloatRef,
    private val trackStrokeWidth: Ref.FloatRef,
    private val activeColor: Color,
    private val thumbExtraPx: Ref.FloatRef,
    private val cornerRadiusPx: Ref.FloatRef,
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        // Maps the fraction onto the span between one thumb width from each side. For example,
        // width 400, thumb 20 and fraction 0.25 give 360*0.25+20 = 110.
        val sx         = (d.size.width - thumbWidthPx.element * 2) * startFraction + thumbWidthPx.element
        // The end edge uses the same mapping. Fraction 1 lands at the width minus one thumb width,
        // which is 380 in that example.
        val ex         = (d.size.width - thumbWidthPx.element * 2) * endFraction + thumbWidthPx.element
        val height    = d.size.height

        // Clip out the selected range so only the dimmed area and the thumbs get drawn
        d.clipRect(sx, 0f, ex, height, ClipOp.Difference) {
            // 1) Dim the area outside the selection
            drawRect(
                color = Color.Black,
                topLeft = Offset(thumbWidthPx.element, trackStrokeWidth.element),
                size = Size(
                    size.width - thumbWidthPx.element * 2 + thumbExtraPx.element,
                    size.height - trackStrokeWidth.element * 2,
                ),
                alpha = 0.5f,
            )

            // 2) Draw the thumbs on both sides of the selection
            drawRoundRect(
                color = activeColor,
                topLeft = Offset(sx - thumbWidthPx.element, 0f),
                size = Size(2 * thumbWidthPx.element + (ex - sx), size.height),
                cornerRadius = CornerRadius(cornerRadiusPx.element),
            )
        }

        // 3) Draw tick marks
        run {
            val h = d.size.height
            // Ticks span the middle quarter of the height, from 37.5 to 62.5 when the height is
            // 100.
            val tickTop    = h * 3 / 8
            val tickBottom = h * 5 / 8
            // This tick is centered in the left thumb, which runs from sx minus one thumb width to
            // sx.
            d.drawLine(
                color        = Color.White,
                start        = Offset(sx - thumbWidthPx.element / 2, tickTop),
                end          = Offset(sx - thumbWidthPx.element / 2, tickBottom),
                strokeWidth  = tickStrokeWidth.element,
                cap          = StrokeCap.Round,
            )
            // This tick is centered in the right thumb, which runs from ex to ex plus one thumb
            // width.
            d.drawLine(
                color        = Color.White,
                start        = Offset(thumbWidthPx.element / 2 + ex, tickTop),
                end          = Offset(thumbWidthPx.element / 2 + ex, tickBottom),
                strokeWidth  = tickStrokeWidth.element,
                cap          = StrokeCap.Round,
            )
        }

        // 4) Top and bottom lines across the selection
        val topY = trackStrokeWidth.element / 2
        // Offsetting by half the stroke width keeps each line inside the canvas, flush with the
        // top and bottom of the thumb frame.
        val bottomY = d.size.height - trackStrokeWidth.element / 2
        d.drawLine(
            color       = activeColor,
            start       = Offset(sx, topY),
            end         = Offset(ex, topY),
            strokeWidth = trackStrokeWidth.element,
        )
        d.drawLine(
            color       = activeColor,
            start       = Offset(sx, bottomY),
            end         = Offset(ex, bottomY),
            strokeWidth = trackStrokeWidth.element,
        )
    }
}
