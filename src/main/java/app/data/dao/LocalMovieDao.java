package app.data.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class LocalMovieDao {

    public final LocalMovieWriter deleteAdapter;

    public final LocalMovieWriter updateAdapter;

    public final RoomDatabase database;

    public final EntityUpsertionAdapter upsertAdapter;

    public LocalMovieDao(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new LocalMovieWriter(database, 0);
        this.updateAdapter = new LocalMovieWriter(database, 1);

        MultiEntityInsertionAdapter insertAdapter = new MultiEntityInsertionAdapter(this, database, 3);
        // The upsert's update half is kind 2, a plain UPDATE. It is separate from updateAdapter,
        // which is kind 1 (UPDATE OR ABORT). Kind 3 of the insertion adapter is this DAO's insert.
        LocalMovieWriter upsertUpdateAdapter = new LocalMovieWriter(database, 2);
        this.upsertAdapter = new EntityUpsertionAdapter(insertAdapter, upsertUpdateAdapter);
    }

}
