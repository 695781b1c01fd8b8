package pelrera

import android.view.View
import app.pelrera.PelreRaItem

/** What ArtistsUpdateController hands an artist row's tap to (ArtistItemClickHandler). */
interface ArtistItemCallback {
    fun toggleSelection(artistItem: PelreRaItem, view: View)
}
