/*
 * Holds a single AudioOnlyView reference, set once in the constructor and never changed.
 */
package app.dialog.followmessage;

import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;

public final class AudioOnlyViewHolder {
    public final AudioOnlyView audioView;

    public AudioOnlyViewHolder(AudioOnlyView audioOnlyView) {
        this.audioView = audioOnlyView;
    }
}
