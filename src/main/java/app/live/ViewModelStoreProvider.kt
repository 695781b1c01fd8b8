package app.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Every variant index resolves the store of the owner the same way.
class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>, val index: Int) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The store is looked up through the owner Lazy on each invocation and is not cached here.
     */
    override fun invoke(): ViewModelStore = androidx.compose.material3.b.e(owner, "owner.viewModelStore")
}
