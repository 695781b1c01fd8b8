/*
 * On each page selection, launches a GiftCountPreferenceWriter for the selected position in the
 * view model's scope, with an ExceptionLogger handling its failures.
 */
package app.gift2;

import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import app.coroutine.CoroutineLauncher;
import app.di2.ExceptionLogger;
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel;

public final class MovieGiftPageCallback extends ViewPager2.OnPageChangeCallback {

    public final MovieGiftMenuDialog fragment;

    public MovieGiftPageCallback(MovieGiftMenuDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        MovieGiftMenuViewModel viewModel = this.fragment.getViewModel();
        // viewModelScope cancels the launch if the view model is cleared before it finishes.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ExceptionLogger(14), null, new GiftCountPreferenceWriter(viewModel, position, null), 2);
    }
}
