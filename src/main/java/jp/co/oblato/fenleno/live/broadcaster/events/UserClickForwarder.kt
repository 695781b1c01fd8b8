/*
 * Forwards clicks: each clicked UserDetail is copied, and the copy is passed to the controller's
 * userClicked function.
 */
package jp.co.oblato.fenleno.live.broadcaster.events

import jp.co.oblato.fenleno.data.entity.response.UserDetail

/**
 * クリックされたユーザー詳細のコピーをコントローラへ渡す
 */
class UserClickForwarder(val controller: LiveEventsDialogFragment.LiveEventListController) : Function1<UserDetail, Unit> {

    override fun invoke(userdatil: UserDetail) {
        controller.userClicked.invoke(userdatil.copy())
    }

}
