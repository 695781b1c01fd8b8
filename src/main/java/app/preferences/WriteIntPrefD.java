package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $userId under userIdKey, replacing any earlier value. Any int is accepted, including zero
 * and negatives, so only the caller decides what counts as valid.
 */
public final class WriteIntPrefD extends rg.i_2 implements wg.e_2 {
    public final int $userId;
    public Object L$0;

    public WriteIntPrefD(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$userId = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A wrong argument type throws ClassCastException before the write.
        return ((WriteIntPrefD) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call gets a new instance with the same id and a separately bound L$0.
        WriteIntPrefD writeIntPrefD = new WriteIntPrefD(this.$userId, continuation);
        writeIntPrefD.L$0 = obj;
        return writeIntPrefD;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.userIdKey, new Integer(this.$userId));
        return lg.x_2.a;
    }
}
