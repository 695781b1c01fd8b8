/*
 * Immutable pair of a ranking position and the RankingUser who holds it.
 */
package app.rennezo;

import jp.co.oblato.fenleno.data.entity.response.RankingUser;

public final class RankedUser {
    public final int rank;
    public final RankingUser user;

    public RankedUser(int rank, RankingUser rankingUser) {
        this.rank = rank;
        this.user = rankingUser;
    }
}
