/*
 * Reacts to a loaded gift catalog on the MovieGiftMenuDialog. An empty list sets the view model
 * status to FAILED, but only when no status is set yet, so any earlier value stays. A non-empty
 * list sets SUCCESS, sets up the pager with a GiftPagerAdapter, a page-change callback and a dot
 * indicator, and then launches GiftCountLoader in the view model's scope with ExceptionLogger(13)
 * in the coroutine context.
 */
package app.gift2

import androidx.lifecycle.viewModelScope
import app.di2.ExceptionLogger
import app.event.CachedSong
import kotlinx.coroutines.launch
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlin.jvm.internal.Lambda

class GiftMenuListObserver(
    val fragment: MovieGiftMenuDialog
) : Function1<List<CachedSong>, Unit>, Lambda<Unit>(
    1
) {
    override fun invoke(p: List<CachedSong>) {
        val catalogEntries: List<CachedSong> = p
        if (catalogEntries.isEmpty()) {
            val singleLiveEvent =
                fragment.viewModel.mutableStatus
            if (singleLiveEvent.getValue() == null) {
                singleLiveEvent.setValue(LoadState.FAILED)
                return
            }
            return
        }
        fragment.viewModel.mutableStatus.setValue(LoadState.SUCCESS)
        // When the binding is gone, the pager setup and the count load are skipped, but SUCCESS
        // has already been set.
        fragment.binding?.let {
            val giftPagerAdapter = GiftPagerAdapter(fragment, catalogEntries)
            val viewPager = it.viewPager
            viewPager.setAdapter(giftPagerAdapter)
            viewPager.registerOnPageChangeCallback(MovieGiftPageCallback(fragment))
            // The tabs are page dots: they carry no text.
            TabLayoutMediator(it.indicator, viewPager) { _, _ -> }.attach()
            val movieGiftMenuViewModel = fragment.viewModel
            movieGiftMenuViewModel.viewModelScope.launch(ExceptionLogger(13)) {
                GiftCountLoader(movieGiftMenuViewModel).invoke()
            }
        }
    }
}
