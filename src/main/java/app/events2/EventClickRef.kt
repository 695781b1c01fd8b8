package app.events2

import app.ui.UrlOpener

class EventClickRef(private val fragment: EventsFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        val ctx = fragment.requireContext()
        UrlOpener.openUrl(ctx, "fenleno://events/$id", null)
    }
}
