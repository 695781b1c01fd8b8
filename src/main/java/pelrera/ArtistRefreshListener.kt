package pelrera

/** Takes the chosen artists' ids, joined with ".", when the selection is submitted. */
interface ArtistRefreshListener {
    fun refresh(artistIds: String)
}
