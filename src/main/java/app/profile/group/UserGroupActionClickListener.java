/*
 * Lets one OnClickListener class serve several controls: the action code given at construction
 * picks which static UserGroupListController handler receives the click, and the controller and
 * clicked view are passed straight through.
 */
package app.profile.group;

import android.view.View;

import jp.co.oblato.fenleno.profile.group.UserGroupListController;

public final class UserGroupActionClickListener implements View.OnClickListener {
    public final int action;
    public final UserGroupListController controller;

    public UserGroupActionClickListener(UserGroupListController controller, int i) {
        this.action = i;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The code is fixed per instance, so each control needs its own listener built with the
        // matching code.
        int action = this.action;
        UserGroupListController controller = this.controller;
        // 0 goes to onCreateGroupClick and 1 to onRetryClick; any other value goes to
        // onLoadMoreClick.
        switch(action) {
            case 0:
                UserGroupListController.onCreateGroupClick(controller, view);
                break;
            case 1:
                UserGroupListController.onRetryClick(controller, view);
                break;
            default:
                UserGroupListController.onLoadMoreClick(controller, view);
        }

    }
}
