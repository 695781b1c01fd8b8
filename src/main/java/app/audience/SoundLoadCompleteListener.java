/*
 * SoundPool load callback that plays the loaded sample at once. It uses the audience fragment's
 * pool for kind 0 and the movie fragment's pool for any other kind.
 */
package app.audience;

import android.media.SoundPool;

import androidx.fragment.app.Fragment;

import jp.co.oblato.fenleno.live.audience.AudienceFragment;
import movie.ui.LiveMovieFragment;

// Plays a sound as soon as it has loaded successfully.
public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final int kind;
    public final Fragment fragment;

    public SoundLoadCompleteListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        int kind = this.kind;
        Fragment host = fragment;
        switch (kind) {
            case 0: {
                AudienceFragment audienceFragment = (AudienceFragment) host;
                // A status of 0 means the sample loaded. Any other status is ignored, as is a pool
                // that is null when the callback arrives.
                if(status == 0) {
                    SoundPool soundPool = audienceFragment.soundPool;
                    if(soundPool != null) {
                        float volume = 0.7f;
                        // Plays the sample once (loop 0) at 0.7 volume on both channels, with
                        // priority 1 and normal rate 1.0.
                        soundPool.play(sampleId, volume, volume, 1, 0, 1.0f);
                    }
                }

                return;
            }
            default: {
                LiveMovieFragment movieFragment = (LiveMovieFragment) host;
                if(status == 0) {
                    // This branch reads the pool through getSoundPool rather than a field;
                    // otherwise both branches behave alike.
                    SoundPool soundPool = movieFragment.getSoundPool();
                    if(soundPool != null) {
                        float volume = 0.7f;
                        soundPool.play(sampleId, volume, volume, 1, 0, 1.0f);
                    }
                }

                return;
            }
        }

    }
}
