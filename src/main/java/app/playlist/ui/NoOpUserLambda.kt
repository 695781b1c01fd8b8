/*
 * User callback object that ignores the user and does nothing.
 */
package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.response.User

object NoOpUserLambda : (User) -> Unit {
    override fun invoke(user: User) = Unit
}
