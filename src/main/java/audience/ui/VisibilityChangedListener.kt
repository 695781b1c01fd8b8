package audience.ui

/** Told when the live screen's overlay is shown or hidden. */
interface VisibilityChangedListener {
    fun onVisibilityChanged(visible: Boolean)
}
