/*
 * Wraps a nullable user callback and a user as a no-argument click handler; kind decides whether a
 * null callback is ignored or throws.
 */
package app.event.ui

import jp.co.oblato.fenleno.data.entity.response.User

class UserClickCallback(
    val callback: ((User) -> Unit)?,
    val user: User,
    val kind:Int
) : () -> Unit {
    override fun invoke() {
        // only kind 0 tolerates a missing callback
        when(kind){
            0->{callback?.invoke(user)}
            1->{callback!!.invoke(user)}
            else->{callback!!.invoke(user)}
        }
    }
}
