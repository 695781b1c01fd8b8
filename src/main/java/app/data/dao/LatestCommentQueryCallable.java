/*
 * Runs a prepared Room query against the owning DAO's database and builds a Dimensions value from
 * each row's id and latestCommentId columns. The kind given to the constructor fixes both the read
 * path and when the query object is handed back. The list path leaves release to finalize. The
 * single-row path releases in its own finally block, so an instance of that kind can be called
 * only once.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.event.Dimensions;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps rows to Dimensions. Kind 0 returns all rows as a list. Any other kind returns only the
 * first row, or null.
 */
public final class LatestCommentQueryCallable implements Callable {

    /**
     * Prepared query run by both read paths; once released it must not be run again.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only its database field is used, as the target of each query.
     */
    public final LatestCommentDao owner;

    // Kind 0 reads all rows and releases the query on finalization; other kinds read one row
    public final int kind;

    /**
     * The result type depends on kind: an ArrayList for 0, otherwise a Dimensions or null.
     */
    @Override
    public final Object call() {
        Object result;
        switch (this.kind) {
            case 0: result = this.queryRows();
                break;
            default: result = this.querySingle();
        }

        return result;
    }

    @Override
    public final void finalize() throws Throwable {
        // Garbage collection is the only point where a kind-0 query is released; other kinds
        // released it already in querySingle and just defer to Object.finalize.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
        }
    }

    private ArrayList queryRows() {
        // The finally block closes the cursor even if a column lookup throws, but leaves the query
        // itself alive.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        ArrayList list;
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // rather than reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "latestCommentId");
            // Presized to the row count, so an empty result gives an empty list, never null.
            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                int id = cursor.getInt(columnIndexOrThrow);
                int latestCommentId = cursor.getInt(columnIndexOrThrow1);
                Dimensions item = new Dimensions(id, latestCommentId);
                list.add(item);
            }
        } finally {
            cursor.close();
        }

        return list;
    }

    private Dimensions querySingle() {
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        Dimensions result;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "latestCommentId");
            // Only the first row is read; further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(columnIndexOrThrow);
                int latestCommentId = cursor.getInt(columnIndexOrThrow1);
                result = new Dimensions(id, latestCommentId);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            // Release comes after the cursor is closed, which is why finalize skips release for
            // these kinds.
            this.query.release();
        }

        return result;
    }

    public LatestCommentQueryCallable(LatestCommentDao owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }
}
