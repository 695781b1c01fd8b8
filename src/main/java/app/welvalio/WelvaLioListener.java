/*
 * Pairs a GiftEffectsView with its GlVideoView; PlaybackCompletionListener casts to this type to
 * take the next pending gift and load it.
 */
package app.welvalio;

import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;

public final class WelvaLioListener implements PlaybackEndListener {
    public final GiftEffectsView giftEffectsView;
    public final GlVideoView videoView;

    public WelvaLioListener(GiftEffectsView giftEffectsView, GlVideoView glVideoView) {
        this.giftEffectsView = giftEffectsView;
        this.videoView = glVideoView;
    }
}
