/*
 * Builds the home feed's Epoxy list from four inputs: the sections, how many items a row shows,
 * the load state and whether paging is on. An empty section list gives a placeholder with a retry
 * button. Otherwise each non-empty section adds a header and a horizontal carousel, and paging
 * adds a footer. Clicks go through the listener's host fragment to refresh, load more, open a deep
 * link or start the movies screen.
 */
package jp.co.oblato.fenleno.home.recommendedmovie

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed4EpoxyController
import app.home.BannerContainerModel
import app.home.HomeBanner
import app.home.HomeLive
import app.home.HomeLiveContest
import app.home.HomeLiveListItem
import app.home.HomeModel
import app.home.HomeMovie
import app.home.HomeMovieListItem
import app.home.LiveNavigator
import app.home.MoviesCarouselModel
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.Banner
import jp.co.oblato.fenleno.data.entity.response.Movie
import app.ui.UrlOpener
import app.epoxy.models.FooterPagingListModel
import app.epoxy.models.PlaceholderModel
import app.hilt.ui.ItemHeaderHomeLivesContestSectionModel
import app.hilt.ui.ItemHeaderHomeLivesSectionModel
import app.hilt.ui.ItemHeaderHomeMoviesSectionModel
import app.hilt.ui.ItemHomeLiveMatchModel
import app.hilt.ui.ItemHomeLiveModel
import app.hilt.ui.ItemHomeMovieModel

class RecommendedMovieListController : Typed4EpoxyController<List<HomeModel>, Float, LoadState, Boolean>() {
    /**
     * Base ids for Epoxy models. Movie sections append the section index to these ids, so two
     * movie sections in one build get distinct ids.
     */
    companion object {
        const val ID_PLACEHOLDER = "placeholder"
        const val ID_FOOTER = "footer"
        const val ID_BANNER = "banner"
        const val ID_LIVES = "lives"
        const val ID_LIVES_CONTEST = "livesContest"
        const val ID_MOVIES = "movies"
    }

    /**
     * Click lambdas read this when the click happens, not when models are built, so a listener set
     * after a build still takes effect.
     */
    var listener: LiveNavigator? = null

    /**
     * addLives takes no id, so buildModels sets this just before each call. The lives carousel
     * gets the id "lives" and the contest carousel "livesContest".
     */
    private var livesCarouselId = ID_LIVES

    override fun buildModels(sections: List<HomeModel>, movieNumPerLine: Float, loadState: LoadState, autoLoad: Boolean) {
        if (sections.isEmpty()) {
            add(
                PlaceholderModel()
                    .textResId(R.string.placeholder_empty_movies)
                    .loadState(loadState)
                    .retryLoadButtonClickListener { _ -> onPrimaryActionClick() }
                    .id(ID_PLACEHOLDER)
            )
        } else {
            // index counts every section, banners and lives included. A movie section in fourth
            // place therefore gets ids such as "movies3-header" and "movies3-0".
            sections.forEachIndexed { index, homeModel ->
                when (homeModel) {
                    is HomeBanner -> if (homeModel.banners.isNotEmpty()) {
                        addBanners(homeModel.banners)
                    }
                    is HomeLive -> if (homeModel.lives.isNotEmpty()) {
                        addLivesSectionHeader()
                        livesCarouselId = ID_LIVES
                        // Live carousels show 0.45 fewer cards per screen than movie rows. For
                        // example, 3.0 becomes 2.55, so each live card is wider and part of the
                        // next one shows.
                        addLives(homeModel.lives, movieNumPerLine - 0.45F)
                    }
                    is HomeLiveContest -> if (homeModel.lives.isNotEmpty()) {
                        addLivesContestSectionHeader(homeModel.livesContestTitle)
                        livesCarouselId = ID_LIVES_CONTEST
                        addLives(homeModel.lives, movieNumPerLine - 0.45F)
                    }
                    is HomeMovie -> if (homeModel.movies.isNotEmpty()) {
                        val deepLink = homeModel.deepLink
                        val title = homeModel.title
                        addMoviesSectionHeader(index, title, deepLink)
                        addMovies(index, homeModel.movies, title, movieNumPerLine)
                    }
                }
            }

            // The footer exists only when sections are non-empty and paging is on. Its retry
            // button asks the host view model to load more, while the placeholder's retry
            // refreshes.
            if (autoLoad) {
                add(
                    FooterPagingListModel()
                        .setLoadState(loadState)
                        .setRetryLoadMoreButtonClickListener { _ -> onSecondaryActionClick() }
                        .id(ID_FOOTER)
                )
            }
        }
    }

    private fun addBanners(banners: List<Banner>) {
        add(
            BannerContainerModel()
                .id(ID_BANNER)
                .banners(banners)
        )
    }

