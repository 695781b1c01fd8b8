/*
 * Replaces the movie in the view model's UI state and publishes the new state. Each launch goes
 * through create, which copies the model and the movie, and invokeSuspend copies the current state
 * with only that one field changed.
 */
package profile.uploadedcontent.ui;

import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel;
import app.event.CachedMovie;
import kotlin.ResultKt;

public final class UpdateStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UploadedContentsViewModel model;
    public final CachedMovie movie;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope, or the cast throws. The value returned by
        // invokeSuspend is ignored.
        UpdateStateCoroutine coroutine = (UpdateStateCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure, so the state is left unchanged.
        ResultKt.throwOnFailure(obj);
        UploadedContentsViewModel model = this.model;
        // The mask 6143 sets every bit except bit 11. All fields keep their current values except
        // the twelfth argument, which becomes this.movie, so the other arguments are placeholders.
        UploadedContentsUiState state = UploadedContentsUiState.copy$default(model.getState(), null, false, null, null, 0, null, null, null, 0, null, null, this.movie, null, 6143);
        // Setting the value on mutableState makes the new state visible to whatever observes the
        // model.
        model.mutableState.setValue(state);
        return kotlin.Unit.INSTANCE;
    }

    public UpdateStateCoroutine(UploadedContentsViewModel model, CachedMovie movie, kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the scope and continuation arguments of Function2.
        super(2, continuation);
        this.model = model;
        this.movie = movie;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateStateCoroutine(this.model, this.movie, continuation);
    }
}
