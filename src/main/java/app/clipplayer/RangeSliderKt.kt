/*
 * Provides a two-thumb range slider. The entry composable remembers one interaction source per
 * thumb and a change callback that drops unchanged ranges, then hands both to the layout content
 * inside a constraints-aware box. A separate composable converts the dimension constants to pixels
 * for the current density and draws the track on a canvas in the theme's primary color. Two
 * helpers compute a clamped fraction of a range and use it to map a value from one range onto
 * another.
 */
package app.clipplayer

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.BoxScope

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * These dimension constants feed the track drawer below; the first three are internal, so other
 * code in the module can use them too.
 */
internal val thumbRadius = 4.dp

internal val horizontalPadding = 16.dp

internal val trackHeight = 4.dp

private val thumbGap = 4.dp

private val strokeWidth = 2.dp

/**
 * 開始・終了の2つのつまみを持つレンジスライダー。
 * クリップの再生区間を範囲指定するために使用する。
 */
@Composable
fun RangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    content: @Composable BoxScope.() -> Unit,
) {
    // Each thumb gets its own interaction source, kept across recompositions and passed down
    // separately for the start and end thumbs.
    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }
    // The wrapper ignores any range equal to the current value, so a drag that leaves the range
    // unchanged fires no callback. The wrapper is rebuilt when the value or the callback changes,
    // and rememberUpdatedState lets any holder of the State read the newest wrapper.
    val onValueChangeState = rememberUpdatedState(
        remember(value, onValueChange) {
            { newRange: ClosedFloatingPointRange<Float> ->
                if (newRange != value) onValueChange(newRange)
            }
        },
    )

    // The content is called in the BoxWithConstraints scope, so it can read the incoming
    // constraints.
    BoxWithConstraints(modifier = modifier) {
        RangeSliderContent(
            values = value,
            valueRange = valueRange,
            onValuesChange = onValueChangeState,
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
            content = content,
        )
    }
}

/**
 * レンジスライダーのトラックを描画する。
 * 開始・終了のフラクションとプライマリカラーを使用する。
 */
@Composable
fun DrawRangeSliderTrack(
    modifier: Modifier,
    startFraction: Float,
    endFraction: Float,
) {
    val density = LocalDensity.current
    // The pixel sizes are recomputed from the current density on every composition, so they follow
    // density changes.
    val thumbRadiusPx = with(density) { horizontalPadding.toPx() }
    val thumbGapPx = with(density) { thumbGap.toPx() }
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    val thumbDiameterPx = with(density) { thumbRadius.toPx() }
    val trackHeightPx = with(density) { trackHeight.toPx() }
    val primaryColor = MaterialTheme.colorScheme.primary

    Canvas(
        modifier = modifier,
        onDraw = remember(
            thumbRadiusPx,
            startFraction,
            endFraction,
            strokeWidthPx,
            thumbDiameterPx,
            primaryColor,
            trackHeightPx,
            thumbGapPx,
        ) {
            // The horizontal padding becomes thumbWidthPx, the stroke width becomes the tick
            // stroke, the track height becomes the track stroke, the gap becomes thumbExtraPx and
            // the thumb radius becomes cornerRadiusPx. Each value is wrapped in a fresh
            // Ref.FloatRef.
            RangeSliderCanvasDrawer(
                thumbWidthPx = Ref.FloatRef().apply { element = thumbRadiusPx },
                startFraction = startFraction,
                endFraction = endFraction,
                tickStrokeWidth = Ref.FloatRef().apply { element = strokeWidthPx },
                trackStrokeWidth = Ref.FloatRef().apply { element = trackHeightPx },
                activeColor = primaryColor,
                thumbExtraPx = Ref.FloatRef().apply { element = thumbGapPx },
                cornerRadiusPx = Ref.FloatRef().apply { element = thumbDiameterPx },
            )
        },
    )
}

/**
 * 指定範囲内で fromStart~fromEnd を toStart~toEnd に線形補間する。
 * value が範囲外の場合はクランプされる。
 */
fun lerpInRange(
    fromStart: Float,
    fromEnd: Float,
    value: Float,
    toStart: Float,
    toEnd: Float,
): Float {
    val fraction = calculateFraction(fromStart, fromEnd, value)
    // Example: with the range 0..10, value 2.5 and the target 100..200, the fraction is 0.25,
    // giving 0.25*200 + 0.75*100 = 125.
    return fraction * toEnd + (1 - fraction) * toStart
}

/**
 * value が fromStart〜fromEnd の範囲内で占める割合（0.0〜1.0）を計算する。
 * fromStart と fromEnd が等しい場合は 0f を返す。
 */
fun calculateFraction(
    fromStart: Float,
    fromEnd: Float,
    value: Float,
): Float {
    val range = fromEnd - fromStart
    // A zero-width range maps every value to 0f and avoids dividing by zero. A reversed range
    // still works: with 10..0 and value 2.5, the result is (2.5-10)/(-10) = 0.75.
    val rawFraction = if (range == 0f) 0f else (value - fromStart) / range
    // Clamping pins outside values to the ends: with 0..10, value 12 gives 1.2, which becomes 1f,
    // and value -3 gives 0f.
    return rawFraction.coerceIn(0f, 1f)
}
