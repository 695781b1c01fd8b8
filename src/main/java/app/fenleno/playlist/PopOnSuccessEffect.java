package app.fenleno.playlist;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.coroutine.context.a0_2;

import jp.co.oblato.fenleno.data.entity.LoadState;

import lg.x_2;

/**
 * Coroutine body that, once the form reports SUCCESS, marks the previous screen's saved state and
 * leaves this screen.
 */
public final class PopOnSuccessEffect extends rg.i_2 implements wg.e_2 {
    public final NavController $navController;
    public final Context $context;
    public final CreatePlaylistUiState $state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopOnSuccessEffect) create((a0_2) obj, (pg.e_2) obj2)).invokeSuspend(x_2.a);
    }

    public PopOnSuccessEffect(CreatePlaylistUiState createPlaylistUiState, NavController navController, Context context, pg.e_2 continuation) {
        super(2, continuation);
        this.$state = createPlaylistUiState;
        this.$navController = navController;
        this.$context = context;
    }

    @Override
    public final pg.e_2 create(Object obj, pg.e_2 continuation) {
        NavController navController = this.$navController;
        Context context = this.$context;
        return new PopOnSuccessEffect(this.$state, navController, context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        // Any other load state leaves navigation untouched.
        if (this.$state.loadState == LoadState.SUCCESS) {
            NavController navController = this.$navController;
            NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
            if (previousBackStackEntry != null) {
                // Set before popping so the previous screen finds "is_success" when it comes back;
                // skipped when there is no previous entry.
                previousBackStackEntry.getSavedStateHandle().set("is_success", true);
            }
            // Nothing left to pop: close the hosting activity instead
            if (!navController.popBackStack()) {
                Context context = this.$context;
                Activity activity;
                // Only an Activity context can be finished; any other context leaves the screen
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
        return x_2.a;
    }
}
