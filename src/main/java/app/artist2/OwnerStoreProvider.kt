package app.artist2

import androidx.lifecycle.ViewModelStore
import core.LazyHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerStoreProvider(@JvmField val owner: LazyHolder, @JvmField val jbcrypt: Int) : Lambda<Any?>(0), Function0<Any?> {
    fun getOwnerViewModelStore(): ViewModelStore {
        // Resolved on every invocation; nothing is cached between calls.
        return androidx.compose.material3.b.e(this.owner, "owner.viewModelStore")
    }

    override fun invoke(): Any {
        return this.getOwnerViewModelStore()
    }
}
