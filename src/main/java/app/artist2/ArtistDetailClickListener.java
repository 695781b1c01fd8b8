package app.artist2;

import android.view.View;

import jp.co.oblato.fenleno.artistdetail.ArtistDetailListController;

/**
 * One listener class for two buttons. Index 0 retries the placeholder's load, and any other index
 * the footer's.
 */
public final class ArtistDetailClickListener implements View.OnClickListener {

    public final int index;
    public final ArtistDetailListController controller;

    public ArtistDetailClickListener(ArtistDetailListController artistDetailListController, int i2) {
        this.index = i2;
        this.controller = artistDetailListController;
    }

    @Override
    public final void onClick(View view) {
        // Every index other than 0 reaches onFooterRetryClick, so a new action needs its own case.
        switch (this.index) {
            case 0:
                ArtistDetailListController.onPlaceholderRetryClick(this.controller, view);
                break;
            default:
                ArtistDetailListController.onFooterRetryClick(this.controller, view);
                break;
        }
    }
}
