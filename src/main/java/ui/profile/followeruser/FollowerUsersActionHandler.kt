/*
 * Handles one follower-list action for FollowerUsersActivity, choosing the behaviour from kind,
 * which is fixed at construction. The payload must match kind: a FollowerUser for 0, an Int
 * otherwise.
 */
package ui.profile.followeruser

import jp.co.oblato.fenleno.data.entity.response.FollowerUser
import jp.co.oblato.fenleno.profile.ProfileActivity
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersActivity

internal class FollowerUsersActionHandler(
    private val activity: FollowerUsersActivity,
    private val kind: Int,
) : (Any) -> Unit {

    // kind 0 opens the user's profile; any other kind shows the dialog for the given id
    override fun invoke(data: Any) {
        when(kind) {
            0 -> {
                with(activity) {
                    // A payload of any other type throws ClassCastException here.
                    val user = data as FollowerUser
                    // The qualified activity and the with receiver are the same object, so either
                    // works as the intent's context.
                    startActivity(ProfileActivity.createIntent(user.id, this@FollowerUsersActionHandler.activity))
                }
            }
            else -> {
                with(activity) {
                    val userId = data as Int
                    viewModelFactory.showUserDialog(
                        supportFragmentManager,
                        userId
                    )
                }
            }
        }
    }
}
