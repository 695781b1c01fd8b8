package app.data.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class EffectDao {

    public final RoomDatabase database;

    public final EntityUpsertionAdapter upsertAdapter;

    public final DeleteAllStatement queryDao;

    public EffectDao(RoomDatabase database) {
        this.database = database;
        // Kind 0 of DeleteAllStatement and kind 1 of both adapters belong to this DAO. These
        // numbers must match those classes.
        this.queryDao = new DeleteAllStatement(this, database, 0);

        MultiEntityInsertionAdapter insertAdapter = new MultiEntityInsertionAdapter(this, database, 1);
        MultiEntityUpdateAdapter updateAdapter = new MultiEntityUpdateAdapter(this, database, 1);
        this.upsertAdapter = new EntityUpsertionAdapter(insertAdapter, updateAdapter);
    }

}
