// updateChangedFlags is internal to the Compose runtime; function and list arguments
// are cast to their widest fitting types and the callees fix the real ones.
package app.menu;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.datepicker.DatePickerDialogKt;
import app.edittags.EditTagsScreenKt;
import app.edittags.EditTagsUiState;
import app.ui.compose.AlertDialogsKt;
import app.ui.compose.AnimatedNavHostKt;
import java.util.List;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.group.detail.PresentMembersRowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import playlist.ui.PlaylistListKt;
import playlist.ui.PlaylistsUiState;
import search.artist.ui.ArtistListKt;
import search.artist.ui.ArtistsUiState;

// Restart body of a composable: `kind` selects the composable that is called again
// with the stored arguments.
public final class ContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Chooses the composable that invoke calls again. Kinds 0, 6 and 7 are fixed by their
     * constructors; the other public constructors take it from their last argument, so one
     * argument layout can serve more than one kind.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Before it is passed on, invoke sets its lowest bit through changedFlags | 1. For example, 6
     * becomes 7 and 7 stays 7, and the result then goes through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Handed unchanged to whichever composable the kind selects.
     */
    public final int defaultFlags;
    /**
     * The five slots hold the composable's arguments in the order each constructor chooses, not in
     * the callee's parameter order. For every kind, invoke's casts must match the slots its
     * constructor filled, or recomposition fails with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * super(2) gives the lambda an arity of two, which matches Function2's Composer and Integer
     * parameters.
     */
    private ContentLambda(int kind, Modifier modifier, int changedFlags, int defaultFlags, Object first, Object second, Object third, Object fourth, Object fifth) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Layout for kind 6: action goes to first, otherAction to second, list to third, state to
     * fourth and callback to fifth. These are the slots case 6 reads for PresentMembersRow.
     */
    public ContentLambda(Modifier modifier, List<?> list, LoadState state, Function1<?, ?> callback, Function0<Unit> action, Function0<Unit> otherAction, int changedFlags, int defaultFlags) {
        this(6, modifier, changedFlags, defaultFlags, action, otherAction, list, state, callback);
    }

    /**
     * Layout for kind 7: action goes to first, otherAction to second, thirdAction to third,
     * uiState to fourth and callback to fifth. These are the slots case 7 reads for PlaylistList.
     */
    public ContentLambda(Modifier modifier, PlaylistsUiState uiState, Function0<Unit> action, Function1<?, ?> callback, Function0<Unit> otherAction, Function0<Unit> thirdAction, int changedFlags, int defaultFlags) {
        this(7, modifier, changedFlags, defaultFlags, action, otherAction, thirdAction, uiState, callback);
    }

    /**
     * Fixed kind 0: the five actions fill the slots in order. No screen builds it, and kind 0 has
     * no branch: it falls to the else branch.
     */
    public ContentLambda(Modifier modifier, Function0<Unit> action, Function0<Unit> otherAction, Function0<Unit> thirdAction, Function0<Unit> fourthAction, Function0<Unit> fifthAction, int changedFlags, int defaultFlags) {
        this(0, modifier, changedFlags, defaultFlags, action, otherAction, thirdAction, fourthAction, fifthAction);
    }

    /**
     * The actions go to first and second, value to third, otherValue to fourth and callback to
     * fifth. This layout matches case 3, which reads an EditTagsUiState from third, and the
     * default branch, which reads an ArtistsUiState and a LazyListState from third and fourth.
     */
    public ContentLambda(Object value, Modifier modifier, Object otherValue, Function1<?, ?> callback, Function0<Unit> action, Function0<Unit> otherAction, int changedFlags, int defaultFlags, int kind) {
        this(kind, modifier, changedFlags, defaultFlags, action, otherAction, value, otherValue, callback);
    }

    /**
     * The arguments fill the slots in their own order, with text in fourth. This layout matches
     * case 1, which reads fourth and fifth as strings, and case 2, which reads a String from
     * fourth and a Function1 from fifth.
     */
    public ContentLambda(Object value, Object otherValue, Modifier modifier, Object thirdValue, String text, Object fourthValue, int changedFlags, int defaultFlags, int kind) {
        this(kind, modifier, changedFlags, defaultFlags, value, otherValue, thirdValue, text, fourthValue);
    }

    /**
     * The actions go to first and second, value to third, text to fourth and callback to fifth.
     * This layout matches cases 4 and 5, which read a picker state from third and a String from
     * fourth; neither of them reads fifth.
     */
    public ContentLambda(Object value, String text, Function0<Unit> action, Function0<Unit> otherAction, Modifier modifier, Function1<?, ?> callback, int changedFlags, int defaultFlags, int kind) {
        this(kind, modifier, changedFlags, defaultFlags, action, otherAction, value, text, callback);
    }

    /**
     * The runtime's changed argument is not used; the flags saved at construction drive the call
     * instead.
     */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Any kind other than 1 to 7 falls to the else branch and recomposes ArtistListContent.
        switch (kind) {
            // The casts are to raw function types, so the type parameters are not checked here; a
            // wrong function shape only fails once the callee invokes it.
            case 1: AlertDialogsKt.ConfirmAlertDialog(
                (Function0) first,
                (Function2) second,
                modifier,
                (Function2) third,
                (String) fourth,
                (String) fifth,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 2: AnimatedNavHostKt.AnimatedNavHost(
                (NavHostController) first,
                (String) second,
                modifier,
                (Alignment) third,
                (String) fourth,
                (Function1) fifth,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // This case reads first and second last, because the two actions are the callee's
            // final parameters.
            case 3: EditTagsScreenKt.EditTagsContent(
                (EditTagsUiState) third,
                modifier,
                (Function1) fourth,
                (Function1) fifth,
                (Function0) first,
                (Function0) second,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 4: DatePickerDialogKt.DatePickerDialog(
                (DatePickerState) third,
                (String) fourth,
                (Function0) first,
                (Function0) second,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 5: DatePickerDialogKt.DateRangePickerDialog(
                (DateRangePickerState) third,
                (String) fourth,
                (Function0) first,
                (Function0) second,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 6: PresentMembersRowKt.PresentMembersRow(
                modifier,
                (List) third,
                (LoadState) fourth,
                (Function1) fifth,
                (Function0) first,
                (Function0) second,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            case 7: PlaylistListKt.PlaylistList(
                modifier,
                (PlaylistsUiState) fourth,
                (Function0) first,
                (Function1) fifth,
                (Function0) second,
                (Function0) third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;

            // Every kind without a case arrives here, so third must hold an ArtistsUiState and
            // fourth a LazyListState.
            default: ArtistListKt.ArtistList(
                (ArtistsUiState) third,
                modifier,
                (LazyListState) fourth,
                (Function1) fifth,
                (Function0) first,
                (Function0) second,
                composer,
                RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1)),
                defaultFlags
            ); break;
        }
        // Returned so the lambda satisfies Function2's Unit result.
        return Unit.INSTANCE;
    }
}
