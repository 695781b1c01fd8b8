package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.task.DbTask;

/**
 * Inserts and updates share one upsertion adapter, so a row is inserted when new and updated when
 * it already exists.
 */
public final class SingSettingDao {
    public final RoomDatabase __db;
    public final EntityUpsertionAdapter __upsertionAdapterOfSingSettingEntity;

    public SingSettingDao(RoomDatabase __db) {
        this.__db = __db;
        this.__upsertionAdapterOfSingSettingEntity = new EntityUpsertionAdapter(new MultiEntityInsertionAdapter(this, __db, 6), new MultiEntityUpdateAdapter(this, __db, 4));
    }

    public final Object getSettingBySongId(int i, app.lambda.ContinuationImpl continuationImpl) {
        // The query has one parameter, and SQLite bind indices start at 1, so songId is bound at
        // index 1.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM sing_settings WHERE songId = ?", 1);
        roomSQLiteQueryAcquire.bindLong(1, i);
        // false runs the read outside a transaction. The cancellation signal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new DbTask(14, this, roomSQLiteQueryAcquire), continuationImpl);
    }
}
