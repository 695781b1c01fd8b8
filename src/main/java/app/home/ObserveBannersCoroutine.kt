package app.home

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal fun RecommendedMoviesViewModel.observeBanners() = viewModelScope.launch {
    // Empty lists are filtered out, so onBannersChanged never receives an empty list.
    bannerRepository.banners
        .filter { it.isNotEmpty() }
        .collect { banners -> onBannersChanged(banners) }
}
