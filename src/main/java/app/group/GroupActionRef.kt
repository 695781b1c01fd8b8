/*
 * Runs one of five UI actions picked by index, and casts the receiver to the type that action
 * needs. Indexes 0 and 1 close the group activity or open SMS connection. Index 2 shows a dialog
 * on the group view model. Index 3 flags the comment delete dialog, and any other index flags the
 * event delete dialog. A receiver of the wrong type throws ClassCastException at the cast.
 */
package app.group

import app.di2.AppNavigator
import app.comment.copy
import app.editevent.copy
import jp.co.oblato.fenleno.auth.connect.SmsConnectActivity
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import jp.co.oblato.fenleno.group.GroupActivity
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel
import jp.co.oblato.fenleno.group.detail.LiveStatus

class GroupActionRef(private val receiver: Any, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> (receiver as GroupActivity).finish()
            1 -> { val _this = receiver as GroupActivity; _this.startActivity(SmsConnectActivity.createIntent((_this.coreNavigator as AppNavigator).context)) }
            2 -> {
                val _this = receiver as GroupViewModel
                // Nothing is shown if the group id, screen name or live availability is missing,
                // because LiveStatus needs all three.
                if (_this.groupId == null) return
                val screenName = _this.screenName ?: return
                val availability = _this.liveAvailability ?: return
                // A copy of the current state is written back, so each call sets exactly one
                // dialog field: the SMS connect dialog if a registered phone is required,
                // otherwise the start-live dialog.
                _this.groupState.value = if (_this.isRequiredRegisteredPhoneCheck)
                    _this.getGroupState().copy(connectSmsDialog = Unit)
                else
                    _this.getGroupState().copy(startLiveDialog = LiveStatus(_this.groupId!!, screenName, availability))
            }
            3 -> {
                val _this = receiver as PostCommentViewModel
                _this.uiState.value = _this.uiState.value.copy(deleteCommentDialog = Unit)
            }
            else -> {
                val _this = receiver as EditEventViewModel
                _this.uiState.value = _this.uiState.value.copy(deleteEventDialog = Unit)
            }
        }
    }
}
