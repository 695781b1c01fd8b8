/*
 * Applies results that other navigation destinations left in the current back stack entry's
 * SavedStateHandle to the movie detail view model. Each key is removed as it is read, so each
 * result is applied at most once even if this runs again. Tags, artwork with a playback position,
 * and a successful join result each produce a new UI state through copy, followed by
 * updateSaveEnabled. A successful join can also show a toast. The body never suspends and returns
 * Unit.
 */
package moviedetail;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import java.util.List;

import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SavedStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavController navController;
    public final MovieDetailViewModel viewModel;
    public final Context context;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Makes a fresh instance that shares the same controller, view model and context and is
        // bound to the given completion.
        return new SavedStateCollector(this.navController, this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SavedStateCollector) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure.
        ResultKt.throwOnFailure(obj);
        NavBackStackEntry currentBackStackEntry = this.navController.getCurrentBackStackEntry();
        // With no current entry there is nothing to read, and the block ends with Unit.
        if (currentBackStackEntry != null) {
            List list = (List) currentBackStackEntry.getSavedStateHandle().remove("tags");
            if (list != null) {
                viewModel.state.setValue(MovieDetailUiState.copy(viewModel.getUiState(), false, null, 0L, false, null, false, null, list, null, null, false, false, false, false, null, null, false, null, null, null, null, null, null, null, null, 33554303));
                viewModel.updateSaveEnabled();
            }
            // Both keys are removed before the check, so a lone value is discarded. Example: an
            // artwork bitmap with no position_millis changes nothing and is gone afterwards.
            final Bitmap bitmap = (Bitmap) currentBackStackEntry.getSavedStateHandle().remove("artwork");
            final Long l = (Long) currentBackStackEntry.getSavedStateHandle().remove("position_millis");
            if (bitmap != null && l != null) {
                // Marks the view model busy before publishing the state with the new bitmap and
                // position.
                viewModel.isBusy = true;
                viewModel.state.setValue(MovieDetailUiState.copy(viewModel.getUiState(), false, bitmap, l.longValue(), false, null, false, null, null, null, null, false, false, false, false, null, null, false, null, null, null, null, null, null, null, null, 33554425));
                viewModel.updateSaveEnabled();
            }
            // These four keys are removed whether or not the join succeeded, so stale values never
            // carry into a later run.
            Boolean bool = (Boolean) currentBackStackEntry.getSavedStateHandle().remove("is_success");
            Integer num = (Integer) currentBackStackEntry.getSavedStateHandle().remove("event_id");
            String str = (String) currentBackStackEntry.getSavedStateHandle().remove("title");
            final String str2 = (String) currentBackStackEntry.getSavedStateHandle().remove("join_name");
            // areEqual treats a null flag as not TRUE, so a missing is_success skips the whole
            // join update.
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                viewModel.isRequestPending = true;
                viewModel.state.setValue(MovieDetailUiState.copy(viewModel.getUiState(), false, null, 0L, false, null, false, null, null, null, null, false, false, false, false, str, num, false, null, null, null, null, null, null, null, null, 33505279));
                viewModel.updateSaveEnabled();
                // Only announce the join when a name was passed back
                if (str2 != null && !StringsKt.isBlank(str2)) {
                    AndroidExtensionsKt.showToast(context, context.getString(R.string.dialog_message_joined, str2));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public SavedStateCollector(NavController navController, MovieDetailViewModel movieDetailViewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.viewModel = movieDetailViewModel;
        this.context = context;
    }
}
