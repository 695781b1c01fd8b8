/*
 * Supplies creation extras for a lazily created view model, reading them from the owner behind a
 * lazy reference on each call.
 */
package app.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Returns the owner's `defaultViewModelCreationExtras` or `Empty`. */
class CreationExtrasProvider(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    @Suppress("unused") val kind: Int,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * The owner is resolved only here. An owner without a default factory yields the empty extras
     * instead of failing.
     */
    override operator fun invoke(): CreationExtras =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
