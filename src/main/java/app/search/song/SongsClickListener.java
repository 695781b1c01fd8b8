/*
 * One listener class serves two retry buttons. Variant 0 retries the first song load and any other
 * value retries loading more, each by passing the controller and the clicked view to a static
 * SongListController handler.
 */
package app.search.song;

import android.view.View;

import jp.co.oblato.fenleno.search.song.SongListController;

public final class SongsClickListener implements View.OnClickListener {
    public final int variant;
    public final SongListController controller;

    public SongsClickListener(SongListController songListController, int i) {
        this.variant = i;
        this.controller = songListController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SongListController.handleRetryLoad(this.controller, view);
                break;
            default:
                SongListController.handleRetryLoadMore(this.controller, view);
                break;
        }
    }
}
