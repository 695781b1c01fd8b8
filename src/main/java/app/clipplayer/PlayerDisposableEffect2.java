/*
 * Cleanup handed to a Compose disposable effect. On dispose it either releases an ExoPlayer or
 * resets an ArtistSongsViewModel, as kind selects.
 */
package app.clipplayer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

import app.artistsongs.ArtistSongsUiState;
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel;

public final class PlayerDisposableEffect2 implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        // kind selects what target is: a player to release or a view model to reset.
        switch (kind) {
            // Kinds 0 and 1 act the same; target must be an ExoPlayer or the cast throws
            // ClassCastException.
            case 0:
                ((ExoPlayer) target).release();
                return;
            case 1:
                ((ExoPlayer) target).release();
                return;
            // Any other kind resets the view model: it gets a fresh ArtistSongsUiState, and its
            // query and artist are set to null.
            default:
                {
                    ArtistSongsViewModel model = (ArtistSongsViewModel) target;
                    ArtistSongsUiState initialState = new ArtistSongsUiState();
                    model.getUiState().setValue(initialState);
                    model.setQuery(null);
                    model.setArtist(null);
                    return;
                }
        }
    }

    public PlayerDisposableEffect2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
