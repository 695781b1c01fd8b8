package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $value under unreadBrireToHistoryCountKey, replacing any earlier value. Nothing checks
 * the range, so zero or a negative count is stored as given.
 */
public final class WriteIntPrefI extends rg.i_2 implements wg.e_2 {
    public final int $value;
    public Object L$0;

    public WriteIntPrefI(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$value = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // An argument of the wrong type throws ClassCastException before any write.
        return ((WriteIntPrefI) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // The copy carries the same $value. L$0 is bound per call, so separate runs never share
        // preferences.
        WriteIntPrefI writeIntPrefI = new WriteIntPrefI(this.$value, continuation);
        writeIntPrefI.L$0 = obj;
        return writeIntPrefI;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.unreadBrireToHistoryCountKey, new Integer(this.$value));
        return lg.x_2.a;
    }
}
