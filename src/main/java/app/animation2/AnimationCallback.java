/*
 * Listens for animator progress changes and invalidates the host's drawable only when progress
 * moves onto or off exactly 1.0, keeping that state in the host's isComplete flag.
 */
package app.animation2;

import listeners.ArtistItemListener;

public final class AnimationCallback implements ArtistItemListener {

    public final EventDetailIcons host;

    public AnimationCallback(EventDetailIcons host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged() {
        EventDetailIcons icons = this.host;
        // 進捗が終端に達したかどうかが変わったときだけ再描画する
        boolean complete = (icons.animator.getProgress() == 1.0F);
        if (complete != icons.isComplete) {
            icons.isComplete = complete;
            icons.drawable.invalidateSelf();
        }
    }
}
