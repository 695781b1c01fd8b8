package app.artist2;

import android.view.View;

import jp.co.oblato.fenleno.artistdetail.ArtistDetailListController;

/**
 * One listener class for two buttons. Index 0 runs the header action, and any other index runs
 * retry.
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
        int i2 = this.index;
        ArtistDetailListController artistDetailListController = this.controller;
        // Every index other than 0 reaches onRetryClick, so a new action needs its own case.
        switch (i2) {
            case 0:
                ArtistDetailListController.onHeaderActionClick(artistDetailListController, view);
                break;
            default:
                ArtistDetailListController.onRetryClick(artistDetailListController, view);
                break;
        }
    }
}
