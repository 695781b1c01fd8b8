package app.search.song;

import android.view.View;

import jp.co.oblato.fenleno.data.entity.response.Song;
import jp.co.oblato.fenleno.search.song.SongListController;

/**
 * Variant 0 opens the captured song. Any other value starts singing it. Both handlers
 * receive the clicked view as well.
 */
public final class SongClickListener implements View.OnClickListener {
    public final int variant;
    public final SongListController controller;
    public final Song song;

    public SongClickListener(SongListController songListController, Song song, int i) {
        this.variant = i;
        this.controller = songListController;
        this.song = song;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SongListController.handleSongClick(this.controller, this.song, view);
                break;
            default:
                SongListController.handleSingClick(this.controller, this.song, view);
                break;
        }
    }
}
