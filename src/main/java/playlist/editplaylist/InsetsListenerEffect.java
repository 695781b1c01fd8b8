package playlist.editplaylist;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;

/**
 * Installs the keyboard-visibility listener on the given view and finishes at once, without
 * suspending.
 */
public final class InsetsListenerEffect extends rg.i_2 implements wg.e_2 {
    public final MutableState $imeVisible;
    public final View $view;

    public InsetsListenerEffect(View view, MutableState mutableState, pg.e_2 continuation) {
        super(2, continuation);
        this.$view = view;
        this.$imeVisible = mutableState;
    }

    @Override
    public final pg.e_2 create(Object obj, pg.e_2 continuation) {
        return new InsetsListenerEffect(this.$view, this.$imeVisible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsetsListenerEffect) create(obj, (pg.e_2) obj2)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        View view = this.$view;
        ImeVisibilityListener imeVisibilityListener = new ImeVisibilityListener(this.$imeVisible);
        // This setter keeps one listener per view, so it replaces any earlier one. Running the
        // effect again installs a fresh listener that writes to the same state.
        ViewCompat.setOnApplyWindowInsetsListener(view, imeVisibilityListener);
        return lg.x_2.a;
    }
}
