// updateChangedFlags is internal to the Compose runtime; function and list arguments
// are cast to their widest fitting types and the callees fix the real ones.
package app.menu;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;
import app.artistsongs.ArtistSongsKt;
import app.clipplayer.PlayerKt;
import veldaNia.UpdateLorneMexScreenKt;
import veldaNia.UpdateLorneMexUiState;
import app.garnera.SetEventRankingScreenKt;
import app.garnera.SetEventRankingUiState;
import app.group.feed.GroupFeedListKt;
import app.group.feed.GroupFeedsUiState;
import app.group2.GroupEventItemKt;
import app.group2.GroupEventUiModel;
import app.live.startlive.StartLiveUiState;
import app.movies.MovieListKt;
import app.search.song.SongListKtKt;
import app.search.ui.SearchBottomSheetKtKt;
import app.startlive.StartLiveSettingScreenKtKt;
import app.ui.compose.LorneMexItemKt;
import app.ui.compose.PlaceholderComposables;
import app.ui.compose.ShareBottomSheetKtKt;
import app.ui.compose.SongItemKt;
import java.util.List;
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.PublishType;
import jp.co.oblato.fenleno.data.entity.SongCategory;
import jp.co.oblato.fenleno.data.entity.SongUiModel;
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel;
import jp.co.oblato.fenleno.search.movie.MoviesViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import playlist.ui.PlaylistListKt;
import search.artist.ui.ArtistUiModel;

