/*
 * User callback that ignores the user it receives and does nothing.
 */
package app.garnera

import jp.co.oblato.fenleno.data.entity.response.User

internal data object NoOpUserConsumer : (User) -> Unit {
    override fun invoke(user: User) {
        // NOP
    }
}
