/*
 * Routes one untyped callback to one of seven search-result actions, picked by a kind fixed at
 * construction. Kinds 0 and 1 convert the argument to an int id and hand it to an integer
 * overload, which opens either a profile or a group deep link. The other kinds hide the keyboard,
 * run a search, open a song, start singing, or open a tag detail screen through a fragment
 * transaction.
 */
package search

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.di2.AppNavigator
import app.tagdetail.TagDetailFragment
import app.ui.UrlOpener
import app.ui.hideKeyboard
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.Song

class SearchResultsEventHandler(fragment: HomeSearchFragment, kind: Int) : (Any?) -> Unit {
    private val kind: Int
    private val fragment: HomeSearchFragment

    init {
        this.kind = kind
        this.fragment = fragment
    }

    /**
     * Only kind 0 opens a profile; kind 1, and any other kind that reaches this method, opens a
     * group.
     */
    fun invoke(id: Int) {
        when (kind) {
            0 -> showProfile(id)
            else -> showGroup(id)
        }
    }

    private fun showProfile(id: Int) {
        val intent = (fragment.coreNavigator as AppNavigator).profileIntent(id)
        fragment.startActivity(intent)
    }

    private fun showGroup(groupId: Int) {
        UrlOpener.openUrl(
            fragment.requireContext(),
            "fenleno://groups/" + groupId,
            null,
        )
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            // A null argument throws at the non-null assertion; a Long id is narrowed by toInt, so
            // values beyond the Int range wrap.
            0, 1 -> invoke((p0 as Number?)!!.toInt())
            2 -> fragment.activity?.let {
                it.hideKeyboard()
            }

            3 -> {
                fragment.propagateQuery(p0 as String)
                fragment.searchViewModel.search()
            }

            4 -> {
                // This branch uses the fragment's own parent manager and sets no exit transition
                // before showing the song.
                val event = p0 as SongClickedEvent
                (fragment.coreNavigator as AppNavigator)
                    .showSongFragment(fragment.parentFragmentManager, event.song, event.view)
            }

            5 -> {
                val song = p0 as Song
                val navigator = fragment.coreNavigator as AppNavigator
                val accountRepository = fragment.searchViewModel.account
                navigator.startSing(
                    fragment.lifecycleScope,
                    fragment.requireContext(),
                    song,
                    accountRepository.isLoggedIn(),
                    LoginRequiredAction.SEARCH_SONGS_SING,
                )
            }

            else -> {
                // Every kind from 6 upward, and any negative kind, is treated as a tag click.
                val event = p0 as TagClickedEvent
                val navigator = fragment.coreNavigator
                val fm = fragment.parentFragmentManager
                val tagName = event.tag.content
                val view = event.view

                val transaction = fm.beginTransaction()
                transaction.addSharedElement(view, "tag_item_view")
                val fragmentClass = TagDetailFragment::class.java
                val tagFragment = TagDetailFragment()
                // Only the tag's content string is passed to the detail screen, under the
                // "tag_content" key.
                tagFragment.arguments = bundleOf("tag_content" to tagName)
                transaction.replace(
                    R.id.content,
                    tagFragment,
                    fragmentClass.getCanonicalName(),
                )
                // Putting the transaction on the back stack lets back return from the tag detail
                // screen to the results.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
