package app.groups

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Wraps [block]; [switchIndex] selects whether the block is run for its effect,
 * provides a [ViewModelStoreOwner], or provides a list.
 */
class LazyDispatchLambda(val block: () -> Any?, val switchIndex: Int) : () -> Any? {

    fun runBlock() {
        block()
    }

    fun provideOwner(): ViewModelStoreOwner {
        // Throws ClassCastException if the block returns a non-owner, including null.
        return block() as ViewModelStoreOwner
    }

    override fun invoke(): Any? {
        // Any index not listed, including negatives and values above 17, expects a list.
        when (switchIndex) {
            0, 3, 10, 14, 15 -> {
                runBlock()
                return Unit
            }
            1, 2, 4, 5, 6, 7, 8, 9, 11, 12, 13, 16, 17 -> return provideOwner()
            else -> {
                // An unverified peer yields an empty list instead of an error.
                return try {
                    block() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
