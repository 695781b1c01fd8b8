/*
 * Opens a user's profile on click by starting the navigator's profile intent for the user id from
 * the held context.
 */
package eventdetail

import android.content.Context
import app.di2.AppNavigator
import jp.co.oblato.fenleno.data.entity.response.User
import app.navigation.CoreNavigator

class UserClickHandler(private val context: Context, private val navigator: CoreNavigator, private val kind: Int)  : Function1<User, Unit> {
    override fun invoke(p1: User) {
        openUserProfile(p1)
    }

    fun openUserProfile(it: User) {
        val id = it.id
        // navigator must be an AppNavigator, and kind is never read.
        context.startActivity((navigator as AppNavigator).profileIntent(id))
    }
}
