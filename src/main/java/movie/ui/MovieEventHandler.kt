/*
 * Routes observed values for a LiveMovieFragment to one of many UI actions, chosen by the integer
 * type given at construction. Every path enters through invoke(Any?), directly or through
 * onChanged. That method casts the value to what its type expects and then handles it inline,
 * passes it to onEvent for Unit signals (dialogs, tooltips, hiding the keyboard), or passes it to
 * invoke(Int) for the user dialog or comment scrolling. A handler must only observe a source whose
 * values match its type, because a mismatched value fails the cast.
 */
package movie.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.media3.common.Player
import app.event.CachedSong as CachedGift
import app.gift.GiftConfirmationDialogFragment
import app.gift.PurchaseDialogFragment
import app.tooltip.TooltipBuilder
import app.tooltip.TooltipShape
import app.ui.binding2.ViewExtensions
import app.ui.hideKeyboard
import app.ui.showDialogFragment
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.data.entity.response.RankingUser
import jp.co.oblato.fenleno.movie.MovieActivity
import kotlin.math.max

class MovieEventHandler(private val owner: LiveMovieFragment, private val type: Int) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    /**
     * Serves types 2, 3, 4, 7, 8 and 9, and the unit argument carries no data; any type not
     * listed, which from invoke means 9, shows the low-coin dialog.
     */
    fun onEvent(unit: Unit) {
        when (type) {
            2 -> {
                GiftConfirmationDialogFragment().show(
                    owner.childFragmentManager,
                    GiftConfirmationDialogFragment::class.java.name
                )
            }
            3 -> {
                owner.stopPlayback()
                owner.showDialogFragment(
                    3,
                    message = R.string.error_movie_not_found,
                    okText = android.R.string.ok
                )
            }
            4 -> {
                // Tooltip表示
                val binding = owner.binding ?: return
                val commentContainer = binding.commentContainer ?: return
                val thumbnailImage = binding.thumbnailImage ?: return
                val infoDivider = binding.infoDivider ?: return
                val tooltipBuilder = TooltipBuilder(owner.requireContext())
                val shape = TooltipShape.RECTANGLE
                // These three tips are anchored to views: the comment-form and terms tips get a
                // rectangle highlight, and the gift tip gets a circle around the thumbnail.
                tooltipBuilder.add(R.layout.tooltip_comment_form, 0, commentContainer, shape)
                tooltipBuilder.add(R.layout.tooltip_gift, 0, thumbnailImage, TooltipShape.CIRCLE)
                tooltipBuilder.add(R.layout.tooltip_info_terms, 0, infoDivider, shape)
                // The cheer tip has no anchor: it is inflated without a parent, added straight to
                // the tooltip's content views and padded by the system window insets.
                val cheerView = View.inflate(owner.context, R.layout.tooltip_cheer, null)
                tooltipBuilder.content.views.add(cheerView)
                ViewExtensions.applySystemWindowInsetToPadding(cheerView)
                tooltipBuilder.show()
            }
            7 -> {
                owner.activity?.hideKeyboard()
            }
            8 -> {
                PurchaseDialogFragment.show(owner.childFragmentManager)
            }
            else -> {
                // コイン不足ダイアログ
                owner.showDialogFragment(
                    2,
                    message = R.string.error_not_enough_coin_amount,
                    okText = R.string.action_purchase_coin_long,
                    cancelText = android.R.string.cancel
                )
            }
        }
    }

    /**
     * Type 1 hands value to the user dialog; every other type, which from invoke means 10, treats
     * it as a comment list position.
     */
    operator fun invoke(value: Int) {
        when (type) {
            1 -> {
                owner.coreNavigator.showUserDialog(owner.parentFragmentManager, value)
            }
            else -> {
                // コメントスクロール
                if (value == 0) {
                    owner.binding?.commentList?.scrollToPosition(value)
                } else {
                    owner.binding?.commentList?.stopScroll()
                    owner.binding?.commentList?.smoothScrollToPosition(value)
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Nothing changes until the player controller reports ready.
                if (owner.playerController.isReady()) {
                    owner.showLoading(false)
                    // Without a media controller the state falls back to 0, which is neither READY
                    // nor ENDED, so the isPlaying reset below is skipped.
                    val playbackState = owner.playerController.mediaController?.playbackState ?: 0
                    owner.updatePlayerState(playbackState, owner.playerController.isPlayWhenReady())
                    // Once the player is READY or ENDED, isPlaying is cleared, but only when it is
                    // exactly true.
                    if ((playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) &&
                        owner.movieViewModel.isPlaying.value == true
                    ) {
                        owner.movieViewModel.isPlaying.value = false
                    }
                }
            }
            1 -> invoke((value as Number).toInt())
            2 -> onEvent(value as Unit)
            3 -> onEvent(value as Unit)
            4 -> onEvent(value as Unit)
            5 -> {
                // The incoming list replaces the cached gifts that the position branch below
                // searches by id.
                @Suppress("UNCHECKED_CAST")
                owner.commentsViewModel.cachedGifts = value as List<CachedGift>
            }
            6 -> {
                // ギフトコメント追加イベント受信
                val event = value as GiftCommentInsertedEvent
                val model = owner.movieViewModel
                val from = event.user
                val rankingUsers = model.rankingUsers
                val users = rankingUsers.value ?: emptyList()
                // Ranking entries are matched by user id. An unranked sender is appended with the
                // coin amount as its score, so 50 coins gives a new entry of 50. A ranked sender's
                // score grows by the amount, so 120 plus 50 becomes 170.
                val user = users.firstOrNull { it.user.id == from.id }
                val point = event.coinAmount
                if (user == null) {
                    rankingUsers.value = users + RankingUser(point, from.toUser())
                } else {
                    user.score = user.score + point
                    // The score was changed inside the existing list, so the same list is assigned
                    // back to publish it.
                    rankingUsers.value = users
                }
            }
            7 -> onEvent(value as Unit)
            8 -> onEvent(value as Unit)
            9 -> onEvent(value as Unit)
            10 -> invoke((value as Number).toInt())
            11 -> {
                val cachedGift = value as CachedGift
                owner.showWelvaLio(cachedGift, false)
            }
            12 -> {
                val movie = value as PlaybackMovie
                val model = owner.commentsViewModel
                model.movieId = movie.id
                model.isOwner = movie.owner.isMe
                model.cheerCount.value = movie.cheerCount
                model.brireToAmount.value = movie.brireToAmount ?: 0
                // A null latestCommentId keeps the one already stored instead of clearing it.
                if (movie.latestCommentId != null) {
                    model.latestCommentId = movie.latestCommentId
                }
                model.onPlaybackTick()
                // When set, the listener must be a MovieActivity or the cast throws.
                val listener = owner.movieListener
                if (listener != null) {
                    (listener as MovieActivity).onPlaybackMovieChanged(movie)
                }
            }
            else -> {
                // 再生動画位置を更新する
                val progress = value as Long
                val model = owner.commentsViewModel
                // isPaused is true whenever speedState is false or null; the elapsed time and tick
                // are still updated in that case.
                val isPaused = owner.movieViewModel.speedState.value != true
                val previous = model.playbackElapsed
                model.playbackElapsed = progress
                model.onPlaybackTick()
                if (!isPaused) {
                    // Gift comments whose time falls between the last and the current position
                    val since = max(previous, progress - 1000)
                    val giftComments = model.comments.filter { comment ->
                        val elapsedMsec = comment.elapsedMsec
                        comment.giftId != null && since <= elapsedMsec && elapsedMsec < progress
                    }
                    // Each matching comment whose gift is cached is assigned to giftToPlay in list
                    // order; comments with an uncached gift id are skipped.
                    for (comment in giftComments) {
                        val gift = model.cachedGifts.firstOrNull { it.id == comment.giftId }
                        if (gift != null) {
                            model.giftToPlay.value = gift
                        }
                    }
                }
            }
        }
    }
}
