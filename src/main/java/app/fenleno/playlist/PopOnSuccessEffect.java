/*
 * Coroutine body that acts only when the creation state has reached LoadState.SUCCESS, telling the
 * previous screen about it and leaving the current one. It writes an is_success flag into the
 * previous back stack entry's saved state, pops the navigation back stack, and if nothing could be
 * popped finishes the hosting activity. Any other load state makes it a no-op.
 */
package app.fenleno.playlist;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import jp.co.oblato.fenleno.data.entity.LoadState;
import kotlin.ResultKt;

import kotlin.Unit;

public final class PopOnSuccessEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavController $navController;
    public final Context $context;
    public final CreatePlaylistUiState $state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it with Unit as the resume
        // value.
        return ((PopOnSuccessEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PopOnSuccessEffect(CreatePlaylistUiState createPlaylistUiState, NavController navController, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$state = createPlaylistUiState;
        this.$navController = navController;
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NavController navController = this.$navController;
        Context context = this.$context;
        return new PopOnSuccessEffect(this.$state, navController, context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        if (this.$state.loadState == LoadState.SUCCESS) {
            NavController navController = this.$navController;
            // Read before popping, since after the pop this would no longer be the entry
            // underneath the current screen.
            NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
            if (previousBackStackEntry != null) {
                previousBackStackEntry.getSavedStateHandle().set("is_success", true);
            }
            // Nothing left to pop: close the hosting activity instead
            if (!navController.popBackStack()) {
                Context context = this.$context;
                Activity activity;
                // A context that is not itself an Activity, such as a wrapper, leaves the screen
                // open.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
