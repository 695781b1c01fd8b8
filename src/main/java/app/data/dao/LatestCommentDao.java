package app.data.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class LatestCommentDao {

    public final RoomDatabase database;

    public final EntityUpsertionAdapter upsertAdapter;

    public final DeleteAllStatement queryDao;

    public LatestCommentDao(RoomDatabase database) {
        this.database = database;
        // Kind 1 of DeleteAllStatement and kind 2 of both adapters belong to this DAO. Keep them
        // in step with those classes.
        this.queryDao = new DeleteAllStatement(this, database, 1);

        MultiEntityInsertionAdapter insertAdapter = new MultiEntityInsertionAdapter(this, database, 2);
        MultiEntityUpdateAdapter updateAdapter = new MultiEntityUpdateAdapter(this, database, 2);
        this.upsertAdapter = new EntityUpsertionAdapter(insertAdapter, updateAdapter);
    }

}
