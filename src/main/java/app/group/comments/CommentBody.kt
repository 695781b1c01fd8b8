package app.group.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeColors

/**
 * A comment's text: each mention tag (<uid>, <all>, <here>) reads as "@name", and links open when
 * tapped.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun CommentBody(comment: GroupCommentUiModel, modifier: Modifier = Modifier) {
    val linkColor = MaterialTheme.colorScheme.primary
    val text = remember(comment) { commentText(comment, SpanStyle(color = linkColor, fontWeight = FontWeight.Bold)) }
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium.copy(color = LocalThemeColors.current.primary),
        onClick = UrlClickHandler(text, "", null, LocalContext.current),
    )
}

@OptIn(ExperimentalTextApi::class)
private fun commentText(comment: GroupCommentUiModel, spanStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    var position = 0
    // Spans come grouped by kind: taken in text order, any that overlaps an earlier one is left as text.
    for (span in comment.clickableSpans.sortedBy { it.range.first }) {
        if (span.range.first < position) continue
        append(comment.content.substring(position, span.range.first))
        withStyle(spanStyle) {
            when (span) {
                is CommentSpan.Link -> withAnnotation(UrlAnnotation(span.url)) { append(span.url) }
                is CommentSpan.Mention -> append("@${span.user.username}")
                is CommentSpan.All -> append("@all")
                is CommentSpan.Here -> append("@here")
            }
        }
        position = span.range.last + 1
    }
    append(comment.content.substring(position))
}

/** A comment's cheer button with its count; taps wait while a cheer is being sent. */
@Composable
fun CommentActionButton(comment: GroupCommentUiModel, onClick: () -> Unit) {
    androidx.compose.foundation.layout.Column(
        Modifier.clickable(enabled = comment.visible, onClick = onClick).padding(8.dp),
    ) { CheerButton(comment) }
}
