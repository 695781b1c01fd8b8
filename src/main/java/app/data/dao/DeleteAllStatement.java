/*
 * Holds a reusable Room statement that deletes every row of one table, picked by the kind given at
 * construction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public final Object owner;

    // Selects the table this statement clears
    public final int kind2;
    public DeleteAllStatement(Object owner2, RoomDatabase roomDatabaseVar, int kind) {
        super(roomDatabaseVar);
        this.owner = owner2;
        kind2 = kind;
    }
    @Override
    public String createQuery() {
        // Kind 0 clears cached_gift, 1 clears cached_movie, and any other value clears
        // search_history.
        switch (kind2) {
        case 0:
            return "DELETE FROM cached_gift";
        case 1:
            return "DELETE FROM cached_movie";
        default:
            return "DELETE FROM search_history";
        }
    }
}
