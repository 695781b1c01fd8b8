package app.group.comments

import jp.co.oblato.fenleno.data.entity.response.User

/** A clickable stretch of a comment's text: a link, a mentioned user, or the @all / @here mentions. */
sealed class CommentSpan(val range: IntRange) {
    class Link(range: IntRange, val url: String) : CommentSpan(range)
    class Mention(range: IntRange, val user: User) : CommentSpan(range)
    class All(range: IntRange) : CommentSpan(range)
    class Here(range: IntRange) : CommentSpan(range)
}
