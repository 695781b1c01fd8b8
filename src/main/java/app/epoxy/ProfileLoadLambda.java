/*
 * Coroutine body that launches two children in its scope for a ProfileViewModel: a
 * ProfileFlagCollector, whose launch is also passed an ErrorHandler, and a ProfileStateCollector.
 * The body finishes with Unit as soon as both are launched.
 */
package app.epoxy;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import jp.co.oblato.fenleno.profile.ProfileViewModel;
import kotlin.Unit;
import movie.ui.ErrorHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ProfileLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Passed on to every instance that create makes, so each run targets the same view model.
     */
    public final ProfileViewModel viewModel;

    public ProfileLoadLambda(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileLoadLambda lambda = new ProfileLoadLambda(this.viewModel, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileLoadLambda lambda = (ProfileLoadLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so neither collector is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(coroutineScope, new ErrorHandler(4), null, new ProfileFlagCollector(this.viewModel, null), 2);
        CoroutineLauncher.launch(coroutineScope, null, null, new ProfileStateCollector(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
