/*
 * Stores each position a PlayerControlView reports, in milliseconds, into a Compose state that
 * SeekToClipJob reads; the buffered position is ignored.
 */
package app.clipplayer;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerControlView;

public final class ProgressListener implements PlayerControlView.ProgressUpdateListener {
    public final MutableState progressState;

    @Override
    public final void onProgressUpdate(long position, long bufferedPosition) {
        this.progressState.setValue(Long.valueOf(position));
    }

    public ProgressListener(MutableState mutableState) {
        this.progressState = mutableState;
    }
}