// Restart body of a composable: `kind` selects the composable that is called again
// with the stored arguments. `modifier` holds the Modifier or, for some kinds, a model.
public final class ScreenContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Selects the composable that invoke calls again. The four typed constructors fix it at 16, 6,
     * 17 or 7. The four general constructors take it from the caller. Any value that no case names
     * runs the default branch.
     */
    public final int kind;
    public final Object modifier;
    /**
     * This is the changed bitmask captured when the lambda was built. Every branch sets its lowest
     * bit with `| 1` and passes the result through updateChangedFlags before handing it to the
     * callee.
     */
    public final int changedFlags;
    /**
     * This bitmask is passed unchanged to every callee as its last argument.
     */
    public final int defaultFlags;
    /**
     * The three argument slots have no fixed meaning. Each kind decides what it stores in first,
     * second and third. For kind 16, for example, they hold the list, the callback and the pager
     * state.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Every public constructor ends here, after reordering its own parameters into the slots. The
     * `2` given to Lambda is the arity, and it matches the two parameters of Function2.
     */
    private ScreenContentLambda(int kind, Object modifier, int changedFlags, int defaultFlags, Object first, Object second, Object third) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Slot order is value to modifier, otherValue to first, thirdValue to second and function to
     * third. This is the layout kind 1 reads: model, Function0, Function0, Function3. Kind 12 can
     * also use it, with the ExoPlayer in first.
     */
    public ScreenContentLambda(Object value, Object otherValue, Object thirdValue, Function<?> function, int changedFlags, int defaultFlags, int kind) {
        this(kind, value, changedFlags, defaultFlags, otherValue, thirdValue, function);
    }

    /**
     * Slot order is value to first, otherValue to second, function to third and thirdValue to
     * modifier. Kind 8 reads this layout: its Function0 in first, its state in second and its
     * Function1 in third. Its modifier slot holds a second Function0 rather than a Modifier.
     */
    public ScreenContentLambda(Object value, Object otherValue, Function<?> function, Object thirdValue, int changedFlags, int defaultFlags, int kind) {
        this(kind, thirdValue, changedFlags, defaultFlags, value, otherValue, function);
    }

    /**
     * The action goes to first, the value to second and the content lambda to third. The Modifier
     * stays in the modifier slot. This matches kind 2, which reads a LoadState from second and a
     * Function2 from third.
     */
    public ScreenContentLambda(Object value, Function0<Unit> action, Modifier modifier, Function2<?, ?, ?> content, int changedFlags, int defaultFlags, int kind) {
        this(kind, modifier, changedFlags, defaultFlags, action, value, content);
    }

    /**
     * Same placement as the constructor above, except that a plain value goes to third instead of
     * a content lambda. Kinds 3 and 4 read a load state from second and a String from third.
     */
    public ScreenContentLambda(Object value, Function0<Unit> action, Object otherValue, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this(kind, modifier, changedFlags, defaultFlags, action, value, otherValue);
    }

    /**
     * Kind 16 keeps the callee's own argument order. First holds the list, second the Function1
     * and third the PagerState.
     */
    public ScreenContentLambda(List<?> list, Function1<?, ?> callback, Modifier modifier, PagerState state, int changedFlags, int defaultFlags) {
        this(16, modifier, changedFlags, defaultFlags, list, callback, state);
    }

    /**
     * Kind 6 stores the model in first, the callback in second and the content lambda in third.
     * The SongItem call in invoke reads them back in that order.
     */
    public ScreenContentLambda(SongUiModel model, Modifier modifier, Function1<?, ?> callback, Function3<?, ?, ?, ?> content, int changedFlags, int defaultFlags) {
        this(6, modifier, changedFlags, defaultFlags, model, callback, content);
    }

    /**
     * Kind 17 stores the action in first, the view model in second and the callback in third.
     * MovieListScreen receives them as second, third, first, so its view model comes first.
     */
    public ScreenContentLambda(MoviesViewModel model, Function1<?, ?> callback, Function0<Unit> action, Modifier modifier, int changedFlags, int defaultFlags) {
        this(17, modifier, changedFlags, defaultFlags, action, model, callback);
    }

    /**
     * Kind 7 keeps the UpdateLorneMexUiState in the modifier slot. The first action goes to first,
     * the other action to second and the callback to third.
     */
    public ScreenContentLambda(UpdateLorneMexUiState uiState, Function0<Unit> action, Function1<?, ?> callback, Function0<Unit> otherAction, int changedFlags, int defaultFlags) {
        this(7, uiState, changedFlags, defaultFlags, action, otherAction, callback);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // `modifier` is typed Any?, so every branch casts it to what that kind stored there. Kinds
        // outside 1 to 17 fall to the else branch and recompose SongCategoryChips.
        switch (kind) {
            // The LorneMexUiModel is read from the modifier slot. Both click lambdas come from
            // first and second.
            case 1: LorneMexItemKt.LorneMexItem(
                (LorneMexUiModel) modifier,
                (Function0) first,
                (Function0) second,
                (Function3) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // The LoadState is the callee's first parameter but is stored in second. The Function0
            // stored in first follows it.
            case 2: PlaceholderComposables.LoadStatePlaceholder(
                (LoadState) second,
                (Function0) first,
                (Modifier) modifier,
                (Function2) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // Kinds 3 and 4 differ only in the state type cast from second: PagingLoadState here,
            // LoadState in the next branch.
            case 3: PlaceholderComposables.PagingPlaceholderWithText(
                (PagingLoadState) second,
                (Function0) first,
                (String) third,
                (Modifier) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 4: PlaceholderComposables.LoadStatePlaceholderWithText(
                (LoadState) second,
                (Function0) first,
                (String) third,
                (Modifier) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // All four slots hold Function0 values for this kind, the modifier slot included.
            case 5: ShareBottomSheetKtKt.ShareBottomSheet(
                (Function0) first,
                (Function0) second,
                (Function0) third,
                (Function0) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 6: SongItemKt.SongItem(
                (SongUiModel) first,
                (Modifier) modifier,
                (Function1) second,
                (Function3) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 7: UpdateLorneMexScreenKt.UpdateLorneMexContent(
                (UpdateLorneMexUiState) modifier,
                (Function0) first,
                (Function0) third,
                (Function0) second,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // The modifier slot is cast to Function0 here. For kind 8 it carries a callback, not a
            // layout Modifier.
            case 8: GroupFeedListKt.GroupFeedList(
                (GroupFeedsUiState) second,
                (Function0) first,
                (Function0) modifier,
                (Function1) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // The slots are swapped here. The model is in modifier and the Modifier is in second.
            case 9: GroupEventItemKt.GroupEventItem(
                (GroupEventUiModel) modifier,
                (Function0) first,
                (Modifier) second,
                (Function2) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // PublishTypeChips takes its Modifier first. The List in first and the selected
            // PublishType in second follow it.
            case 10: StartLiveSettingScreenKtKt.PublishTypeChips(
                (Modifier) modifier,
                (List) first,
                (PublishType) second,
                (Function1) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // Besides the state in the modifier slot, all three other slots hold Function1
            // callbacks.
            case 11: StartLiveSettingScreenKtKt.SettingsBanner(
                (StartLiveUiState) modifier,
                (Function1) first,
                (Function1) second,
                (Function1) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // The player instance sits in first. The two Function1 callbacks follow, and the
            // Modifier comes last.
            case 12: PlayerKt.Player(
                (ExoPlayer) first,
                (Function1) second,
                (Function1) third,
                (Modifier) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // This branch mixes callback types: first and third are Function0, while second is
            // Function1.
            case 13: SetEventRankingScreenKt.SetEventRankingContent(
                (SetEventRankingUiState) modifier,
                (Function0) first,
                (Function1) second,
                (Function0) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // Kinds 14 and 15 share this layout. The model is in second, the Function0 in first
            // and the Function1 in third.
            case 14: PlaylistListKt.PlaylistListWithViewModel(
                (PlaylistsViewModel) second,
                (Function0) first,
                (Function1) third,
                (Modifier) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 15: ArtistSongsKt.ArtistSongsScaffold(
                (ArtistUiModel) second,
                (Function0) first,
                (Function1) third,
                (Modifier) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // Only this branch reads a PagerState, which kind 16's constructor put in third.
            case 16: SearchBottomSheetKtKt.SearchResultsPager(
                (List) first,
                (Function1) second,
                (Modifier) modifier,
                (PagerState) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // The call order is second, third, first. This undoes the slot order that kind 17's
            // constructor used.
            case 17: MovieListKt.MovieListScreen(
                (MoviesViewModel) second,
                (Function1) third,
                (Function0) first,
                (Modifier) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // Kind 0 and every other unlisted value end up here. The stored slots must then hold a
            // List, a SongCategory and a Function1.
            default: SongListKtKt.SongCategoryChips(
                (List) first,
                (SongCategory) second,
                (Function1) third,
                (Modifier) modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;
        }
        // Function2 is declared with a Unit result, so the shared Unit instance is returned after
        // whichever branch ran.
        return Unit.INSTANCE;
    }
}
