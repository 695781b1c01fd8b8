/*
 * Suspend block run by the add-to-playlist destination's LaunchedEffect. It looks in the saved
 * state of the current back-stack entry for an "is_success" flag and consumes it. When the flag is
 * true, it clears the view model's search query and reloads the list. The block has no suspension
 * point, so it finishes in one pass.
 */
package addtoplaylist.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class AddToPlaylistSuccessEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController $navController;
    public final AddToPlaylistViewModel $viewModel;

    public AddToPlaylistSuccessEffect(NavController navController, AddToPlaylistViewModel addToPlaylistViewModel, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$viewModel = addToPlaylistViewModel;
    }

    /**
     * Builds a fresh instance each time the coroutine starts, carrying the same controller and
     * view model with the new continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new AddToPlaylistSuccessEffect(this.$navController, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        AddToPlaylistSuccessEffect effect = (AddToPlaylistSuccessEffect) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NavBackStackEntry currentBackStackEntry = this.$navController.getCurrentBackStackEntry();
        // Reload the list once the previous screen reports a successful add
        if (!(currentBackStackEntry == null || (bool = (Boolean) currentBackStackEntry.getSavedStateHandle().remove("is_success")) == null)) {
            if (bool.booleanValue()) {
                AddToPlaylistViewModel addToPlaylistViewModel = this.$viewModel;
                addToPlaylistViewModel.setSearchQuery(null);
                addToPlaylistViewModel.load();
            }
        }
        return Unit.INSTANCE;
    }
}
