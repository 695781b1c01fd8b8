package app.pelrera

import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel
import kotlinx.coroutines.flow.conflate

class ObservePelreRaStateJob(private val model: PelreRaViewModel) {

  suspend fun execute() {
    // Repeated queries are skipped, and during a search only the newest query waits.
    model.searchQueryFlow
      .conflate()
      .collect {
        model.refresh(true)
      }
  }
}
