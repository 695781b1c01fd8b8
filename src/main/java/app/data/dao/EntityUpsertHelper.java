package app.data.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class EntityUpsertHelper {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter upsertionAdapter;

    public EntityUpsertHelper(RoomDatabase roomDatabase) {
        database = roomDatabase;
        // Kind 0 on both adapters targets cached_asset, and updates match rows by name.
        upsertionAdapter = new EntityUpsertionAdapter<>(new MultiEntityInsertionAdapter(this, roomDatabase, 0), new MultiEntityUpdateAdapter(this, roomDatabase, 0));
    }
}
