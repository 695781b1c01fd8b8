/*
 * Composable entry points for previewing an event before it is saved, in two variants. The create
 * variant takes its view model from the create-event back stack entry, and the edit variant takes
 * its view model from the edit-event entry, so each preview shares state with the form that opened
 * it. Each variant shows and clears any pending error as a toast. Each also launches a success
 * effect that returns to group detail, and passes the state into EventDetailScreen. The create
 * preview passes empty movie data; the edit preview passes the event's ranking, movies and paging
 * callbacks.
 */
package app.event.ui2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import app.ui.AndroidExtensionsKt;

import app.event.create.CreateEventUiState;

import eventdetail.EventDetailScreenKt;
import eventdetail.ScreenContentLambda;

import app.editevent.EditEventUiState;
import app.editevent.EventUiModel;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel;
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel;

import app.navigation.CoreNavigator;

public abstract class PreviewEventScreens {
    public static final void createPreviewEventScreen(NavBackStackEntry backStackEntry, NavController navController, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        Intrinsics.checkNotNullParameter(navController, "navController");
        // The restart group opened here is closed by endRestartGroup at the end, and every
        // replaceable group opened between them is closed in matching order.
        Composer $composer = composer.startRestartGroup(-1646073599);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1646073599, $changed, -1, "jp.co.oblato.fenleno.event.previewevent.CreatePreviewEventScreen (PreviewEventScreen.kt:21)");
        }

        // The view model is shared with the create-event screen through its back stack entry.
        $composer.startReplaceableGroup(1157296644);
        // The parent entry is looked up again only when backStackEntry changes or nothing is
        // remembered yet; otherwise the remembered entry is reused across recompositions.
        boolean invalid = $composer.changed(backStackEntry);
        Object parentEntry = $composer.rememberedValue();
        if (invalid || parentEntry == Composer.Companion.getEmpty()) {
            // This throws if "create_event/{group_id}" is not on the back stack, so the preview
            // requires that screen below it.
            parentEntry = navController.getBackStackEntry("create_event/{group_id}");
            $composer.updateRememberedValue(parentEntry);
        }
        $composer.endReplaceableGroup();
        Class<CreateEventViewModel> viewModelClass = CreateEventViewModel.class;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) parentEntry;
        $composer.startReplaceableGroup(-550968255);
        // The Hilt factory is built for the parent entry, so the view model is created in, or
        // fetched from, that entry's store.
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, $composer, 8);
        $composer.startReplaceableGroup(564614654);
        // Because the owner is the create-event entry, this returns the same CreateEventViewModel
        // instance that screen uses, not a new one scoped to the preview.
        ViewModel viewModel$iv = ViewModelKt.viewModel(viewModelClass, owner, null,
                factory,
                owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, $composer,
                4168, 0);
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        CreateEventViewModel viewModel = (CreateEventViewModel) viewModel$iv;
        CreateEventUiState state = viewModel.getCurrentState();
        Throwable error = state.error;
        $composer.startReplaceableGroup(-1811008163);
        if (error != null) {
            // Mask 31 keeps the first five fields and sets the sixth to the null argument, which
            // clears the error. Because it is cleared before the toast, later recompositions read
            // no error and the toast is not shown again.
            CreateEventUiState copiedState = CreateEventUiState.copy$default(state, null, false, null, null, null, null, 31);
            viewModel.getUiState().setValue(copiedState);
            AndroidExtensionsKt.showErrorToast($composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), error);
        }
        $composer.endReplaceableGroup();
        CreateEventSuccessEffect successEffect = new CreateEventSuccessEffect(state, navController, null);
        // Keyed on createState, the effect restarts whenever that value changes, and it navigates
        // only when the new value is SUCCESS.
        EffectsKt.LaunchedEffect(state.createState, successEffect, $composer, 64);
        EventUiModel event = state.event;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The preview has no rankings or movies yet, so it passes empty lists and a
        // NotLoading(true) paging state. Interaction is enabled unless creation is LOADING, and
        // the two CreateEventFlagAction callbacks differ only in their boolean argument.
        EventDetailScreenKt.EventDetailScreen(event, emptyList, new PagingLoadState.NotLoading(true), emptyList, 0, null,
                viewModel.getCurrentState().createState != LoadState.LOADING, false, new CreateEventFlagAction(viewModel, false),
                new CreateEventFlagAction(viewModel, true), null, null, null, null, null, null, null, null, null, $composer,
                3640, 0, 523440);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup returns null when nothing in this call can be invalidated; otherwise the
        // scope reruns the function with the same arguments. Its $changed has the lowest bit set
        // and is passed through updateChangedFlags.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { createPreviewEventScreen(backStackEntry, navController, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    /**
     * The argument order differs from createPreviewEventScreen: $changed and the composer come
     * first, and a CoreNavigator is also required.
     */
    public static final void editPreviewEventScreen(int $changed, Composer composer, NavBackStackEntry backStackEntry, NavController navController, CoreNavigator coreNavigator) {
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(coreNavigator, "coreNavigator");
        Composer $composer = composer.startRestartGroup(105389435);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(105389435, $changed, -1, "jp.co.oblato.fenleno.event.previewevent.EditPreviewEventScreen (PreviewEventScreen.kt:64)");
        }

        // The view model is shared with the edit-event screen through its back stack entry.
        $composer.startReplaceableGroup(1157296644);
        // The edit-event entry is cached the same way, and is looked up again only when
        // backStackEntry changes or on first composition.
        boolean invalid = $composer.changed(backStackEntry);
        Object parentEntry = $composer.rememberedValue();
        if (invalid || parentEntry == Composer.Companion.getEmpty()) {
            // This throws unless "edit_event/{group_id}/{event_id}" is on the back stack.
            parentEntry = navController.getBackStackEntry("edit_event/{group_id}/{event_id}");
            $composer.updateRememberedValue(parentEntry);
        }
        $composer.endReplaceableGroup();
        Class<EditEventViewModel> viewModelClass = EditEventViewModel.class;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) parentEntry;
        $composer.startReplaceableGroup(-550968255);
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, $composer, 8);
        $composer.startReplaceableGroup(564614654);
        // Scoped to the edit-event entry, this yields the EditEventViewModel shared with the edit
        // form.
        ViewModel viewModel$iv = ViewModelKt.viewModel(viewModelClass, owner, null,
                factory,
                owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, $composer,
                4168, 0);
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        EditEventViewModel viewModel = (EditEventViewModel) viewModel$iv;
        EditEventUiState state = viewModel.getUiState();
        // The context is read outside the error branch because it is also passed to
        // ScreenContentLambda below.
        Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Throwable error = state.error;
        if (error != null) {
            // Mask 2047 sets the low eleven bits, so the first eleven fields are kept and the
            // twelfth is set to null, clearing the error before the toast is shown.
            EditEventUiState copiedState = EditEventUiState.copy(state, null, null, null, null, null, null, null, null, false, null, null, null, 2047);
            viewModel.uiState.setValue(copiedState);
            AndroidExtensionsKt.showErrorToast(context, error);
        }

        EditEventSuccessEffect successEffect = new EditEventSuccessEffect(state, navController, null);
        // The effect restarts when updateState changes, and it returns to group detail only on
        // SUCCESS.
        EffectsKt.LaunchedEffect(state.updateState, successEffect, $composer, 64);
        // Unlike the create preview, this passes the event's real ranking, movies, load state and
        // refresh flag. It also passes four EditEventMoviesAction callbacks, for refresh, retry,
        // reload after form submit and next page. Interaction is disabled while the update is
        // LOADING.
        EventDetailScreenKt.EventDetailScreen(state.event, state.eventRanking, state.moviesLoadState, state.movies, 0, null,
                viewModel.getUiState().updateState != LoadState.LOADING, state.moviesRefreshing,
                new EditEventFlagAction(viewModel, false), new EditEventFlagAction(viewModel, true), null, null, null, null,
                new EditEventMoviesAction(viewModel, EditEventMoviesAction.Action.REFRESH), new EditEventMoviesAction(viewModel, EditEventMoviesAction.Action.RETRY),
                new EditEventMoviesAction(viewModel, EditEventMoviesAction.Action.RELOAD_AFTER_FORM_SUBMIT), new EditEventMoviesAction(viewModel, EditEventMoviesAction.Action.LOAD_NEXT_PAGE),
                new ScreenContentLambda(context, coreNavigator, 2, viewModel), $composer, 4680, 0, 15408);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // The restart lambda re-invokes editPreviewEventScreen with the same arguments and the
        // updated $changed flags, in this function's own parameter order.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { editPreviewEventScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1), c, backStackEntry, navController, coreNavigator); return kotlin.Unit.INSTANCE; });
        }
    }
}
