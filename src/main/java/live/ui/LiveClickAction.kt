/*
 * Binds one live item to a click handler, giving a no-argument callback.
 */
package live.ui

internal fun LiveClickAction(action: (LiveUiModel) -> Unit, item: LiveUiModel): () -> Unit {
    return { action(item) }
}
