package sorting

import jp.co.oblato.fenleno.data.entity.response.LiveComment
import jp.co.oblato.fenleno.data.entity.response.MovieComment
import jp.co.oblato.fenleno.data.entity.response.RankingUser

/**
 * Comparators of several lists, picked by [kind]: 3 ranking users by score, highest first
 * (GiftSenderRankingView's top three); 4 live archive comments by id, so a missing-comments marker
 * follows the comment before it (LorneMexViewModel); any other kind movie comments by their time in
 * the movie (CommentsViewModel).
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        3 -> compareValues((b as RankingUser).score, (a as RankingUser).score)
        4 -> compareValues((a as LiveComment).id, (b as LiveComment).id)
        else -> compareValues((a as MovieComment).elapsedMsec, (b as MovieComment).elapsedMsec)
    }
}
