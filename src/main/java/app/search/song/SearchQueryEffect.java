package app.search.song;

import app.search.ui.SearchUiState;
import jp.co.oblato.fenleno.data.entity.SearchCategory;
import jp.co.oblato.fenleno.search.song.SongsViewModel;

public final class SearchQueryEffect extends rg.i_2 implements wg.e_2 {
    public final SongsViewModel $model;
    public final SearchUiState $searchState;

    public SearchQueryEffect(SearchUiState searchUiState, SongsViewModel songsViewModel, pg.e_2 continuation) {
        super(2, continuation);
        this.$searchState = searchUiState;
        this.$model = songsViewModel;
    }

    @Override
    public final pg.e_2 create(Object obj, pg.e_2 continuation) {
        return new SearchQueryEffect(this.$searchState, this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchQueryEffect) create(obj, (pg.e_2) obj2)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        SearchUiState searchUiState = this.$searchState;
        // Only song searches update this model. Other categories leave its query untouched.
        if (searchUiState.category == SearchCategory.SONG) {
            String str = searchUiState.trimmedInputText;
            SongsViewModel songsViewModel = this.$model;
            // A changed query resets paging and reloads
            if (!jf.v_2.h(songsViewModel.query, str)) {
                songsViewModel.query = str;
                // The cursor is cleared before reload so paging starts over for the new query.
                songsViewModel.pagingCursor = null;
                // The argument is false for an empty trimmed query, such as input made only of
                // spaces.
                songsViewModel.reload(str.length() > 0);
            }
        }
        return lg.x_2.a;
    }
}
