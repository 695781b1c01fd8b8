package live.ui

import jp.co.oblato.fenleno.home.live.LivesViewModel

// Reference to LivesViewModel.loadLives, called without a segment
class LoadLivesRef(val kind: Int, private val rcv: LivesViewModel) : () -> Unit { override fun invoke() { dispatch() }
  /**
   * Unlike scroll-to-end, this loads whatever the current load state is.
   */
  fun dispatch() = rcv.loadLives(null)
}
