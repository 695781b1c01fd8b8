/*
 * Yields the given owner's ViewModelStore whenever it is invoked as a zero-argument function.
 */
package app.artist2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerStoreProvider(@JvmField val owner: ViewModelStoreOwner, @JvmField val jbcrypt: Int) : Lambda<Any?>(0), Function0<Any?> {
    fun getOwnerViewModelStore(): ViewModelStore {
        // Read on each call, not cached.
        return owner.viewModelStore
    }

    override fun invoke(): Any {
        return this.getOwnerViewModelStore()
    }
}
