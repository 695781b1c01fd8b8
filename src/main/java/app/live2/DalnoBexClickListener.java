/*
 * Forwards a view click to one of five static handlers on the controller, chosen by the int type
 * fixed at construction. One class can serve several buttons, each with its own instance and type,
 * and the stored controller is passed through unchanged along with the clicked view.
 */
package app.live2;

import android.view.View;

import jp.co.oblato.fenleno.live.ended.DalnoBexController;

public final class DalnoBexClickListener implements View.OnClickListener {

    public final int type;

    public final DalnoBexController controller;

    /**
     * type is stored as given with no range check. Because it is final, each instance keeps the
     * action picked here for every later click.
     */
    public DalnoBexClickListener(DalnoBexController dalnoBexController, int type) {
        this.type = type;
        this.controller = dalnoBexController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DalnoBexController dalnoBexController = this.controller;
        // Types 0 to 3 are retry, read more, view comments and the broadcaster's share. Any other
        // value is the audience's share.
        switch (type) {
            case 0:
                DalnoBexController.onRetryLoadClick(dalnoBexController, view);
                break;
            case 1:
                DalnoBexController.onReadMoreClick(dalnoBexController, view);
                break;
            case 2:
                DalnoBexController.onViewCommentsClick(dalnoBexController, view);
                break;
            case 3:
                DalnoBexController.onBroadcasterShareClick(dalnoBexController, view);
                break;
            default:
                DalnoBexController.onAudienceShareClick(dalnoBexController, view);
                break;
        }
    }
}
