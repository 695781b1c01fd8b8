/*
 * Dispatches to one of several screen composables by kind, holding the arguments in five untyped
 * slots. Each secondary constructor fixes or takes a kind and places its arguments into those
 * slots, and invoke casts each slot back to the type its branch expects. The slot names do not
 * match every kind's contents; for example, navController holds a callback for kinds 1 to 3.
 */
package app.eventdetail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.admin.members.AdminSettingsScreen
import app.admin.members.AdminSettingsUiState
import app.player.ui.ActionLambda as EventDetailContentActions
import app.group.members.MembersContent
import app.group.members.MembersUiState
import app.navigation.CoreNavigator
import eventdetail.EventDetailScreen
import eventdetail.GroupLinkAction
import eventdetail.ScreenContentLambda
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import moviedetail.MovieDetailScreen

/**
 * kind に応じて画面の Composable を呼び出すラッパ。
 *
 * - 0: イベント詳細画面本体
 * - 1: メンバー画面
 * - 2: 管理設定画面
 * - 3: 動画詳細の画面全体 ([screen.MovieDetailScreen])
 * - それ以外: 動画詳細画面
 */
class EventDetailContentWrapper private constructor(
    private val kind: Int,
    private val glueByte: Int,
    private val model: Any?,
    private val onAction: Any?,
    private val navController: Any?,
    private val context: Any?,
    private val actions: Any?,
) {
    /**
     * Fixes kind 4, which reaches the else branch, keeping navController as a NavController and
     * model as the MovieDetailViewModel.
     */
    constructor(
        navController: NavController,
        viewModel: MovieDetailViewModel,
        onFirst: (Any?) -> Unit,
        onSecond: (Any?) -> Unit,
        onBack: () -> Unit,
        glueByte: Int,
    ) : this(4, glueByte, viewModel, onFirst, navController, onSecond, onBack)

    /**
     * Takes kind from the caller for kinds 1 and 2, whose branches cast every slot to a callback;
     * passing a kind whose branch casts to other types throws ClassCastException.
     */
    constructor(
        model: Any?,
        onAction: () -> Unit,
        onFirst: (Any?) -> Unit,
        onSecond: (Any?) -> Unit,
        onBack: () -> Unit,
        glueByte: Int,
        kind: Int,
    ) : this(kind, glueByte, model, onAction, onFirst, onSecond, onBack)

    constructor(
        uiState: SelectEventDetailUiState,
        viewModel: SelectEventDetailViewModel,
        glueByte: Int,
        navController: NavController,
        context: Context,
        navigator: CoreNavigator,
    ) : this(0, glueByte, uiState, viewModel, navController, context, navigator)

    /**
     * Fixes kind 3 and stores the navigator in the last slot, so each argument sits one slot
     * earlier than in the other callback constructors.
     */
    constructor(
        navigator: CoreNavigator,
        onAction: () -> Unit,
        onFirst: (Any?) -> Unit,
        onSecond: (Any?) -> Unit,
        onBack: () -> Unit,
        glueByte: Int,
    ) : this(3, glueByte, onAction, onFirst, onSecond, onBack, navigator)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val uiState = model as SelectEventDetailUiState
                val viewModel = onAction as SelectEventDetailViewModel
                val openShareDialog = navController as NavController
                val networkManager = context as Context
                val options = actions as CoreNavigator
                // 参加処理中はボタンを無効にする
                val buttonEnabled = uiState.buttonEnabled && uiState.joinState != LoadState.LOADING
                // The ranking list is always passed empty. The load more, select, back and close
                // handlers use SelectEventDetailActions kinds 4, 3, 5 and 6, so onSelect triggers
                // a full reload and onClose runs the conditional next page load.
                EventDetailScreen(
                    event = uiState.selectedEvent,
                    eventRanking = emptyList(),
                    state = uiState.moviesLoadState,
                    movies = uiState.movies as List<Any>,
                    loading = uiState.moviesRefreshing,
                    enabled = buttonEnabled,
                    onRefresh = { EventDetailContentActions(uiState, openShareDialog, 1, viewModel)() },
                    onActionClick = { group -> GroupLinkAction(networkManager, 1)(group.id) },
                    onLoadMore = SelectEventDetailActions(viewModel, 4),
                    onSelect = SelectEventDetailActions(viewModel, 3),
                    onBack = SelectEventDetailActions(viewModel, 5),
                    onClose = SelectEventDetailActions(viewModel, 6),
                    content = ScreenContentLambda(networkManager, options, 3, viewModel) as (Any, Int) -> Unit,
                )
            }
            1 -> MembersContent(model as MembersUiState, onAction as () -> Unit, navController as (Any?) -> Unit, context as (Any?) -> Unit, actions as () -> Unit)
            2 -> AdminSettingsScreen(model as AdminSettingsUiState, onAction as () -> Unit, navController as (Any?) -> Unit, context as (Any?) -> Unit, actions as () -> Unit)
            // Kind 3 calls the MovieDetailScreen in the screen package, not the imported one that
            // the else branch uses.
            3 -> screen.MovieDetailScreen(actions as CoreNavigator, model as () -> Unit, onAction as (Any?) -> Unit, navController as (Any?) -> Unit, context as () -> Unit)
            else -> MovieDetailScreen(navController as NavController, model as MovieDetailViewModel, onAction as (Any?) -> Unit, context as (Any?) -> Unit, actions as () -> Unit)
        }
    }
}
