/*
 * Single shared user-click callback that ignores the User it receives.
 */
package eventdetail

import jp.co.oblato.fenleno.data.entity.response.User

internal object UserClickHandler2 : (User) -> Unit {
    override fun invoke(user: User) {
    }
}
