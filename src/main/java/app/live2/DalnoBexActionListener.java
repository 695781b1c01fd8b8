/*
 * Routes a view click to one of two static handlers on the controller, passing the controller, a
 * UI state snapshot and the clicked view. The constructor that built the listener fixes the action
 * for its whole life, because type is final and set only there.
 */
package app.live2;

import android.view.View;

import jp.co.oblato.fenleno.live.ended.DalnoBexController;

public final class DalnoBexActionListener implements View.OnClickListener {

    /**
     * 0 selects the gift-sender ranking handler; any other value selects the profile handler.
     */
    public final int type;

    public final DalnoBexController controller;

    public final DalnoBexUiState state;

    public DalnoBexActionListener(DalnoBexController dalnoBexController, DalnoBexUiState dalnoBexUiState) {
        this.type = 0;
        this.controller = dalnoBexController;
        this.state = dalnoBexUiState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The state handed on is the snapshot stored when the listener was built. It is not a
        // fresh read, so a later state change is not seen here.
        int type = this.type;
        switch (type) {
            case 0:
                DalnoBexController.onGiftSenderRankingClick(this.controller, this.state, view);
                break;
            default:
                DalnoBexController.onViewProfileClick(this.controller, this.state, view);
                break;
        }
    }

    /**
     * State first gives type 1, the profile click. Swapping the arguments swaps which action runs.
     */
    public DalnoBexActionListener(DalnoBexUiState dalnoBexUiState, DalnoBexController dalnoBexController) {
        this.type = 1;
        this.state = dalnoBexUiState;
        this.controller = dalnoBexController;
    }
}
