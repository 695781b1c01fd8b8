/*
 * Coroutine body that returns the AssetManager of a new package context for the app's own package,
 * built from the view model's context. It has no suspension point. invoke makes a fresh instance
 * bound to the continuation and runs invokeSuspend at once. Any failure, including the checked
 * NameNotFoundException that createPackageContext can throw, is rethrown unchanged through
 * sneakyThrow.
 */
package app.dialog2;

import android.content.Context;

import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadPackageAssets extends SuspendLambda implements Function2 {
    public final VisualEffectsViewModel viewModel;

    public LoadPackageAssets(VisualEffectsViewModel visualEffectsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = visualEffectsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPackageAssets(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPackageAssets) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result handed in on resume is rethrown before any work is done.
            ResultKt.throwOnFailure(obj);
            Context context = this.viewModel.context;
            // Flags value 0 asks for the package context with no extra options.
            return context.createPackageContext(context.getPackageName(), 0).getAssets();
        } catch (Throwable throwable) {
            // sneakyThrow throws the original throwable itself and never returns, so the outer
            // throw is never reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
