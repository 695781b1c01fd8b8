/*
 * One click listener class serves two retry actions of ArtistListController, chosen by kind. Kind
 * 0 retries the initial load, and any other value retries loading more. Both paths pass the
 * controller and the clicked view to a static handler on the controller.
 */
package search.artist.ui;

import android.view.View;

import jp.co.oblato.fenleno.search.artist.ArtistListController;

public final class ArtistClickListener implements View.OnClickListener {
    public final int kind;
    public final ArtistListController controller;

    public ArtistClickListener(ArtistListController artistListController, int i) {
        this.kind = i;
        this.controller = artistListController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks the first branch; for example 1 or -1 both go to handleRetryLoadMore.
        switch (kind) {
            case 0:
                ArtistListController.handleRetryLoad(controller, view);
                return;
            default:
                ArtistListController.handleRetryLoadMore(controller, view);
                return;
        }
    }
}
