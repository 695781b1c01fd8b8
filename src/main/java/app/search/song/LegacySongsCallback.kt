/*
 * One callback whose integer type picks its action: 0 reloads songs, 1 hides the keyboard, any
 * other type shows the value as an error toast.
 */
package app.search.song

import app.ui.hideKeyboard
import app.ui.showErrorToast

class LegacySongsCallback(private val fragment: SongsFragment, private val type: Int) :
    (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> fragment.songsViewModel.loadSongs(false)
            1 -> fragment.activity?.let { it.hideKeyboard() }
            else -> {
                // Any other type expects a Throwable; another value makes this cast throw.
                val error = value as Throwable
                fragment.activity?.let { it.showErrorToast(error) }
            }
        }
    }
}
