/*
 * Implements RankingListener by holding a GiftSenderRankingDialog reference, with no other
 * members.
 */
package app.rennezo;

public final class ValueHolder implements RankingListener {
    public final GiftSenderRankingDialog delegate;

    public ValueHolder(GiftSenderRankingDialog exportConvertingState) {
        this.delegate = exportConvertingState;
    }
}
