/*
 * Drives player seeking from a media3 TimeBar: every scrub start, move and stop seeks the owner's
 * player to the touched time, and the owner's isScrubbing flag stays true from the start of a drag
 * until its stop.
 */
package movie.ui;

import androidx.media3.ui.TimeBar;
import kotlin.jvm.internal.Intrinsics;

public final class MovieScrubListener implements TimeBar.OnScrubListener {
    public final LiveMovieFragment owner;

    public MovieScrubListener(LiveMovieFragment liveMovieFragment) {
        this.owner = liveMovieFragment;
    }

    @Override
    public final void onScrubStart(TimeBar TimeBar, long timeMs) {
        Intrinsics.checkNotNullParameter(TimeBar, "timeBar");
        // Set before the first seek, so the flag is already up when that seek happens.
        owner.isScrubbing = true;
        owner.getPlayerController().seekTo(timeMs);
    }

    @Override
    public final void onScrubMove(TimeBar TimeBar, long timeMs) {
        Intrinsics.checkNotNullParameter(TimeBar, "timeBar");
        owner.getPlayerController().seekTo(timeMs);
    }

    @Override
    public final void onScrubStop(TimeBar TimeBar, long timeMs, boolean canceled) {
        Intrinsics.checkNotNullParameter(TimeBar, "timeBar");
        LiveMovieFragment liveMovieFragment = this.owner;
        // Seeks even when the scrub was canceled, then clears the flag.
        liveMovieFragment.getPlayerController().seekTo(timeMs);
        owner.isScrubbing = false;
    }
}
