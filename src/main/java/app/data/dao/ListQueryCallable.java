/*
 * Reads rows from the owning EffectDao's database into CachedSong objects, one per row, in cursor
 * order. call() sends every kind to queryRows. Its branches share the same column mapping and
 * differ only in who releases the prepared query, so one kind value governs both reading and
 * cleanup. Text columns and deletedAt stay null when the column is NULL. The two file-path columns
 * are converted from stored text to lists with Converters.stringToList before each object is
 * built.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.event.CachedSong;

import com.google.android.gms.internal.measurement.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The call() result is an ArrayList of CachedSong whatever the kind.
 */
public final class ListQueryCallable implements Callable {

    /**
     * The same prepared query is used by every branch; whether queryRows or finalize releases it
     * depends on kind.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only its database field is read, as the target of each query.
     */
    public final EffectDao owner;

    // Kind 0 releases the query right after reading; kinds 1 and 2 release it on finalization
    public final int kind;

    /**
     * Every case calls the same method, and queryRows examines kind again to choose its branch.
     */
    @Override
    public final Object call() {
        Object result;
        switch (this.kind) {
            case 0: result = this.queryRows();
                break;
            case 1: result = this.queryRows();
                break;
            default: result = this.queryRows();
        }

        return result;
    }

    @Override
    public final void finalize() throws Throwable {
        // Values 1 and 2 free the query during garbage collection; any other value, including 0,
        // falls through to Object.finalize without touching the query.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
        }
    }

    /**
     * Public, so it can be run directly as well as through call(). Every branch returns a list,
     * empty when nothing matches, and throws if an expected column is missing.
     */
    public final ArrayList queryRows() {
        switch (this.kind) {
            case 0: {
                // The query runs with no cancellation signal, and this branch owns the cursor it
                // gets back.
                Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
                ArrayList list;
                try {
                    // Indexes are looked up by column name once per run, so the loop does not
                    // depend on the column order of the SELECT.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "effectFilePaths");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePaths");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    // Capacity equals the row count, so the list does not grow while it fills.
                    list = new ArrayList(cursor.getCount());

                    // The cursor starts before the first row, so each row is visited once and an
                    // empty cursor skips the loop entirely.
                    while (cursor.moveToNext()) {
                        // Unlike the text columns, id, coin and position are read with no NULL
                        // check.
                        int id = cursor.getInt(columnIndexOrThrow);
                        String name;
                        if (cursor.isNull(columnIndexOrThrow1)) {
                            name = null;
                        } else {
                            name = cursor.getString(columnIndexOrThrow1);
                        }

                        String imageUrl;
                        if (cursor.isNull(columnIndexOrThrow2)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(columnIndexOrThrow2);
                        }

                        // One variable serves both path columns. It holds the effect paths text
                        // until converted, then is overwritten with the audio paths text.
                        String uriStringList;
                        if (cursor.isNull(columnIndexOrThrow3)) {
                            uriStringList = null;
                        } else {
                            uriStringList = cursor.getString(columnIndexOrThrow3);
                        }

                        // The conversion must stay before the variable is reused; moving it below
                        // the next read would give the effect list the audio paths.
                        List effectFilePaths = Converters.stringToList(uriStringList);
                        if (cursor.isNull(columnIndexOrThrow4)) {
                            uriStringList = null;
                        } else {
                            uriStringList = cursor.getString(columnIndexOrThrow4);
                        }

                        List audioFilePaths = Converters.stringToList(uriStringList);
                        int coin = cursor.getInt(columnIndexOrThrow5);
                        // A boxed Long lets a NULL deletedAt stay distinct from zero.
                        Long deletedAt;
                        if (cursor.isNull(columnIndexOrThrow6)) {
                            deletedAt = null;
                        } else {
                            deletedAt = cursor.getLong(columnIndexOrThrow6);
                        }

                        int position = cursor.getInt(columnIndexOrThrow7);
                        // Argument order must match the CachedSong constructor: id, name,
                        // imageUrl, effect paths, audio paths, coin, deletedAt, position.
                        CachedSong item = new CachedSong(id, name, imageUrl, effectFilePaths, audioFilePaths, coin, deletedAt, position);
                        list.add(item);
                    }
                } finally {
                    // The cursor is closed and then the query released, even when mapping throws;
                    // after this the instance must not be run again.
                    cursor.close();
                    this.query.release();
                }

                return list;
            }

            // The mapping is the same as kind 0, but the finally block only closes the cursor, so
            // the query stays usable for repeated runs until finalize.
            case 1: {
                Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
                ArrayList list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "effectFilePaths");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePaths");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    list = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndexOrThrow);
                        String name;
                        if (cursor.isNull(columnIndexOrThrow1)) {
                            name = null;
                        } else {
                            name = cursor.getString(columnIndexOrThrow1);
                        }

                        String imageUrl;
                        if (cursor.isNull(columnIndexOrThrow2)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(columnIndexOrThrow2);
                        }

                        String uriStringList;
                        if (cursor.isNull(columnIndexOrThrow3)) {
                            uriStringList = null;
                        } else {
                            uriStringList = cursor.getString(columnIndexOrThrow3);
                        }

                        List effectFilePaths = Converters.stringToList(uriStringList);
                        if (cursor.isNull(columnIndexOrThrow4)) {
                            uriStringList = null;
                        } else {
                            uriStringList = cursor.getString(columnIndexOrThrow4);
                        }

                        List audioFilePaths = Converters.stringToList(uriStringList);
                        int coin = cursor.getInt(columnIndexOrThrow5);
                        Long deletedAt;
                        if (cursor.isNull(columnIndexOrThrow6)) {
                            deletedAt = null;
                        } else {
                            deletedAt = cursor.getLong(columnIndexOrThrow6);
                        }

                        int position = cursor.getInt(columnIndexOrThrow7);
                        CachedSong item = new CachedSong(id, name, imageUrl, effectFilePaths, audioFilePaths, coin, deletedAt, position);
                        list.add(item);
                    }
                } finally {
                    // For kind 1 the query is released by finalize instead.
                    cursor.close();
                }

                return list;
            }

            // Serves kind 2 and any other value. Its body matches the other two branches line for
            // line, so a change to the mapping has to be made in all three.
            default: {
                Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
                ArrayList list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "effectFilePaths");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePaths");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    list = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndexOrThrow);
                        String name;
                        if (cursor.isNull(columnIndexOrThrow1)) {
                            name = null;
                        } else {
                            name = cursor.getString(columnIndexOrThrow1);
                        }

                        String imageUrl;
                        if (cursor.isNull(columnIndexOrThrow2)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(columnIndexOrThrow2);
                        }

                        String uriStringList;
                        if (cursor.isNull(columnIndexOrThrow3)) {
                            uriStringList = null;
                        } else {
                            uriStringList = cursor.getString(columnIndexOrThrow3);
                        }

                        List effectFilePaths = Converters.stringToList(uriStringList);
                        if (cursor.isNull(columnIndexOrThrow4)) {
                            uriStringList = null;
                        } else {
                            uriStringList = cursor.getString(columnIndexOrThrow4);
                        }

                        List audioFilePaths = Converters.stringToList(uriStringList);
                        int coin = cursor.getInt(columnIndexOrThrow5);
                        Long deletedAt;
                        if (cursor.isNull(columnIndexOrThrow6)) {
                            deletedAt = null;
                        } else {
                            deletedAt = cursor.getLong(columnIndexOrThrow6);
                        }

                        int position = cursor.getInt(columnIndexOrThrow7);
                        CachedSong item = new CachedSong(id, name, imageUrl, effectFilePaths, audioFilePaths, coin, deletedAt, position);
                        list.add(item);
                    }
                } finally {
                    // Only the cursor is closed here; release of the query is left to finalize.
                    cursor.close();
                }

                return list;
            }
        }
    }

    /**
     * Only stores the three values; nothing is queried until call() or queryRows runs.
     */
    public ListQueryCallable(EffectDao owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }
}
