/*
 * Starts the view model's three observers in one scope. create stores the scope, and invokeSuspend
 * launches separate coroutines for the contents flow, the cached movies and the live archives.
 * Because these three run side by side, the launching coroutine finishes without waiting for any
 * of them.
 */
package profile.uploadedcontent.ui;

import app.coroutine.CoroutineLauncher;
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel;
import kotlin.ResultKt;

public final class LoadContentsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by create, and read back in invokeSuspend as the CoroutineScope the children are
     * launched in.
     */
    public Object scope;
    public final UploadedContentsViewModel model;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument must be a CoroutineScope, or the cast throws. create stores it on the
        // new instance.
        LoadContentsCoroutine coroutine = (LoadContentsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The return value of invokeSuspend is ignored.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        UploadedContentsViewModel model = this.model;

        // Each child is built with a null continuation. The launch call supplies the coroutine it
        // runs in.
        CoroutineLauncher.launch(coroutineScope, null, null, new ObserveContentsFlowCoroutine(model, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ObserveCachedMoviesCoroutine(model, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ObserveLiveArchivesCoroutine(model, null), 3);
        return kotlin.Unit.INSTANCE;
    }

    public LoadContentsCoroutine(UploadedContentsViewModel model, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LoadContentsCoroutine coroutine = new LoadContentsCoroutine(model, continuation);
        // Without this assignment, invokeSuspend would cast a null scope.
        coroutine.scope = obj;
        return coroutine;
    }
}
