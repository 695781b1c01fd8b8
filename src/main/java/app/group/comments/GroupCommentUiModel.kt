/*
 * Turns a server comment into the fields a comment row shows, plus Compose state that the UI
 * changes in place. The secondary constructor formats the date, copies the user fields,
 * precomputes the clickable spans and seeds the cheer count. State declared in the class body is
 * outside equals, hashCode and copy, so a copied model starts again from the defaults.
 */
package app.group.comments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import jp.co.oblato.fenleno.data.entity.response.GroupComment
import jp.co.oblato.fenleno.data.entity.response.User
import java.text.SimpleDateFormat
import java.util.Locale

data class GroupCommentUiModel(
    val id: Int,
    val date: String,
    val userId: Int,
    val username: String,
    val userPhotoUrl: String,
    val userIsMe: Boolean,
    val content: String,
    val clickableSpans: List<CommentSpan>,
    val mentionUsers: List<User>,
    val replyCount: Int,
) {
    /**
     * Only the secondary constructor sets the real count; the primary one leaves zero.
     */
    val cheerCount = mutableStateOf(0)

    var expanded by mutableStateOf(false)

    var visible by mutableStateOf(true)

    /** Whether I cheered it: the cheer icon's [expanded] state. */
    var isCheered: Boolean
        get() = expanded
        set(value) { expanded = value }

    /** The cheer button takes taps ([visible]); false while a cheer is being sent. */
    var isHideCheerButton: Boolean
        get() = visible
        set(value) { visible = value }

    constructor(comment: GroupComment) : this(
        id = comment.id,
        date = SimpleDateFormat(
            "yyyy年 M月 d日 HH:mm",
            Locale.JAPANESE,
        ).format(comment.createdAt),
        userId = comment.user.id,
        username = comment.user.username,
        userPhotoUrl = comment.user.smallPhotoUrl,
        userIsMe = comment.user.isMe,
        content = comment.content,
        clickableSpans = clickableSpans(comment),
        mentionUsers =  comment.mentionUsers,
        replyCount = comment.replyCount,
    ) {
        cheerCount.value = comment.cheerCount
    }

    private companion object {
        /**
         * Spans are concatenated by kind (mentions, links, <all>, <here>), not by position, and
         * each range indexes content inclusively. A link runs from either prefix up to the next
         * whitespace or full-width space.
         */
        private fun clickableSpans(comment: GroupComment): List<CommentSpan> {
            // リンクをクリック可能なスパンにする
            val textWithOutLinks = Regex("(https://app.example/|exampleapp://)([^\\s　]+)").findAll(comment.content)
            val linkSpans = textWithOutLinks.map { CommentSpan.Link(it.range, it.value) }.toList()

            val mentionUsersSpans = comment.mentionUsers.flatMap {
                // Each occurrence of <uid> gives its own span: uid abc in "hi <abc> and <abc>"
                // yields 3..7 and 13..17.
                val textMatcher = Regex("<${it.uid}>").findAll(comment.content)
                textMatcher.map { match -> CommentSpan.Mention(match.range, it) }
            }
            // <all>の特別処理
            val allMentionTextMatcher = Regex("<all>").findAll(comment.content)
            val allMentionLinkSpans = allMentionTextMatcher.map { CommentSpan.All(it.range) }
            val hereMentionTextMatcher = Regex("<here>").findAll(comment.content)
            val hereMentionLinkSpans = hereMentionTextMatcher.map { CommentSpan.Here(it.range) }
            return mentionUsersSpans.plus(linkSpans).plus(allMentionLinkSpans).plus(hereMentionLinkSpans)
        }
    }
}
