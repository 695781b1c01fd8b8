/*
 * Takes a Throwable and releases the owner using context.value. Any mode other than 0 first stores
 * that value in the owner's state.
 */
package sync.internal

import kotlin.jvm.internal.Lambda

internal class CancelResumeHandler(
    private val owner: ActionHolder,
    private val context: EventDetailIcons,
    private val mode: Int,
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(e : Throwable) {
        when (mode) {
            0 -> owner.release(context.value)
            else -> {
                ActionHolder._state.set(owner, context.value)
                owner.release(context.value)
            }
        }
    }
}
