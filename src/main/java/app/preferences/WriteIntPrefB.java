package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $count under launchedCountForReviewDialogKey, replacing any earlier value. Nothing here
 * increments the count or checks its range; the value is stored exactly as passed.
 */
public final class WriteIntPrefB extends rg.i_2 implements wg.e_2 {
    public final int $count;
    public Object L$0;

    public WriteIntPrefB(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$count = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // An argument of the wrong type throws ClassCastException before any write.
        return ((WriteIntPrefB) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // A fresh copy per call, with the same $count and its own L$0.
        WriteIntPrefB writeIntPrefB = new WriteIntPrefB(this.$count, continuation);
        writeIntPrefB.L$0 = obj;
        return writeIntPrefB;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.launchedCountForReviewDialogKey, new Integer(this.$count));
        return lg.x_2.a;
    }
}
