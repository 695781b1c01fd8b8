/*
 * Comment item of type GIFT holding an elapsed time, a gifting id and the cached gift. Equality
 * and hashing cover all three fields.
 */
package movie.ui;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.MovieComment;
import app.event.CachedSong;

public final class GiftComment extends CommentItem {
    public final CachedSong cachedGift;
    public final int giftingId;
    public final long elapsedMsec;

    public GiftComment(long j, int i, CachedSong cachedSong) {
        super(MovieComment.Type.GIFT);
        // cachedGift must be non-null, since hashCode and toString rely on it.
        Intrinsics.checkNotNullParameter(cachedSong, "cachedGift");
        this.elapsedMsec = j;
        this.giftingId = i;
        this.cachedGift = cachedSong;
    }

    public final int hashCode() {
        // Folds with multiplier 31: (hash(elapsedMsec)*31 + giftingId)*31 + hash(cachedGift). For
        // elapsedMsec 1 and giftingId 2, this gives 1023 plus the gift's hash.
        return this.cachedGift.hashCode() + (Integer.hashCode(this.giftingId) + Long.hashCode(this.elapsedMsec) * 31) * 31;
    }

    @Override
    public final long getElapsedMsec() {
        return this.elapsedMsec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftComment)) {
            return false;
        }
        GiftComment giftComment = (GiftComment) obj;
        return this.elapsedMsec == giftComment.elapsedMsec && this.giftingId == giftComment.giftingId && Intrinsics.areEqual(this.cachedGift, giftComment.cachedGift);
    }

    public final String toString() {
        return "Gift(elapsedMsec=" + this.elapsedMsec + ", giftingId=" + this.giftingId + ", cachedGift=" + this.cachedGift + ")";
    }
}
