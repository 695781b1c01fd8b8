package app.data.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class ItemDao extends BaseDao {

    public final RoomDatabase database;

    public final EntityUpsertionAdapter upsertAdapter;

    public final DeleteAllStatement queryDao;

    public ItemDao(RoomDatabase database) {
        super();
        this.database = database;
        // Kind 2 of DeleteAllStatement, kind 5 of the insertion adapter and kind 3 of the update
        // adapter belong to this DAO.
        this.queryDao = new DeleteAllStatement(this, database, 2);

        MultiEntityInsertionAdapter insertAdapter = new MultiEntityInsertionAdapter(this, database, 5);
        MultiEntityUpdateAdapter updateAdapter = new MultiEntityUpdateAdapter(this, database, 3);
        this.upsertAdapter = new EntityUpsertionAdapter(insertAdapter, updateAdapter);
    }

}
