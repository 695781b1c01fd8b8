package app.data.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class LocalPurchaseDao {

    public final RoomDatabase database;

    public final LocalPurchaseWriter deleteAdapter;

    public final EntityUpsertionAdapter upsertAdapter;

    public LocalPurchaseDao(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new LocalPurchaseWriter(database, 0);

        // Kind 4 of the insertion adapter, plus kind 0 (delete) and kind 1 (update) of
        // LocalPurchaseWriter, belong to this DAO.
        MultiEntityInsertionAdapter insertAdapter = new MultiEntityInsertionAdapter(this, database, 4);
        LocalPurchaseWriter updateAdapter = new LocalPurchaseWriter(database, 1);
        this.upsertAdapter = new EntityUpsertionAdapter(insertAdapter, updateAdapter);
    }

}
