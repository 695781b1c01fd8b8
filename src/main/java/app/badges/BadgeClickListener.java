package app.badges;

import android.view.View;

import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgeListController;

/**
 * A single listener class serves two actions, chosen by kind. A kind of 0 calls onBadgeSelected,
 * and any other value calls onBadgeAction, both with the clicked view.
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
        int i = this.kind;
        EditBadgeListController controller = this.controller;
        switch (i) {
            case 0:
                EditBadgeListController.onBadgeSelected(controller, view);
                return;
            default:
                EditBadgeListController.onBadgeAction(controller, view);
                return;
        }
    }
}
