/*
 * Turns one untyped callback into one of six fragment actions, picked by an integer fixed when the
 * handler is built. Each call casts its argument to the type that branch expects: a resume-live
 * params object, a query string, a song click, a song, or an artist click. The branches hide the
 * keyboard, show a resume dialog, run a search, open a song, start singing, or open an artist
 * detail screen. If the argument's type does not match the kind, the cast throws.
 */
package search

import androidx.lifecycle.lifecycleScope
import app.artist2.ArtistDetailFragment
import app.dialog.followmessage.AlertDialogFragment
import app.di2.AppNavigator
import com.google.android.material.transition.Hold as ExitTransition
import app.ui.hideKeyboard
import app.ui.showDialogFragment
import androidx.core.os.bundleOf
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.ResumeLiveParams
import jp.co.oblato.fenleno.data.entity.response.Song

/**
 * The caller must pair each kind with the matching argument type: 1 takes ResumeLiveParams or
 * null, 2 a String, 3 a SongClickedEvent, 4 a Song, and any other kind an ArtistClickedEvent.
 */
class LiveSearchEventHandler(fragment: SearchFragment, kind: Int) : (Any?) -> Unit {
    private val kind: Int
    private val fragment: SearchFragment

    init {
        this.kind = kind
        this.fragment = fragment
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                fragment.activity?.let {
                    it.hideKeyboard()
                }
            }

            1 -> {
                // A null argument means there is nothing to resume, so no dialog is shown; an
                // argument of any other type throws here.
                if (p0 as ResumeLiveParams? == null) return

                val alertTag = AlertDialogFragment::class.java.canonicalName
                // The dialog is looked up by its canonical class name, so a repeated event while
                // it is showing does not stack a second copy.
                val existingFragment = fragment.childFragmentManager.findFragmentByTag(alertTag)
                if (existingFragment == null) {
                    fragment.showDialogFragment(
                        1,
                        null,
                        R.string.dialog_message_resume_live,
                        R.string.action_resume,
                        R.string.action_finish,
                    )
                }
            }

            2 -> {
                fragment.propagateQuery(p0 as String)
                fragment.searchViewModel.search()
            }

            3 -> {
                val event = p0 as SongClickedEvent
                val parentFragment = fragment.parentFragment
                // With no parent fragment nothing happens; the Hold exit transition keeps the
                // parent in place while the song screen animates in.
                if (parentFragment != null) {
                    parentFragment.exitTransition = ExitTransition()
                    val navigator = fragment.coreNavigator as AppNavigator
                    navigator.showSongFragment(
                        parentFragment.parentFragmentManager,
                        event.song,
                        event.view,
                    )
                }
            }

            4 -> {
                val song = p0 as Song
                val navigator = fragment.coreNavigator as AppNavigator
                val accountRepository = fragment.searchViewModel.account
                // The login state is read at call time and passed along with the main-search
                // action, so the navigator can decide whether login is needed.
                navigator.startSing(
                    fragment.lifecycleScope,
                    fragment.requireContext(),
                    song,
                    accountRepository.isLoggedIn(),
                    LoginRequiredAction.MAIN_SEARCH_SONGS_SING,
                )
            }

            else -> {
                // Every kind outside 0 to 4, including negative ones, lands here and is treated as
                // an artist click.
                val event = p0 as ArtistClickedEvent
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    parentFragment.exitTransition = ExitTransition()
                    val navigator = fragment.coreNavigator
                    val fm = parentFragment.parentFragmentManager
                    val artist = event.artist
                    val view = event.view

                    val transaction = fm.beginTransaction()
                    // The clicked view is paired with the transition name "artist_item_view" for
                    // the shared-element animation into the detail screen.
                    transaction.addSharedElement(view, "artist_item_view")
                    val fragmentClass = ArtistDetailFragment::class.java
                    val detailFragment = ArtistDetailFragment().apply { arguments = bundleOf("artist" to artist) }
                    transaction.replace(
                        R.id.content,
                        detailFragment,
                        fragmentClass.getCanonicalName(),
                    )
                    // Because the transaction goes on the back stack, pressing back pops the
                    // detail screen and returns to the search screen.
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
        }
    }
}
