/*
 * Collapses text to a set number of lines and places a read-more label over the end of the last
 * visible line; tapping the box shows the full text. The work spans several compositions. The
 * text's layout result, the label's measured size and the box's width are kept in state. The
 * effect turns them into a shortened string and a label position, and the next composition draws
 * those. Until a position exists, the label is drawn invisibly so that it can still be measured.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme

/**
 * maxLinesを超える場合は省略して「続きを読む」を重ねて表示し、タップで全文を展開するテキスト
 */
@Composable
fun ExpandableText(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current, color: Color = Color.Unspecified, maxLines: Int = 3) {
    // 入力テキストが変更されたら省略後のテキストを初期化する
    val ellipsedText = remember(text) { mutableStateOf<String?>(null) }
    // Not keyed on text, so a new text keeps the expanded state; once it is true, the box stops
    // being clickable and the text cannot collapse again.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    val containerWidth = remember { mutableStateOf<Int?>(null) }
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val readMoreSize = remember { mutableStateOf<IntSize?>(null) }
    // Keyed on text like ellipsedText, so a new text hides the label again until a position is
    // computed for it.
    val afterOffset = remember(text) { mutableStateOf<Offset?>(null) }

    val width = containerWidth.value
    val currentLayoutResult = layoutResult.value
    val currentReadMoreSize = readMoreSize.value
    val currentAfterOffset = afterOffset.value

    // The effect runs again when the text, the expanded flag, the container width, the layout result
    // or the label size changes.
    LaunchedEffect(text, isExpanded, width, currentLayoutResult, currentReadMoreSize) {
        // 折りたたみ中に最終行がはみ出していれば、「続きを読む」を配置する位置と省略後のテキストを求める
        if (isExpanded) return@LaunchedEffect
        val result = currentLayoutResult ?: return@LaunchedEffect
        val containerWidthPx = width ?: return@LaunchedEffect
        val buttonSize = currentReadMoreSize ?: return@LaunchedEffect
        if (!result.hasVisualOverflow) return@LaunchedEffect
        // With maxLines 3 and a three-line layout, lastLine is 2; coerceAtLeast keeps a zero-line
        // layout from producing index -1.
        val lastLine = (minOf(maxLines, result.lineCount) - 1).coerceAtLeast(0)
        val lineTop = result.getLineTop(lastLine)
        // The label is right-aligned: a 1080 px box and a 200 px label give x = 880, and a label
        // wider than the box is clamped to 0.
        val buttonLeft = (containerWidthPx - buttonSize.width).coerceAtLeast(0).toFloat()
        // This is the character under the label's top-left corner on the last line; text from
        // there on would sit under the label.
        val end = result.getOffsetForPosition(Offset(buttonLeft, lineTop)).coerceIn(0, text.length)
        // One more character is dropped to make room for the ellipsis; if end is 0, only the
        // ellipsis is left.
        ellipsedText.value = text.substring(0, end).dropLast(1) + "…"
        afterOffset.value = Offset(buttonLeft, lineTop)
    }

    Box(
        modifier = modifier
            .onGloballyPositioned { containerWidth.value = it.size.width }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isExpanded
            ) {
                // 全文を表示する
                ellipsedText.value = null
                // Clearing ellipsedText above makes the Text show the full string at the same
                // moment as the line limit is lifted.
                isExpanded = true
            }
    ) {
        // Shows either the shortened or the full string; each layout pass stores its result for
        // the effect above.
        Text(
            ellipsedText.value ?: text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { layoutResult.value = it },
            style = style
        )

        // 位置が決まるまでは「続きを読む」を透明にしてサイズだけ測る
        if (!isExpanded) {
            // The layout gives the offset in pixels, so it is converted to dp for Modifier.offset.
            val readMoreModifier = if (currentAfterOffset != null) {
                val density = LocalDensity.current
                with(density) { Modifier.offset(x = currentAfterOffset.x.toDp(), y = currentAfterOffset.y.toDp()) }
            } else {
                Modifier.alpha(0f)
            }
            // Its measured size decides how far from the right edge the effect places it.
            Text(stringResource(R.string.action_read_more), readMoreModifier, FenlenoTheme.colors.secondary, onTextLayout = { readMoreSize.value = it.size }, style = style)
        }
    }
}
