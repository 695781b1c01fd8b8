/*
 * A public User callback singleton whose invoke discards the given user.
 */
package app.comments

import jp.co.oblato.fenleno.data.entity.response.User

object IgnoreUserLambda : Function1<User, Unit> {

    override fun invoke(user: User) {
        // no-op
    }

}
