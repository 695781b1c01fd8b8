/*
 * Routes callbacks from the activity's observers and listeners by an integer type fixed at
 * construction. The Any? entry point casts the event to the payload its type expects; types 1 and
 * 3 go on to the Int overload, while types 6, 8 and any unmatched type reach updateState. A
 * payload of the wrong type fails with a ClassCastException.
 */
package app.lornemex

import app.di2.AppNavigator
import app.event.CachedSong
import app.coroutine.context.AppUtils
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.LorneMexActivity
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import ui.CameraErrorReporter

/**
 * Callback shared by several observers and listeners of [LorneMexActivity]; [type] selects the behaviour.
 */
class LorneMexCallback(private val activity: LorneMexActivity, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                // When true, the pending hide of the controls is cancelled and playback seeks to
                // the player's full duration.
                val ended = event as Boolean
                if (ended) {
                    activity.handler.removeCallbacks(activity.hideRunnable)
                    val vm: LorneMexViewModel = activity.viewModel
                    val position: Long = activity.player().duration()
                    vm.seekTo(position)
                }
            }
            1, 3 -> {
                invoke((event as Number).toInt())
            }
            2 -> {
                val gift = event as CachedSong
                val position: Int = activity.binding.contentPager.currentItem
                // Gifts play only when the content pager is off its first page; unless errorState
                // is true, all effects are then paused.
                if (position != 0) {
                    activity.binding.giftEffectsView.playGift(gift, false)
                    if (activity.viewModel.errorState.value != true) {
                        activity.binding.giftEffectsView.pauseAll()
                    }
                }
            }
            4 -> {
                val position: Int = activity.binding.tabPager.currentItem
                // Works as back handling: any later tab returns to the first, and only the first
                // tab finishes the activity.
                if (position > 0) {
                    activity.binding.tabPager.currentItem = 0
                } else {
                    activity.finish()
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val gifts = event as List<CachedSong>
                val vm: LorneMexViewModel = activity.viewModel
                vm.giftTypes = gifts
            }
            7 -> {
                // Once the player is ready, the controls are hidden and the player is attached
                // again.
                val handleSeekComplete = activity.player().isReady()
                if (handleSeekComplete) {
                    activity.controlsShow(false)
                    activity.attachPlayer(activity.player())
                }
            }
            else -> {
                updateState(event as LoadState?)
            }
        }
    }

    fun invoke(position: Int) {
        when (type) {
            1 -> {
                try {
                    // Position 0 jumps directly; other positions stop any fling first, then scroll
                    // smoothly. Exceptions are reported, not rethrown.
                    if (position == 0) {
                        activity.binding.recyclerView.scrollToPosition(position)
                    } else {
                        activity.binding.recyclerView.stopScroll()
                        activity.binding.recyclerView.smoothScrollToPosition(position)
                    }
                } catch (e: Exception) {
                    CameraErrorReporter.report()
                }
            }
            else -> {
                // Reached for type 3 and any other type calling this overload; the cast fails
                // unless coreNavigator is an AppNavigator.
                val navigator = activity.coreNavigator as AppNavigator
                navigator.showUserDialog(activity.supportFragmentManager, position)
            }
        }
    }

    fun updateState(state: LoadState?) {
        when (type) {
            6 -> {
                // Picture-in-picture params are set only on SUCCESS.
                if (state == LoadState.SUCCESS) {
                    AppUtils.setPipParams(activity, activity)
                }
            }
            8 -> {
                activity.commentAdapter.setData(
                    activity.viewModel.commentList,
                    state,
                    activity.viewModel.nextCursor != null
                )
            }
            else -> {
                // Unlike type 8, the state comes from the view model, not the argument; the last
                // flag tells the adapter whether a next cursor exists.
                activity.commentAdapter.setData(
                    activity.viewModel.commentList,
                    activity.viewModel.loadState.value as LoadState?,
                    activity.viewModel.nextCursor != null
                )
            }
        }
    }
}
