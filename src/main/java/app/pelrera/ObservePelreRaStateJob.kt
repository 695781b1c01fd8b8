/*
 * Stores each query the search flow emits, then refreshes the view model, suspending until the
 * flow completes.
 */
package app.pelrera

import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel

class ObservePelreRaStateJob(private val model: PelreRaViewModel) {

  suspend fun execute() {
    model.searchQueryFlow
      .collect {
        model.query = it
        model.refresh(true)
      }
  }
}
