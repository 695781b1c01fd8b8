package app.badges;

import android.view.View;

import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgeListController;

/**
 * A single listener class serves two actions, chosen by kind. A kind of 0 retries the first page,
 * and any other value retries the next page, both with the clicked view.
 */
public final class BadgeClickListener implements View.OnClickListener {
    public final int kind;
    public final EditBadgeListController controller;

    public BadgeClickListener(EditBadgeListController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        EditBadgeListController controller = this.controller;
        switch (this.kind) {
            case 0:
                EditBadgeListController.onRetryLoadClick(controller, view);
                return;
            default:
                EditBadgeListController.onRetryLoadMoreClick(controller, view);
                return;
        }
    }
}
