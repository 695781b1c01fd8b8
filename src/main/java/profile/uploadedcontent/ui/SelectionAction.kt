/*
 * Binds a cached item to its callback as a no-argument action.
 */
package profile.uploadedcontent.ui

import app.event.CachedMovie

internal class SelectionAction(
    private val onAction: (CachedMovie) -> Unit,
    private val item: CachedMovie,
) : () -> Unit {
    override fun invoke() = onAction(item)
}
