package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $unreadCount under unreadSiteNotificationCountKey, replacing any earlier value. The count
 * is not clamped, so zero or negative numbers are stored unchanged.
 */
public final class WriteIntPrefHLower extends rg.i_2 implements wg.e_2 {
    public final int $unreadCount;
    public Object L$0;

    public WriteIntPrefHLower(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$unreadCount = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A non-MutablePreferences argument throws ClassCastException before any write.
        return ((WriteIntPrefHLower) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call builds a new instance with the same count and binds its own preferences to
        // L$0.
        WriteIntPrefHLower writeIntPrefHLower = new WriteIntPrefHLower(this.$unreadCount, continuation);
        writeIntPrefHLower.L$0 = obj;
        return writeIntPrefHLower;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.unreadSiteNotificationCountKey, new Integer(this.$unreadCount));
        return lg.x_2.a;
    }
}
