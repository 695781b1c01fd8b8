/*
 * Forwards a click to the list controller together with the song bound at construction, so each
 * row needs its own listener instance.
 */
package app.artist2;

import android.view.View;

import jp.co.oblato.fenleno.artistdetail.ArtistDetailListController;
import jp.co.oblato.fenleno.data.entity.response.Song;

public final class ArtistDetailSongClickListener implements View.OnClickListener {

    public final int index;
    public final ArtistDetailListController controller;
    public final Song song;

    public ArtistDetailSongClickListener(ArtistDetailListController artistDetailListController, Song song, int i2) {
        this.index = i2;
        this.controller = artistDetailListController;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to onSongActionClick, and every other index is treated as a tap on the song
        // item itself.
        switch (this.index) {
            case 0:
                ArtistDetailListController.onSongActionClick(this.controller, this.song, view);
                break;
            default:
                ArtistDetailListController.onSongItemClick(this.controller, this.song, view);
                break;
        }
    }
}
