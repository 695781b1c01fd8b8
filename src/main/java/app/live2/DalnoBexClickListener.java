package app.live2;

import android.view.View;

import jp.co.oblato.fenleno.live.ended.DalnoBexController;

/**
 * One listener class serves several buttons, and type picks the controller action.
 */
public final class DalnoBexClickListener implements View.OnClickListener {

    public final int type;

    public final DalnoBexController controller;

    public DalnoBexClickListener(DalnoBexController dalnoBexController, int type) {
        this.type = type;
        this.controller = dalnoBexController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DalnoBexController dalnoBexController = this.controller;
        // Types 0 to 3 are close, share, retry and songs toggle. Any other value opens the
        // profile.
        switch (type) {
            case 0:
                DalnoBexController.onCloseClick(dalnoBexController, view);
                break;
            case 1:
                DalnoBexController.onShareClick(dalnoBexController, view);
                break;
            case 2:
                DalnoBexController.onRetryClick(dalnoBexController, view);
                break;
            case 3:
                DalnoBexController.onSongsToggleClick(dalnoBexController, view);
                break;
            default:
                DalnoBexController.onProfileClick(dalnoBexController, view);
                break;
        }
    }
}
