/*
 * Builds the tag detail screen: a header with the movie count and an optional HTML description,
 * above a pull-to-refresh movie grid. TagMoviesGrid reads its state from
 * TagDetailViewModel.uiState, shows a pending error once as a toast and clears it, then picks
 * between an empty-state column and a lazy grid. Both branches place the Header first. Pulling
 * down calls fetchRefresh, and reaching the end of the grid, or using the placeholder's retry
 * action, calls fetchMore.
 */
package app.tagdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.LocalThemeColors
import app.ui.compose.PagingPlaceholderWithText
import app.ui.formatNumber
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import app.ui.compose.MovieItem
import app.ui.compose.OnScrolledToEnd
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.itemsIndexed

/** レーベル詳細画面のヘッダー */
@Composable
fun Header(
    uiState: TagDetailUiState,
    modifier: Modifier = Modifier,
) {
    // Stacks the count line and then the optional description, centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The count goes through formatNumber before it is put into the movie_count string
        // template, so the template receives already formatted text.
        val movieCountText = stringResource(R.string.movie_count, formatNumber(uiState.moviesCount))
        Text(
            text = movieCountText,
            modifier = Modifier.padding(8.dp),
            fontWeight = FontWeight.Bold,
            color = LocalThemeColors.current.secondary,
            style = MaterialTheme.typography.titleSmall,
        )

        // ラベルの説明文
        val description = uiState.tagDescription
        // A null, empty or whitespace-only description creates no WebView at all, leaving only the
        // count line.
        if (!description.isNullOrBlank()) {
            // Embeds a platform WebView to render the description's HTML; the factory block builds
            // and configures it when the view is created.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 8.dp),
                factory = { context ->
                    WebView(context).apply {
                        // A transparent background lets the screen's theme colour show behind the
                        // HTML text instead of the WebView's own background.
                        setBackgroundColor(Color.TRANSPARENT)

                        // WebViewClientをカスタマイズ
                        webViewClient = object : WebViewClient() {
                            // Handles link taps inside the description so they open outside the
                            // embedded view.
                            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                                // リンククリック時にブラウザを起動
                                request?.url?.let { url ->
                                    val intent = Intent(Intent.ACTION_VIEW, url)
                                    // If no app can handle the URL, the ActivityNotFoundException
                                    // is swallowed and the tap does nothing.
                                    try {
                                        context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        // 対応するアプリがない場合は何もしない
                                    }
                                    // Returning true stops the WebView from loading the link
                                    // itself, so the description stays on screen whether or not an
                                    // activity was launched.
                                    return true // イベントを処理済みとマーク
                                }
                                // A request without a URL is handed back to the WebView's default
                                // handling.
                                return false
                            }
                        }

                        // HTMLを埋め込むためのデザインスタイルを設定
                        val css = """
                    <style>
                        body { font-size: 12; margin: 0; padding: 0; color: #888888; }
                        a { color: #3b3b3b; text-decoration: underline; }
                    </style>
                """.trimIndent()

                        // HTMLをロード
                        loadDataWithBaseURL(
                            null,
                            "<html><head>$css</head><body>${uiState.tagDescription}</body></html>",
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
            )
        }
    }
}

/** レーベル詳細画面のムービーグリッド */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TagMoviesGrid(
    viewModel: TagDetailViewModel,
    onMovieClick: (List<Movie>, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 画面表示定義

    val uiState = viewModel.uiState
    // This one flag drives both the pull state and the indicator.
    val refreshing = uiState.refreshing
    // Pulling past the threshold calls fetchRefresh, and the indicator stays visible while
    // refreshing is true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { viewModel.fetchRefresh() },
    )

    // The error is consumed by writing a copy with error = null back to the view model before the
    // toast, so the same error is not shown again.
    uiState.error?.let { error ->
        viewModel.uiState = uiState.copy(error = null) // 消費
        LocalContext.current.showErrorToast(error)
    }

    // pullRefresh sits on the outer Box so the gesture works in both the empty and the grid
    // branches.
    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
    ) {
        // For an empty list, verticalScroll keeps the content scrollable, so nested-scroll pulls
        // still reach pullRefresh.
        if (uiState.movies.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
            ) {
                // The header is still shown when there are no movies, so the count and description
                // stay visible.
                Header(uiState, Modifier.fillMaxWidth())
                // The placeholder gets loadState and fetchMore as its retry action.
                PagingPlaceholderWithText(
                    uiState.loadState,
                    { viewModel.fetchMore() },
                    stringResource(R.string.placeholder_empty_movies),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
        } else {
            // The same remembered state is shared with the grid and OnScrolledToEnd, so the end
            // check reads the grid's real scroll position.
            val gridState = rememberLazyGridState()
            // Adaptive(160.dp) fits as many columns of at least 160dp as possible. For example,
            // 360dp wide minus 12dp padding leaves 348dp; two columns need 160+6+160=326dp and
            // three need 492dp, so two columns are used.
            LazyVerticalGrid(
                modifier = Modifier.fillMaxSize(),
                columns = GridCells.Adaptive(160.dp),
                state = gridState,
                contentPadding = PaddingValues(start = 6.dp, end = 6.dp, bottom = 6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                content = {
                    item(span = { GridItemSpan(maxLineSpan) }, content = tagMoviesGridHeader(uiState))
                    itemsIndexed(uiState.movies) { index, movie ->
                        MovieItem(MovieUiModel(movie), onClick = { onMovieClick(uiState.movies, index) })
                    }
                },
            )
            // Reaching the end of the grid requests the next page through fetchMore.
            OnScrolledToEnd(gridState) { viewModel.fetchMore() }
        }
        // It is drawn last in the Box, so the indicator appears above the grid at the top centre.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
