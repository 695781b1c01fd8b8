package app.clipplayer;

import app.garrozo.LorneMexViewModel2;
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel;
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands the archive held by LorneMexViewModel over to the clip view model.
 */
public final class SelectLorneMexJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClipLorneMexViewModel $model;
    public final LorneMexViewModel2 $lorneMex;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectLorneMexJob selectLorneMexJob = (SelectLorneMexJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        selectLorneMexJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LorneMexUiModel lorneMex = this.$lorneMex.lorneMex;
        ClipLorneMexViewModel model = this.$model;
        // A null archive throws here, before model is changed.
        Intrinsics.checkNotNullParameter(lorneMex, "lorneMex");
        // Only the first selected archive is taken over and loaded.
        if (model.lorneMexId == null) {
            model.lorneMexId = lorneMex.getId();
            // The id is assigned before load is called, so load runs with it already set. Later
            // runs find lorneMexId non-null and skip both steps, so a different archive is not
            // loaded.
            model.load();
        }
        return Unit.INSTANCE;
    }

    public SelectLorneMexJob(ClipLorneMexViewModel clipLorneMexViewModel, LorneMexViewModel2 lorneMexViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = clipLorneMexViewModel;
        this.$lorneMex = lorneMexViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectLorneMexJob(this.$model, this.$lorneMex, completion);
    }
}
