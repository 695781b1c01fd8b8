/*
 * Zero-argument function whose variant decides the result: 3, 4, 5, 15 and 16 run the delegate and
 * return Unit, and all other values cast its result to ViewModelStoreOwner.
 */
package app.dialog

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    val delegate: () -> Any?,
    val variant: Int
) : () -> Any? {
    fun getOwner(): ViewModelStoreOwner? = delegate() as ViewModelStoreOwner?
    fun runDelegate() { delegate() }
    override fun invoke(): Any? = when (variant) {
        3,4,5,15,16->runDelegate()
        else->getOwner()
    }
}
