/*
 * Runs a Room query against the database held by a LocalMovieDao and turns result rows into
 * CachedMovie objects, with the path chosen by the kind passed to the constructor. call() sends
 * kinds 0, 1 and 2 to mapRows(), which returns an ArrayList holding one CachedMovie per row; any
 * other kind reads only the first row and returns one CachedMovie, or null when there are no rows.
 * Every path reads the same 21 columns the same way: it builds an UploadState from the state
 * column through Converters, and a PostMovieResponse from the id, url and fields columns. Kinds 0
 * and 1 and the single-row path release the query as soon as they finish, while kind 2 leaves it
 * unreleased until finalize() runs.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.internal.measurement.Converters;

import app.event.CachedMovie;
import app.event.UploadState;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;
import jp.co.oblato.fenleno.data.entity.response.PostMovieUrl;

/**
 * Uses the raw Callable type, so call() returns an ArrayList of CachedMovie for kinds 0 to 2 and a
 * single CachedMovie or null for any other kind. Callers have to cast the result according to the
 * kind they built the object with.
 */
public final class RowsCallable implements Callable
{
    /**
     * Selects the path. 0 and 1 map all rows and release the query, 2 maps all rows but keeps the
     * query until finalize(), and any other value maps only the first row and releases the query.
     */
    public final int kind;
    /**
     * Only its database field is read. It is the database each DBUtil.query call runs against.
     */
    public final LocalMovieDao database;
    /**
     * Owned by this object once passed in: every path except kind 2 calls release() on it in a
     * finally block, and for kind 2 finalize() does the release instead.
     */
    public final RoomSQLiteQuery query;

