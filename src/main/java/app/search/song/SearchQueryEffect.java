/*
 * Coroutine body that keeps the songs view model in step with the search bar. When the category is
 * SONG and the trimmed text differs from the stored query, it saves the query, drops the paging
 * cursor and starts a new load. create builds a fresh copy and invoke runs it with Unit. There is
 * no suspension point, so a run finishes in one call.
 */
package app.search.song;

import app.search.ui.SearchUiState;
import jp.co.oblato.fenleno.data.entity.SearchCategory;
import jp.co.oblato.fenleno.search.song.SongsViewModel;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SongsViewModel $model;
    public final SearchUiState $searchState;

    public SearchQueryEffect(SearchUiState searchUiState, SongsViewModel songsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$searchState = searchUiState;
        this.$model = songsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SearchQueryEffect(this.$searchState, this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchQueryEffect) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SearchUiState searchUiState = this.$searchState;
        // Any other category leaves the view model untouched.
        if (searchUiState.category == SearchCategory.SONG) {
            String str = searchUiState.trimmedInputText;
            SongsViewModel songsViewModel = this.$model;
            // A changed query resets paging and reloads
            if (!Intrinsics.areEqual(songsViewModel.query, str)) {
                songsViewModel.query = str;
                // The cursor is cleared before loadSongs runs, so the new load sees no cursor from
                // the old query.
                songsViewModel.pagingCursor = null;
                // Passes true only when the trimmed text has at least one character.
                songsViewModel.loadSongs(str.length() > 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
