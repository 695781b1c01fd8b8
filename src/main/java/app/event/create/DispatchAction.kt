/*
 * Runs a wrapped action. For variants 0–2 and 4–22 it drops the result and returns Unit, and for
 * any other variant it passes the result through.
 */
package app.event.create

class DispatchAction(
    private val action: () -> Any?,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (variant) {
            in 0..2, in 4..22 -> {
                action()
                Unit
            }
            // その他のバリアントは ViewModelStoreOwner をそのまま返す
            else -> action()
        }
}