    /**
     * Public, so it can be called directly, but call() reaches it only for kinds 0 to 2. Cases 0
     * and 1 are identical, and the default case differs from them only in leaving the query
     * unreleased. Each case reads the whole cursor into new objects before returning, so the
     * returned list holds no reference to the cursor that the finally block closes.
     */
    public final ArrayList mapRows() {
        LocalMovieDao dao = this.database;
        RoomSQLiteQuery sqlQuery = this.query;
        switch (this.kind) {
            case 0:
                // The cursor is opened before the try, so the finally block runs only once a
                // cursor exists to close.
                Cursor cursor = DBUtil.query(dao.database, sqlQuery, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if the result lacks any of these 21 columns,
                    // and the finally block still closes the cursor when that happens.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "songTitle");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "artistName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmFilePath");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "videoFilePath");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "resizedMoviePath");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadMoviePath");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmSpeed");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmPitch");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "voiceVolume");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "reverbRoomSize");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "reverbMix");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "videoOffset");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "artwork");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "fields");
                    // Presized to the cursor's row count, which is also its final size because
                    // each row adds exactly one element. An empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once, in
                    // cursor order.
                    while (cursor.moveToNext()) {
                        // createdAt, songId and the numeric audio and video settings are read with
                        // no NULL check. The text and blob columns, by contrast, become null when
                        // their column is NULL.
                        long j = cursor.getLong(columnIndexOrThrow);
                        int i = cursor.getInt(columnIndexOrThrow2);
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                        String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        // bgmSpeed is read as a float, bgmPitch as an int and bgmDuration as a
                        // long. A schema change to these columns must keep the getter types in
                        // step.
                        float f = cursor.getFloat(columnIndexOrThrow10);
                        int i2 = cursor.getInt(columnIndexOrThrow11);
                        long j2 = cursor.getLong(columnIndexOrThrow12);
                        float f2 = cursor.getFloat(columnIndexOrThrow13);
                        float f3 = cursor.getFloat(columnIndexOrThrow14);
                        float f4 = cursor.getFloat(columnIndexOrThrow15);
                        int i3 = cursor.getInt(columnIndexOrThrow16);
                        // artwork is read into a byte array, or left null for a NULL column.
                        byte[] blob = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getBlob(columnIndexOrThrow17);
                        String string8 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        // The raw state string is passed to Converters as read, even when the column
                        // is NULL and the string is null.
                        UploadState state = Converters.stringToUploadState(string8);
                        PostMovieResponse postMovieResponse = null;
                        // The response is skipped only when id, url and fields are all NULL. For
                        // example, a row with id 7 and both url and fields NULL still gives
                        // PostMovieResponse(7, null).
                        if (!(cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21))) {
                            // id is read with getInt even when its own column is NULL and only url
                            // or fields carries a value.
                            int i4 = cursor.getInt(columnIndexOrThrow19);
                            // A PostMovieUrl is made only when url or fields is non-NULL. Either
                            // of them can still be null inside it, and fields is passed to Converters
                            // even when null.
                            if (!cursor.isNull(columnIndexOrThrow20) || !cursor.isNull(columnIndexOrThrow21)) {
                                String string9 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                                String string10 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                                postMovieResponse = new PostMovieResponse(i4, new PostMovieUrl(string9, Converters.stringToMap(string10)));
                            } else {
                                postMovieResponse = new PostMovieResponse(i4, null);
                            }
                        }
                        // The constructor order differs from the column order: the
                        // PostMovieResponse comes before artwork and the UploadState goes last.
                        // Any reordering must keep these 19 arguments aligned with the
                        // constructor.
                        arrayList.add(new CachedMovie(j, i, string, string2, string3, string4, string5, string6, string7, f, i2, j2, f2, f3, f4, i3, postMovieResponse, blob, state));
                    }
                    // Returning inside the try still runs the finally block before the caller
                    // receives the list.
                    return arrayList;
                } finally {
                    cursor.close();
                    // The cursor is closed first and the query released second, ending this
                    // object's use of the query after one run.
                    sqlQuery.release();
                }
            // Identical to case 0 in column lookups, mapping and cleanup. The two kinds differ
            // only in the value stored in kind.
            case 1:
                Cursor cursor2 = DBUtil.query(dao.database, sqlQuery, false, null);
                try {
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor2, "songId");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor2, "songTitle");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor2, "artistName");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor2, "bgmFilePath");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor2, "videoFilePath");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor2, "audioFilePath");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor2, "resizedMoviePath");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor2, "uploadMoviePath");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor2, "bgmSpeed");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor2, "bgmPitch");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor2, "bgmDuration");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor2, "voiceVolume");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor2, "reverbRoomSize");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor2, "reverbMix");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor2, "videoOffset");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor2, "artwork");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor2, "state");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor2, "url");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor2, "fields");
                    // As in case 0, presized to the row count and filled with one element per row.
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        long j3 = cursor2.getLong(columnIndexOrThrow22);
                        int i5 = cursor2.getInt(columnIndexOrThrow23);
                        String string11 = cursor2.isNull(columnIndexOrThrow24) ? null : cursor2.getString(columnIndexOrThrow24);
                        String string12 = cursor2.isNull(columnIndexOrThrow25) ? null : cursor2.getString(columnIndexOrThrow25);
                        String string13 = cursor2.isNull(columnIndexOrThrow26) ? null : cursor2.getString(columnIndexOrThrow26);
                        String string14 = cursor2.isNull(columnIndexOrThrow27) ? null : cursor2.getString(columnIndexOrThrow27);
                        String string15 = cursor2.isNull(columnIndexOrThrow28) ? null : cursor2.getString(columnIndexOrThrow28);
                        String string16 = cursor2.isNull(columnIndexOrThrow29) ? null : cursor2.getString(columnIndexOrThrow29);
                        String string17 = cursor2.isNull(columnIndexOrThrow30) ? null : cursor2.getString(columnIndexOrThrow30);
                        float f5 = cursor2.getFloat(columnIndexOrThrow31);
                        int i6 = cursor2.getInt(columnIndexOrThrow32);
                        long j4 = cursor2.getLong(columnIndexOrThrow33);
                        float f6 = cursor2.getFloat(columnIndexOrThrow34);
                        float f7 = cursor2.getFloat(columnIndexOrThrow35);
                        float f8 = cursor2.getFloat(columnIndexOrThrow36);
                        int i7 = cursor2.getInt(columnIndexOrThrow37);
                        byte[] blob2 = cursor2.isNull(columnIndexOrThrow38) ? null : cursor2.getBlob(columnIndexOrThrow38);
                        String string18 = cursor2.isNull(columnIndexOrThrow39) ? null : cursor2.getString(columnIndexOrThrow39);
                        // The state string goes to Converters as read, null included, as in case
                        // 0.
                        UploadState state2 = Converters.stringToUploadState(string18);
                        PostMovieResponse postMovieResponse2 = null;
                        // Same rule as case 0: there is no response only when id, url and fields
                        // are all NULL.
                        if (!(cursor2.isNull(columnIndexOrThrow40) && cursor2.isNull(columnIndexOrThrow41) && cursor2.isNull(columnIndexOrThrow42))) {
                            int i8 = cursor2.getInt(columnIndexOrThrow40);
                            if (!cursor2.isNull(columnIndexOrThrow41) || !cursor2.isNull(columnIndexOrThrow42)) {
                                String string19 = cursor2.isNull(columnIndexOrThrow41) ? null : cursor2.getString(columnIndexOrThrow41);
                                String string20 = cursor2.isNull(columnIndexOrThrow42) ? null : cursor2.getString(columnIndexOrThrow42);
                                // A PostMovieUrl wraps the url string and the map that Converters
                                // builds from the fields string.
                                postMovieResponse2 = new PostMovieResponse(i8, new PostMovieUrl(string19, Converters.stringToMap(string20)));
                            } else {
                                postMovieResponse2 = new PostMovieResponse(i8, null);
                            }
                        }
                        // Same 19-argument order as case 0, with the response before artwork and
                        // the state last.
                        arrayList2.add(new CachedMovie(j3, i5, string11, string12, string13, string14, string15, string16, string17, f5, i6, j4, f6, f7, f8, i7, postMovieResponse2, blob2, state2));
                    }
                    // Still passes through the finally block, which closes the cursor and releases
                    // the query.
                    return arrayList2;
                } finally {
                    cursor2.close();
                    // Released after each run, just as in case 0.
                    sqlQuery.release();
                }
            // Reached from call() for kind 2, and for any kind other than 0 or 1 when mapRows() is
            // called directly. The mapping matches the cases above; only the cleanup differs.
            default:
                // Unlike cases 0 and 1, this query object stays unreleased after the cursor
                // closes, so it is still held between calls on this object.
                Cursor cursor3 = DBUtil.query(dao.database, sqlQuery, false, null);
                try {
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor3, "createdAt");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor3, "songId");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursor3, "songTitle");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursor3, "artistName");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(cursor3, "bgmFilePath");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(cursor3, "videoFilePath");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(cursor3, "audioFilePath");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(cursor3, "resizedMoviePath");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(cursor3, "uploadMoviePath");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(cursor3, "bgmSpeed");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(cursor3, "bgmPitch");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(cursor3, "bgmDuration");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(cursor3, "voiceVolume");
                    int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(cursor3, "reverbRoomSize");
                    int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(cursor3, "reverbMix");
                    int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(cursor3, "videoOffset");
                    int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(cursor3, "artwork");
                    int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(cursor3, "state");
                    int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(cursor3, "url");
                    int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(cursor3, "fields");
                    // Presized and filled exactly as in the other cases.
                    ArrayList arrayList3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        long j5 = cursor3.getLong(columnIndexOrThrow43);
                        int i9 = cursor3.getInt(columnIndexOrThrow44);
                        String string21 = cursor3.isNull(columnIndexOrThrow45) ? null : cursor3.getString(columnIndexOrThrow45);
                        String string22 = cursor3.isNull(columnIndexOrThrow46) ? null : cursor3.getString(columnIndexOrThrow46);
                        String string23 = cursor3.isNull(columnIndexOrThrow47) ? null : cursor3.getString(columnIndexOrThrow47);
                        String string24 = cursor3.isNull(columnIndexOrThrow48) ? null : cursor3.getString(columnIndexOrThrow48);
                        String string25 = cursor3.isNull(columnIndexOrThrow49) ? null : cursor3.getString(columnIndexOrThrow49);
                        String string26 = cursor3.isNull(columnIndexOrThrow50) ? null : cursor3.getString(columnIndexOrThrow50);
                        String string27 = cursor3.isNull(columnIndexOrThrow51) ? null : cursor3.getString(columnIndexOrThrow51);
                        float f9 = cursor3.getFloat(columnIndexOrThrow52);
                        int i10 = cursor3.getInt(columnIndexOrThrow53);
                        long j6 = cursor3.getLong(columnIndexOrThrow54);
                        float f10 = cursor3.getFloat(columnIndexOrThrow55);
                        float f11 = cursor3.getFloat(columnIndexOrThrow56);
                        float f12 = cursor3.getFloat(columnIndexOrThrow57);
                        int i11 = cursor3.getInt(columnIndexOrThrow58);
                        byte[] blob3 = cursor3.isNull(columnIndexOrThrow59) ? null : cursor3.getBlob(columnIndexOrThrow59);
                        String string28 = cursor3.isNull(columnIndexOrThrow60) ? null : cursor3.getString(columnIndexOrThrow60);
                        // The state string goes to Converters unchanged, null included, as in the
                        // cases above.
                        UploadState state3 = Converters.stringToUploadState(string28);
                        PostMovieResponse postMovieResponse3 = null;
                        // The response stays null only when id, url and fields are all NULL. With
                        // url NULL, fields NULL and id 3, the result is PostMovieResponse(3,
                        // null).
                        if (!(cursor3.isNull(columnIndexOrThrow61) && cursor3.isNull(columnIndexOrThrow62) && cursor3.isNull(columnIndexOrThrow63))) {
                            int i12 = cursor3.getInt(columnIndexOrThrow61);
                            if (!cursor3.isNull(columnIndexOrThrow62) || !cursor3.isNull(columnIndexOrThrow63)) {
                                String string29 = cursor3.isNull(columnIndexOrThrow62) ? null : cursor3.getString(columnIndexOrThrow62);
                                String string30 = cursor3.isNull(columnIndexOrThrow63) ? null : cursor3.getString(columnIndexOrThrow63);
                                // The fields string goes to Converters even when it is null, as in
                                // the other cases.
                                postMovieResponse3 = new PostMovieResponse(i12, new PostMovieUrl(string29, Converters.stringToMap(string30)));
                            } else {
                                postMovieResponse3 = new PostMovieResponse(i12, null);
                            }
                        }
                        // Same argument order as the other cases, so a constructor change has to
                        // be made in all four mapping blocks.
                        arrayList3.add(new CachedMovie(j5, i9, string21, string22, string23, string24, string25, string26, string27, f9, i10, j6, f10, f11, f12, i11, postMovieResponse3, blob3, state3));
                    }
                    // A new list is built on each run, and nothing is cached between calls, so
                    // each call re-reads the database.
                    return arrayList3;
                } finally {
                    // the query is released in finalize() for this kind
                    cursor3.close();
                }
        }
    }

    /**
     * Switches on kind: 0, 1 and 2 return the ArrayList from mapRows(), and any other kind runs
     * the single-row path below. Exceptions from the query or the column lookups reach the caller,
     * because neither path catches them.
     */
    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
                // mapRows() switches on kind again to choose its case, and kind 2 falls into its
                // default case there.
                return this.mapRows();
                default:
                    // Single-row path: it uses the same query call and column lookups as
                    // mapRows(), but maps only the first row.
                    LocalMovieDao dao = this.database;
                    RoomSQLiteQuery sqlQuery = this.query;
                    Cursor cursor = DBUtil.query(dao.database, sqlQuery, false, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "songTitle");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "artistName");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmFilePath");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "videoFilePath");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "resizedMoviePath");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadMoviePath");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmSpeed");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmPitch");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "bgmDuration");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "voiceVolume");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "reverbRoomSize");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "reverbMix");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "videoOffset");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "artwork");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "fields");
                        // Stays null when the cursor has no rows.
                        CachedMovie movie = null;
                        // moveToFirst returns false for an empty result. Rows after the first are
                        // never read, so a query returning three rows yields only the first of
                        // them.
                        if (cursor.moveToFirst()) {
                            long j = cursor.getLong(columnIndexOrThrow);
                            int i = cursor.getInt(columnIndexOrThrow2);
                            String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                            String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                            String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                            String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                            String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                            String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                            String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                            float f = cursor.getFloat(columnIndexOrThrow10);
                            int i2 = cursor.getInt(columnIndexOrThrow11);
                            long j2 = cursor.getLong(columnIndexOrThrow12);
                            float f2 = cursor.getFloat(columnIndexOrThrow13);
                            float f3 = cursor.getFloat(columnIndexOrThrow14);
                            float f4 = cursor.getFloat(columnIndexOrThrow15);
                            int i3 = cursor.getInt(columnIndexOrThrow16);
                            byte[] blob = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getBlob(columnIndexOrThrow17);
                            String string8 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                            // Same handling of the state column as in mapRows(): the string
                            // reaches Converters even when it is null.
                            UploadState state = Converters.stringToUploadState(string8);
                            PostMovieResponse postMovieResponse = null;
                            // Same three-column rule as in mapRows(): a row whose id, url and
                            // fields are all NULL gives a CachedMovie with a null response.
                            if (!(cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21))) {
                                int i4 = cursor.getInt(columnIndexOrThrow19);
                                if (!cursor.isNull(columnIndexOrThrow20) || !cursor.isNull(columnIndexOrThrow21)) {
                                    String string9 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                                    String string10 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                                    postMovieResponse = new PostMovieResponse(i4, new PostMovieUrl(string9, Converters.stringToMap(string10)));
                                } else {
                                    postMovieResponse = new PostMovieResponse(i4, null);
                                }
                            }
                            // Built with the same 19-argument order used in mapRows().
                            movie = new CachedMovie(j, i, string, string2, string3, string4, string5, string6, string7, f, i2, j2, f2, f3, f4, i3, postMovieResponse, blob, state);
                        }
                        // Returns a single CachedMovie or null, and callers have to check for null
                        // after casting.
                        return movie;
                    } finally {
                        cursor.close();
                        // This path always releases the query after its one run, so its cleanup
                        // matches kinds 0 and 1.
                        sqlQuery.release();
                    }
        }

    }

    /**
     * Runs when the garbage collector finalizes this object. For kind 2 it releases the query that
     * mapRows() left held, then returns without calling super.finalize(). Every other kind only
     * delegates to super.finalize(), because those paths release the query in their own finally
     * blocks.
     */
    @Override
    public final void finalize() throws Throwable {
        switch(this.kind) {
            case 2:
                // The release that kind 2 leaves out of its run happens here, once, when the
                // object is finalized.
                this.query.release();
                return;
            default:
                // Kinds other than 2 have no cleanup here beyond the superclass finalizer.
                super.finalize();
        }
    }

    /**
     * Stores the three values without checks. The parameter order here is database, query, kind,
     * unlike the field order. Because kind is final, it fixes every later branch in call(),
     * mapRows() and finalize() for the life of the object.
     */
    public RowsCallable(LocalMovieDao database, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = query;
    }
}
