/*
 * Suspend lambda that seeds the update screen's UI state from a loaded item. create makes a fresh
 * copy bound to a new continuation, invoke runs that copy's invokeSuspend with Unit, and
 * invokeSuspend finishes without suspending. It reads lorneMex from the source view model and, on
 * the first run only, copies its id, publish type, title and available publish types into the
 * UpdateLorneMexViewModel.
 */
package veldaNia;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel;
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel;

import app.garrozo.LorneMexViewModel2;

import kotlin.Unit;

public final class InitUiStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorneMexViewModel2 lorneMexSource;
    public final UpdateLorneMexViewModel viewModel;

    public InitUiStateCoroutine(UpdateLorneMexViewModel updateLorneMexViewModel, LorneMexViewModel2 lorneMexViewModel2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = updateLorneMexViewModel;
        lorneMexSource = lorneMexViewModel2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitUiStateCoroutine(viewModel, lorneMexSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitUiStateCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        LorneMexUiModel param = lorneMexSource.lorneMex;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(param, "lorneMex");
        // Only the first call initializes the state from the live archive
        if (viewModel.lorneMexId == null) {
            viewModel.lorneMexId = param.getId();
            viewModel.publishType = param.getPublishType();
            // Mask 504 is 8+16+32+64+128+256, so the button flag, both dialogs, both events and
            // the error are kept from the current state, and only the title, publish types and
            // publish type come from the arguments; the false passed for the button is ignored.
            viewModel.state.setValue(UpdateLorneMexUiState.copy$default(viewModel.uiState(), param.getTitle(), param.getAvailablePublishTypes(), viewModel.publishType, false, null, null, null, null, null, 504));
        }
        return Unit.INSTANCE;
    }
}
