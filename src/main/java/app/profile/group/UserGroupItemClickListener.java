/*
 * Routes a click on a group row to UserGroupListController along with that row's UserGroupItem.
 * The action code chosen at construction decides whether the click is handled as a row click or as
 * an action-button click.
 */
package app.profile.group;

import android.view.View;

import jp.co.oblato.fenleno.profile.group.UserGroupListController;

public final class UserGroupItemClickListener implements View.OnClickListener {
    public final int action;
    public final UserGroupListController controller;
    public final UserGroupItem item;

    public UserGroupItemClickListener(UserGroupListController controller, UserGroupItem userGroupItem, int i) {
        this.action = i;
        this.controller = controller;
        this.item = userGroupItem;
    }

    @Override
    public final void onClick(View view) {
        // One class serves both the row and its button; each gets its own instance built with its
        // own code and the same item.
        int action = this.action;
        UserGroupItem item = this.item;
        UserGroupListController controller = this.controller;
        // 0 goes to onGroupClick; every other value goes to onActionButtonClick.
        switch(action) {
            case 0:
                UserGroupListController.onGroupClick(controller, item, view);
                break;
            default:
                UserGroupListController.onActionButtonClick(controller, item, view);
        }

    }
}
