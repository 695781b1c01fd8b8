/*
 * Coroutine body that hooks an ImeVisibilityListener onto a view, so the captured imeVisible state
 * tracks the keyboard. create makes a fresh copy with the same view and state, invoke runs it with
 * Unit, and invokeSuspend finishes without suspending.
 */
package playlist.editplaylist;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;
import kotlin.ResultKt;

public final class InsetsListenerEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $imeVisible;
    public final View $view;

    public InsetsListenerEffect(View view, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$view = view;
        this.$imeVisible = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsetsListenerEffect(this.$view, this.$imeVisible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsetsListenerEffect) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any listener is set.
        ResultKt.throwOnFailure(obj);
        View view = this.$view;
        ImeVisibilityListener imeVisibilityListener = new ImeVisibilityListener(this.$imeVisible);
        // A view holds one such listener, so this replaces any set earlier; running again installs
        // a new listener that writes the same state.
        ViewCompat.setOnApplyWindowInsetsListener(view, imeVisibilityListener);
        return kotlin.Unit.INSTANCE;
    }
}
