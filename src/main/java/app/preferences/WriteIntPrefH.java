package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $position under giftDialogPositionKey into the MutablePreferences it is given, replacing
 * any earlier value for that key. No other key is read or changed.
 */
public final class WriteIntPrefH extends rg.i_2 implements wg.e_2 {
    public final int $position;
    public Object L$0;

    public WriteIntPrefH(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$position = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // An argument that is not MutablePreferences fails here with ClassCastException, before
        // anything is written.
        return ((WriteIntPrefH) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call gets a fresh copy with L$0 bound to its own preferences, and the captured
        // value is never modified.
        WriteIntPrefH writeIntPrefH = new WriteIntPrefH(this.$position, continuation);
        writeIntPrefH.L$0 = obj;
        return writeIntPrefH;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.giftDialogPositionKey, new Integer(this.$position));
        return lg.x_2.a;
    }
}
