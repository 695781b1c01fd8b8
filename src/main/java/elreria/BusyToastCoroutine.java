package elreria;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker;
import app.ui.AndroidExtensionsKt;

/**
 * Shows the upload-busy toast with the worker's context. Its body contains no suspension point.
 */
public final class BusyToastCoroutine extends rg.i_2 implements wg.e_2 {
    public final ElreRiaWorker worker;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh instance through create and returns unit directly. The scope
        // must be an hh.a0_2, or the cast throws.
        BusyToastCoroutine coroutine = (BusyToastCoroutine) create((hh.a0_2) scope, (pg.e_2) continuation);
        lg.x_2 unit = lg.x_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s4.e_2.X(result);
        AndroidExtensionsKt.showToastRes(R.string.error_upload_movie_currently_busy, worker.context);
        return lg.x_2.a;
    }

    public BusyToastCoroutine(ElreRiaWorker worker, pg.e_2 continuation) {
        super(2, continuation);
        this.worker = worker;
    }

    @Override
    public final pg.e_2 create(Object value, pg.e_2 continuation) {
        return new BusyToastCoroutine(this.worker, continuation);
    }
}
