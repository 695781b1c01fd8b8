/*
 * Provides the movie screen as the activity the media playback service opens, and "movie" as its
 * archive name.
 */
package jp.co.oblato.fenleno.movie;

import android.content.Intent;

import media.MediaPlaybackService;

public final class MoviePlayerService extends MediaPlaybackService {
    @Override
    public final Intent getActivityIntent() {
        final Intent intent = new Intent(this, MovieActivity.class);
        return intent;
    }

    @Override
    public final String getArchiveName() {
        return "movie";
    }
}
