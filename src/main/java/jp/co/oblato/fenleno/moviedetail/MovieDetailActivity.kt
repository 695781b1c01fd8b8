/*
 * Hosts the movie detail screen in Compose. onCreate sets MovieDetailContent, given this activity
 * and 1, as the content; Hilt supplies coreNavigator, and viewModels() provides the
 * MovieDetailViewModel.
 */
package jp.co.oblato.fenleno.moviedetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moviedetail.HiltAppCompatActivityBase
import moviedetail.MovieDetailContent
import app.navigation.CoreNavigator

@AndroidEntryPoint
class MovieDetailActivity : HiltAppCompatActivityBase() {
    @Inject
    lateinit var coreNavigator: CoreNavigator
    val viewModel: MovieDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MovieDetailContent(this, 1)
        }
    }
}
