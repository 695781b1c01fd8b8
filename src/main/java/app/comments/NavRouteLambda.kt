/*
 * One single-argument function changes its behaviour with kind, so each companion instance can
 * stand in wherever a one-argument lambda is expected. invoke casts its argument according to kind
 * and dispatches it: deep link kinds set a URI pattern, mention kinds turn a regex match into an
 * annotated range, some kinds return null, and the rest set a navigation argument's type.
 */
package app.comments

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import app.group.comments.AnnotatedRangeText
import kotlin.jvm.internal.Lambda

/** Shared body of the navigation argument, deep link and mention lambdas; [kind] selects which one runs. */
class NavRouteLambda(
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each constant fixes one kind, and its name suffix matches that kind number. invoke must get
     * the builder or match type that the kind expects.
     */
    companion object {
        @JvmField val StringArgumentSpec0 = NavRouteLambda(0)
        @JvmField val StringArgumentSpec1 = NavRouteLambda(1)
        @JvmField val StringArgumentSpec2 = NavRouteLambda(2)
        @JvmField val StringArgumentSpec3 = NavRouteLambda(3)
        @JvmField val NullableStringArgumentSpec4 = NavRouteLambda(4)
        @JvmField val CommentDeepLink = NavRouteLambda(5)
        @JvmField val StringArgumentSpec6 = NavRouteLambda(6)
        @JvmField val StringArgumentSpec7 = NavRouteLambda(7)
        @JvmField val StringArgumentSpec8 = NavRouteLambda(8)
        @JvmField val StringArgumentSpec9 = NavRouteLambda(9)
        @JvmField val GroupsDeepLink = NavRouteLambda(10)
        @JvmField val NullableStringArgumentSpec11 = NavRouteLambda(11)
        @JvmField val NullableStringArgumentSpec12 = NavRouteLambda(12)
        @JvmField val GroupDeepLink = NavRouteLambda(13)
        @JvmField val ScreenDeepLink = NavRouteLambda(14)

        @JvmField val NullResult15 = NavRouteLambda(15)
        @JvmField val NullResult16 = NavRouteLambda(16)

        @JvmField val AllMentionMatch = NavRouteLambda(17)
        @JvmField val HereMentionMatch = NavRouteLambda(18)
        @JvmField val MentionMatch = NavRouteLambda(19)

        @JvmField val NullResult20 = NavRouteLambda(20)
        @JvmField val NullResult21 = NavRouteLambda(21)
        @JvmField val NullResult22 = NavRouteLambda(22)

        @JvmField val IntArgumentSpec23 = NavRouteLambda(23)
        @JvmField val IntArgumentSpec24 = NavRouteLambda(24)
        @JvmField val NullResult25 = NavRouteLambda(25)
        @JvmField val IntArgumentSpec26 = NavRouteLambda(26)
        @JvmField val IntArgumentSpec27 = NavRouteLambda(27)
        @JvmField val IntArgumentSpec28 = NavRouteLambda(28)
        @JvmField val IntArgumentSpec29 = NavRouteLambda(29)
    }

    fun createMention(match: MatchResult): AnnotatedRangeText {
        // Kinds 17 and 18 replace the matched text with fixed tokens and pass null as the second
        // value. Any other kind, such as 19, uses the matched text for both. The range always
        // comes from the match.
        return when (kind) {
            17 -> AnnotatedRangeText("@all", null, match.range)
            18 -> AnnotatedRangeText("@here", null, match.range)
            else -> AnnotatedRangeText(match.value, match.value, match.range)
        }
    }

    fun applyArgumentSpec(builder: NavArgumentBuilder) {
        // Kinds 4, 11 and 12 also mark the argument nullable, while 0 to 3 and 6 to 9 stay
        // non-nullable strings. Every other kind, including 23, 24 and 26 to 29, gets IntType.
        when (kind) {
            0, 1, 2, 3 -> builder.type = NavType.StringType
            4 -> {
                builder.type = NavType.StringType
                builder.nullable = true
            }
            6, 7, 8, 9 -> builder.type = NavType.StringType
            11, 12 -> {
                // nullableStringArgumentSpec
                builder.type = NavType.StringType
                builder.nullable = true
            }
            else -> builder.type = NavType.IntType
        }
    }

    fun applyDeepLink(builder: NavDeepLinkDslBuilder) {
        // Only kinds 5, 10 and 13 get custom-scheme patterns, and every other kind gets the https
        // pattern.
        when (kind) {
            5 -> builder.uriPattern = "fenleno://groups/{group_id}/comments/{comment_id}?reply_id={reply_comment_id}"
            10 -> builder.uriPattern = "fenleno://groups"
            13 -> builder.uriPattern = "fenleno://groups/{group_id}"
            else -> builder.uriPattern = "https://app.example/groups/{screen_name}"
        }
    }

    override fun invoke(p1: Any?): Any? {
        // Any kind not listed falls to the argument builder branch, so giving it another type
        // fails at the cast. The apply branches return Unit.
        return when (kind) {
            5, 10, 13, 14 -> applyDeepLink(p1 as NavDeepLinkDslBuilder)
            15, 16, 20, 21, 22, 25 -> null
            17, 18, 19 -> createMention(p1 as MatchResult)
            else -> applyArgumentSpec(p1 as NavArgumentBuilder)
        }
    }
}
