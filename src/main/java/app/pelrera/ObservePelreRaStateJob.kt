package app.pelrera

import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

class ObservePelreRaStateJob(private val model: PelreRaViewModel) {

  suspend fun execute() {
    // Repeated queries are skipped, and during a search only the newest query waits.
    model.searchQueryFlow
      .distinctUntilChanged()
      .conflate()
      .collect {
        model.searchArtists(delayBeforeSearch = true)
      }
  }
}
