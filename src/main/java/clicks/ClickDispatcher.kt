/*
 * One OnClickListener serves many views: the id, fixed at construction, picks a branch, and each
 * branch casts listener and owner to the pair of types it expects, so a mismatched pair fails with
 * a ClassCastException on click. Some branches act directly, such as dismissing a snackbar,
 * removing a selected artist, or opening a dialog, a tag detail screen, the search screen or a
 * banner URL, while others hand the click to a list controller. Any id other than 0 to 11 is
 * treated as a tag click.
 */
package clicks

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import app.artist.ArtistAdapter
import app.pelrera.ArtistSelectedAdapter
import app.badges.BadgeItem
import app.home.BannerImageView
import app.di2.AppNavigator
import app.databinding4.TabPagerBinding
import app.rennezo.UserInfoDialogFragment
import app.event.SearchHistoryEntry
import app.hilt.ui.HomeFragment
import search.HomeSearchFragment
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.artistdetail.ArtistDetailLiveSongsDialogFragment
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment
import jp.co.oblato.fenleno.evrara.ProductListController
import jp.co.oblato.fenleno.data.entity.AvailableProduct
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.response.Artist
import jp.co.oblato.fenleno.data.entity.response.Banner
import jp.co.oblato.fenleno.data.entity.response.Tag
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgeListController
import jp.co.oblato.fenleno.search.SearchHistoryListController
import jp.co.oblato.fenleno.search.artist.ArtistListController
import jp.co.oblato.fenleno.search.song.SongCategoryListController
import jp.co.oblato.fenleno.search.tag.TagListController
import jp.co.oblato.fenleno.tagdetail.TagDetailActivity
import app.feed.reply.EditReplyCommentHolder
import app.feed.reply.EditReplyCommentModel
import app.hilt.view.TagTextView
import app.ui.UrlOpener
import com.google.android.material.snackbar.Snackbar

class ClickDispatcher(
    val id: Int,
    val listener: Any,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val bar = listener as Snackbar
                (owner as View.OnClickListener).onClick(view)
                bar.dismiss()
            }
            1 -> {
                val adapter = listener as ArtistSelectedAdapter
                val artist = owner as Artist
                val fragment = adapter.listener as PelreRaFragment
                // Matched by artist id, not by object identity; when no item matches, only the
                // removals below run.
                val item = fragment.viewModel.items.firstOrNull { it.artist.id == artist.id }
                if (item != null) {
                    fragment.viewModel.toggleSelection(item)
                }
                val selectedAdapter = fragment.adapter
                selectedAdapter.items.remove(artist)
                // A full refresh follows the removal because the adapter is not told which
                // position changed.
                selectedAdapter.notifyDataSetChanged()
                fragment.viewModel.removeArtist(artist)
            }
            2 -> {
                // Product, badge, history, artist, category and tag clicks go to static controller
                // methods that also receive the clicked view.
                ProductListController.onProductClick(listener as ProductListController, owner as AvailableProduct, view)
            }
            3 -> {
                val adapter = listener as ArtistAdapter
                val artist = owner as Artist
                val fragment = adapter.listener as UserInfoDialogFragment
                // Ignores clicks that arrive within one second of the previous one
                if (fragment.lastClickTime <= SystemClock.elapsedRealtime() - 1000) {
                    // Example: with lastClickTime 5000 ms, a click at 5600 gives 5000 <= 4600,
                    // false, so it is ignored; a click at 6000 gives 5000 <= 5000, opens the
                    // dialog and stores 6000.
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    // Fails when the navigator has not been injected yet
                    fragment.coreNavigator
                    // Missing arguments or a missing key leave song selection off.
                    val enableSongSelection = fragment.arguments?.getBoolean("ARG_KEY_ENABLE_SONG_SELECTION") ?: false
                    val dialog = ArtistDetailLiveSongsDialogFragment()
                    dialog.arguments = bundleOf("artist" to artist, "ARG_KEY_SONG_SELECTION_ENABLE" to enableSongSelection)
                    dialog.show(fragment.childFragmentManager, UserInfoDialogFragment::class.java.name)
                }
            }
            4 -> {
                val tagView = listener as TagTextView
                val context = owner as Context
                val tag = tagView.tag
                // Without a tag the click does nothing; the intent is built from the navigator's
                // context but started from the owner context.
                if (tag != null) {
                    val navigator = tagView.coreNavigator as AppNavigator
                    val intent = Intent(navigator.context, TagDetailActivity::class.java)
                    intent.putExtra("EXTRA_TAG_CONTENT", tag)
                    context.startActivity(intent)
                }
            }
            5 -> {
                EditBadgeListController.onBadgeClick(listener as EditBadgeListController, owner as BadgeItem, view)
            }
            6 -> {
                val fragment = listener as HomeFragment
                val binding = owner as TabPagerBinding
                val parentFragment = fragment.parentFragment
                // A fragment with no parent ignores the click, because the transaction goes
                // through the manager that holds the parent fragment.
                if (parentFragment != null) {
                    val parentFragmentManager = parentFragment.parentFragmentManager
                    val transaction = parentFragmentManager.beginTransaction()
                    // Pairs each header view with a transition name so the search screen can
                    // animate from them; the names must match the transition names on the target
                    // views.
                    transaction.addSharedElement(binding.searchIcon, "search_button")
                    transaction.addSharedElement(binding.tabIcon, "search_bar_frame")
                    transaction.addSharedElement(binding.closeButton, "back_button")
                    // Fails when the navigator has not been injected yet
                    fragment.coreNavigator
                    transaction.replace(R.id.content, HomeSearchFragment(), "home_search")
                    // Adding to the back stack lets Back return from the search screen to the
                    // previous content.
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            7 -> {
                val bannerView = listener as BannerImageView
                val banner = owner as Banner
                UrlOpener.openUrl(bannerView.context, banner.url, null)
            }
            8 -> {
                val model = listener as EditReplyCommentModel
                val holder = owner as EditReplyCommentHolder
                // Passes the current comment text to the cancel listener; a null listener means
                // nothing happens.
                model.cancelListener?.invoke(holder.commentForm.text.toString())
            }
            9 -> {
                SearchHistoryListController.onHistoryClick(listener as SearchHistoryListController, owner as SearchHistoryEntry, view)
            }
            10 -> {
                ArtistListController.handleArtistClick(listener as ArtistListController, owner as Artist, view)
            }
            11 -> {
                SongCategoryListController.handleCategoryClick(listener as SongCategoryListController, owner as SongCategory, view)
            }
            else -> {
                TagListController.onTagClick(listener as TagListController, owner as Tag, view)
            }
        }
    }
}
