/*
 * Value event pairing a coin amount with a user. equals, hashCode and toString all use both
 * fields.
 */
package movie.ui;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

public final class GiftCommentInsertedEvent {
    public final int coinAmount;
    public final UserDetail user;

    public GiftCommentInsertedEvent(int i, UserDetail userDetail) {
        this.coinAmount = i;
        this.user = userDetail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftCommentInsertedEvent)) {
            return false;
        }
        GiftCommentInsertedEvent giftCommentInsertedEvent = (GiftCommentInsertedEvent) obj;
        // The user is compared with null-safe areEqual, so two events with null users and the same
        // amount are equal.
        return this.coinAmount == giftCommentInsertedEvent.coinAmount && Intrinsics.areEqual(this.user, giftCommentInsertedEvent.user);
    }

    public final int hashCode() {
        // The hash is coinAmount times 31 plus the user's hash, so 10 coins gives 310 plus that
        // hash.
        return this.user.hashCode() + (Integer.hashCode(this.coinAmount) * 31);
    }

    public final String toString() {
        return "GiftCommentInsertedEvent(coinAmount=" + this.coinAmount + ", user=" + this.user + ")";
    }
}
