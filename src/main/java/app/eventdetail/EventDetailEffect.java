/*
 * Runs a coroutine step that calls EventInputRules.e with the navigation controller, view model,
 * state and group name, but only when the captured UI state's joinState is LoadState.SUCCESS.
 * invoke asks create for a fresh instance bound to the given continuation, then runs invokeSuspend
 * on it with Unit. create copies the three captured fields, so every run sees the state given at
 * construction, not a later one. The body never suspends and returns Unit on every path.
 */
package app.eventdetail;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.EventInputRules;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel;

import kotlin.Unit;

import app.lambda.FunctionLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class EventDetailEffect extends FunctionLambda implements Function2<Object, Object, Object> {
    public final SelectEventDetailUiState state;
    public final NavController navController;
    public final SelectEventDetailViewModel viewModel;
    
    public EventDetailEffect(
        SelectEventDetailUiState state,
        NavController navController,
        SelectEventDetailViewModel viewModel,
        Continuation continuation
    ) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke receives.
        super(2, continuation);
        this.state = state;
        this.navController = navController;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        EventDetailEffect effect = (EventDetailEffect) create(
            (CoroutineScope) coroutineScope, 
            (Continuation) continuation
        );
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here before any state is read.
        ResultKt.throwOnFailure(result);
        
        // Once joining has succeeded, hand over to the group with its name
        if (this.state.joinState == LoadState.SUCCESS) {
            // The UI state constructor does not check groupName for null, so a null name can be
            // passed on.
            String groupName = this.state.groupName;
            EventInputRules.e(
                this.navController, 
                this.viewModel, 
                this.state, 
                groupName
            );
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation create(Object coroutineScope, Continuation completion) {
        return new EventDetailEffect(
            this.state, 
            this.navController, 
            this.viewModel, 
            completion
        );
    }
}
