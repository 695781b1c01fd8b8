/*
 * Loads the movie detail for the view model's selected position and publishes it: loadState goes
 * to LOADING, then the image and progress values, the caption and the share text are set, and
 * loadState ends at SUCCESS.
 */
package app.share2

import android.content.Context
import app.ui.ShareIntents
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.elreria.share.WelriVikViewModel
import kotlinx.coroutines.CoroutineScope

class LoadMovieDetail(
    private val viewModel: WelriVikViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If fetchMovieDetail throws, the later steps are skipped and loadState stays at LOADING.
        viewModel.loadState.value = LoadState.LOADING
        val res: MovieDetail = viewModel.repository.fetchMovieDetail(viewModel.selectedPosition)
        // Audio-only movies leave the image and progress values untouched.
        if (!res.isAudioOnly) {
            viewModel.resultLiveData.value = res.largeImageUrl
            viewModel.progressLiveData.value = true
        }
        val url = "https://sharing.example/movies/${res.id}"
        viewModel.caption = url
        val text =
            ShareIntents.buildMovieShareText(context, res, url, true)
        viewModel.uploadEvent.value = text
        viewModel.loadState.value = LoadState.SUCCESS
    }
}
