/*
 * Coroutine body that applies a search UI state to ArtistsViewModel. It acts only when the
 * category is ARTIST and the trimmed input text differs from the stored artistName. In that case
 * it stores the new name, clears query and starts loadArtists. The body never suspends, so invoke
 * runs it to completion and returns Unit.
 */
package search.artist.ui;

import app.search.ui.SearchUiState;
import jp.co.oblato.fenleno.data.entity.SearchCategory;
import jp.co.oblato.fenleno.search.artist.ArtistsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ArtistQueryUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchUiState searchEvent;
    public final ArtistsViewModel viewModel;

    public ArtistQueryUpdate(SearchUiState searchUiState, ArtistsViewModel artistsViewModel, Continuation continuation) {
        super(2, continuation);
        this.searchEvent = searchUiState;
        this.viewModel = artistsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs the body on a new instance that create binds to the given continuation
        // and gives the same searchEvent and viewModel.
        ArtistQueryUpdate artistQueryUpdate = (ArtistQueryUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        artistQueryUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (searchEvent.category == SearchCategory.ARTIST) {
            String str = searchEvent.trimmedInputText;
            Intrinsics.checkNotNullParameter(str, "query");
            // An unchanged query does nothing. For example, "adele" followed by "adele" again
            // triggers one load, not two.
            if (!Intrinsics.areEqual(viewModel.artistName, str)) {
                viewModel.artistName = str;
                // query is cleared every time the artist name changes.
                viewModel.query = null;
                // The flag is true only for non-empty text. Clearing the box to "" still stores ""
                // and calls loadArtists(false).
                viewModel.loadArtists(str.length() > 0);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArtistQueryUpdate(this.searchEvent, this.viewModel, continuation);
    }
}
