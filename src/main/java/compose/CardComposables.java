/*
 * Static adapters that pass a layout's lyrics song and playback position straight to
 * LyricsContainerView; the private constructor keeps the class from being instantiated.
 */
package compose;

import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;

/** Binding adapters of the movie player layout's lyrics view. */
public final class CardComposables {
    private CardComposables() {
    }

    public static void setLyricsSong(LyricsContainerView view, LyricsSong song) {
        view.setSong(song);
    }

    public static void setLyricsPosition(LyricsContainerView view, int position) {
        view.setPlaybackProgress(position);
    }
}
