package app.comment

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.theme.AppColors

/**
 * マッチ結果を、色を付ける AnnotatedString の範囲に変換する関数
 */
val HashtagRangeMapper: (MatchResult) -> AnnotatedString.Range<SpanStyle> = {
    AnnotatedString.Range(
        item = SpanStyle(
            color = AppColors.color08,
        ),
        start = it.range.first,
        end = it.range.last + 1
    )
}
