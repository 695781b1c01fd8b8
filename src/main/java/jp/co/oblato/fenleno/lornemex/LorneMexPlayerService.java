/*
 * Adapts MediaPlaybackService for archive playback by supplying an intent for LorneMexActivity and
 * the fixed archive name "live_archive".
 */
package jp.co.oblato.fenleno.lornemex;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import media.MediaPlaybackService;

@StabilityInferred(parameters = 0)
public final class LorneMexPlayerService extends MediaPlaybackService {
    @Override
    public final Intent getActivityIntent() {
        return new Intent(this, LorneMexActivity.class);
    }

    @Override
    public final String getArchiveName() {
        return "live_archive";
    }
}