    /**
     * A live with a matchUser gets the match card, and any other live gets the plain card. Both
     * cards use the ids "lives-0", "lives-1", … and both open the live through the listener.
     */
    private fun addLives(lives: List<HomeLiveListItem>, movieNumPerLine: Float) {
        val model = mutableListOf<EpoxyModel<*>>()
        lives.forEachIndexed { index, live ->
            if (live.matchUser == null) {
                model.add(
                    ItemHomeLiveModel()
                        .id("$ID_LIVES-$index")
                        .live(live)
                        .liveClickListener(View.OnClickListener { view -> onLiveClick(live, view) })
                )
            } else {
                model.add(
                    ItemHomeLiveMatchModel()
                        .id("$ID_LIVES-$index")
                        .live(live)
                        .liveClickListener(View.OnClickListener { view -> onLiveItemClick(live, view) })
                )
            }
        }

        // The carousel takes its id from livesCarouselId and uses zero padding on each side.
        add(
            MoviesCarouselModel()
                .id(livesCarouselId)
                .numViewsToShowOnScreen(movieNumPerLine)
                .models(model)
                .padding(Carousel.Padding.dp(0, 0))
        )
    }

    private fun addLivesSectionHeader() {
        add(
            ItemHeaderHomeLivesSectionModel()
                .id("$ID_LIVES-header")
                .moreButtonClickListener(View.OnClickListener { view -> onLivesHeaderClick(view) })
        )
    }

    /**
     * The header shows the contest title and passes it on when its more button opens the contest
     * list.
     */
    private fun addLivesContestSectionHeader(title: String) {
        add(
            ItemHeaderHomeLivesContestSectionModel()
                .id("$ID_LIVES_CONTEST-header")
                .title(title)
                .moreButtonClickListener(View.OnClickListener { view -> onLivesContestHeaderClick(title, view) })
        )
    }

    /**
     * Item ids have the form "movies<section index>-<movie index>". Each click passes the movie's
     * position and the full list, so the movies screen can start at that movie.
     */
    private fun addMovies(index: Int, movies: List<Movie>, sectionTitle: String, movieNumPerLine: Float) {
        val model = mutableListOf<EpoxyModel<*>>()
        movies.forEachIndexed { movieIndex, movie ->
            model.add(
                ItemHomeMovieModel()
                    .id("$ID_MOVIES$index-$movieIndex")
                    .movie(HomeMovieListItem(movie))
                    .movieClickListener(View.OnClickListener { view -> onMovieClick(movieIndex, movies, sectionTitle, view) })
            )
        }

        add(
            MoviesCarouselModel()
                .id("$ID_MOVIES$index")
                .numViewsToShowOnScreen(movieNumPerLine)
                .padding(Carousel.Padding.dp(0, 0))
                .models(model)
        )
    }

    /**
     * Without a deep link the header hides its more button and sets no click listener. With one,
     * the button opens that deep link.
     */
    private fun addMoviesSectionHeader(index: Int, title: String, deepLink: String? = null) {
        if (deepLink == null) {
            add(
                ItemHeaderHomeMoviesSectionModel()
                    .id("$ID_MOVIES$index-header")
                    .title(title)
                    .moreButtonVisible(false)
            )
        } else {
            add(
                ItemHeaderHomeMoviesSectionModel()
                    .id("$ID_MOVIES$index-header")
                    .title(title)
                    .moreButtonVisible(true)
                    .moreButtonClickListener(View.OnClickListener { view -> onMoviesHeaderClick(deepLink, view) })
            )
        }
    }

    private fun onPrimaryActionClick() {
        // These handlers do nothing while listener is null.
        listener?.let { it.host.viewModel.refresh() }
    }

    private fun onSecondaryActionClick() {
        listener?.let { it.host.viewModel.loadMore() }
    }

    /**
     * Opens the plain lives link. LivesActivity finds no last path segment there and loads the
     * default list.
     */
    private fun onLivesHeaderClick(view: View) {
        listener?.let {
            val context = it.host.requireContext()
            UrlOpener.openUrl(context, "fenleno://lives", null)
        }
    }

    /**
     * The link's last path segment is "contest", so LivesActivity picks the contest segment and
     * its title.
     */
    private fun onLivesContestHeaderClick(title: String, view: View) {
        listener?.let {
            val context = it.host.requireContext()
            UrlOpener.openUrl(context, "fenleno://lives/contest", title)
        }
    }

    private fun onMoviesHeaderClick(deepLink: String, view: View) {
        listener?.let {
            val context = it.host.requireContext()
            UrlOpener.openUrl(context, deepLink, null)
        }
    }

    private fun onLiveClick(live: HomeLiveListItem, view: View) {
        listener?.let { it.openLive(live) }
    }

    private fun onLiveItemClick(live: HomeLiveListItem, view: View) {
        listener?.let { it.openLive(live) }
    }

    /**
     * Starts the movies screen from a copy of the section's movies, beginning at index, with the
     * home-movies origin and the section title.
     */
    fun onMovieClick(index: Int, movies: List<Movie>, sectionTitle: String, view: View) {
        listener?.let {
            val fragment = it.host
            fragment.startActivity(
                fragment.coreNavigator.homeMoviesIntent(
                    ArrayList(movies),
                    index,
                    null,
                    MovieOrigin.HOME_MOVIES,
                    sectionTitle,
                )
            )
        }
    }
}
