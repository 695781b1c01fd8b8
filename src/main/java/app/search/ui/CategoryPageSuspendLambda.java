/*
 * When run, this coroutine body reads the pager's current page, selects that page's category in
 * the view model's UI state and then calls refresh. invoke builds a fresh instance through create
 * for each call and runs it at once with Unit. The body has no suspension point and returns Unit
 * directly.
 */
package app.search.ui;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.SearchCategory;
import jp.co.oblato.fenleno.search.dialog.SearchViewModel;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

// Selects the category of the pager's current page in the view model.
public final class CategoryPageSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel $viewModel;
    /**
     * Indexed by pager page, so it needs an entry for every page the pager can report.
     */
    public final List categories;
    public final PagerState $pagerState;

    public CategoryPageSuspendLambda(SearchViewModel viewModel, List categories, PagerState pagerState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        $viewModel = viewModel;
        this.categories = categories;
        $pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CategoryPageSuspendLambda) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Example: with categories [SONG, ARTIST] and current page 1, ARTIST is chosen.
        SearchCategory category = (SearchCategory) categories.get($pagerState.getCurrentPage());
        SearchViewModel viewModel = $viewModel;
        // Throws if the list holds null at that page, before the state is touched.
        Intrinsics.checkNotNullParameter(category, "category");
        // 13 keeps inputText, searchHistories and isSearchBarFocused; only the category changes
        SearchUiState state = SearchUiState.copy(viewModel.getUiState(), null, category, null, false, 13);
        // The new state is set before refresh, so refresh runs after the state already holds the
        // chosen category.
        viewModel.mutableUiState.setValue(state);
        viewModel.refresh();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; the new instance reuses the captured view model, list and
        // pager state.
        return new CategoryPageSuspendLambda($viewModel, categories, $pagerState, completion);
    }
}
