/*
 * Saves the selected artist IDs as favorites. messages is set to true only after the save returns.
 */
package app.pelrera

import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel

class SaveArtistSelectionJob(
  private val model: PelreRaViewModel
) {

  suspend fun execute() {
    val selectedIds = model.selectedArtistIds
    model.repository.addFavoriteArtists(selectedIds)
    model.messages.value = true
  }
}
