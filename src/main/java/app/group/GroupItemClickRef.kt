/*
 * Turns clicks on group screen items into navigation. It opens a profile, a movie or live screen,
 * or a user dialog, or it starts the broadcast flow after device and permission checks. Intents
 * come from the activity's coreNavigator cast to AppNavigator, or from LoginIntents for lives
 * still running.
 */
package app.group

import agreeterms.ui.AppUtils
import android.os.Build
import app.di2.AppNavigator
import app.dispatch2.DispatchCallback
import app.group.feed.GroupFeedItem
import app.group.comments.GroupCommentUiModel
import app.group.members.MemberItemState
import jp.co.oblato.fenleno.group.detail.MemberItem
import app.group.feed.LiveFeedItem
import app.group.feed.MovieFeedItem
import app.ui.requestActivityPermissions
import app.ui.showDialogFromActivity
import dalnobex.LiveRole
import app.login.LoginIntents
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LiveOrigin
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import jp.co.oblato.fenleno.group.GroupActivity
import jp.co.oblato.fenleno.group.detail.LiveStatus
import jp.co.oblato.fenleno.live.LiveActivity

/**
 * Index picks the handler and the argument type it casts to: 0 a numeric user id, 1 a feed item, 2
 * BroadcastingLive, 3 a member row of any group list, any other LiveStatus.
 */
class GroupItemClickRef(private val activity: GroupActivity, private val index: Int) : Function1<Any, Unit> {
    /**
     * The argument must have the type its index expects, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (index) {
            0 -> activity.startActivity((activity.coreNavigator as AppNavigator).profileIntent((p1 as Number).toInt()))
            1 -> {
                val _this = p1 as GroupFeedItem
                // Movie items use the author's large photo as placeholder, and feed items that are
                // neither movie nor live do nothing.
                if (_this is MovieFeedItem) activity.startActivity((activity.coreNavigator as AppNavigator).movieIntent(MovieArgs(_this.movieId, _this.user.id, placeholderUrl = _this.user.largePhotoUrl), MovieOrigin.GROUP_FEEDS))
                else if (_this is LiveFeedItem) {
                    // An ended live opens LiveActivity directly as audience with the ended flag. A
                    // running live goes through LoginIntents with the item's user.
                    if (_this.isLiveEnded) {
                        val context = (activity.coreNavigator as AppNavigator).context
                        activity.startActivity(AppUtils.createIntent(context, "context", context, LiveActivity::class.java).apply {
                            putExtra("EXTRA_USER_ROLE", LiveRole.AUDIENCE)
                            putExtra("EXTRA_LIVE_ID", _this.liveId)
                            putExtra("EXTRA_IS_LIVE_ENDED", true)
                        })
                    } else
                        activity.startActivity(LoginIntents.createLiveIntent(activity.coreNavigator, _this.liveId, _this.user, null, LiveOrigin.GROUP_LIVE, 20))
                }
            }
            // A broadcasting live passes only its id, with no user, unlike the feed branch.
            2 -> { val _this = p1 as BroadcastingLive; activity.startActivity(LoginIntents.createLiveIntent(activity.coreNavigator, _this.id, null, null, LiveOrigin.GROUP_LIVE, 22)) }
            // Member rows of several list types and comment authors share this branch, and
            // userIdOf reads the id from whichever type arrives.
            3 -> (activity.coreNavigator as AppNavigator).showUserDialog(activity.supportFragmentManager, userIdOf(p1))
            else -> {
                val _this = p1 as LiveStatus
                // Devices below Android 7.1 (API 25) get an error dialog and never reach the
                // permission request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1)
                    activity.showDialogFromActivity(null, null, R.string.error_live_not_supported_device, android.R.string.ok)
                else
                    activity.requestActivityPermissions(arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")) { DispatchCallback(7, activity, _this)(it) }
            }
        }
    }

    /** The user id of a member row: the group's members, managed members, admins or a comment's author. */
    private fun userIdOf(user: Any): Int = when (user) {
        is Number -> user.toInt()
        is MemberItem -> user.userId
        is MemberItemState -> user.userId
        is app.managemembers.MemberItem -> user.userId
        is app.admin.members.Member -> user.userId
        is app.managemembers.RequestedUser -> user.userId
        else -> (user as GroupCommentUiModel).userId
    }
}
