/*
 * Runs one Room database operation per instance, chosen by kind, against the DAO in owner with the
 * query or entity in argument. call() is the entry point. Kinds 3, 5 to 9, 11 and 13 go to
 * runUpsertTransaction, and kinds 10 and 12 go to queryItems. Kind 4 and every unlisted kind read
 * a single row inline. Each helper switches on kind again, so a kind must mean the same thing in
 * both switches: kind 12 lands in the default branch of queryItems and kind 13 in the default
 * branch of runUpsertTransaction.
 */
package app.task;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.SearchCategory;
import app.data.dao.EntityUpsertHelper;
import app.data.dao.EffectDao;
import app.data.dao.LatestCommentDao;
import app.data.dao.LocalMovieDao;
import app.data.dao.LocalPurchaseDao;
import app.data.dao.ItemDao;
import app.data.dao.SingSettingDao;
import app.event.CachedFile;
import app.event.CachedSong;
import app.event.Dimensions;
import app.event.CachedSingSettings;
import app.event.PurchaseRecord;
import app.event.SearchHistoryEntry;

// kind selects which operation call() runs on owner with argument
public final class DbTask implements Callable {
    /**
     * Which DAO this is depends on kind. call() casts it without checking,
     * so kind, owner and argument must be built together.
     */
    public final Object owner;
    /**
     * Selects the branch in call() and again in the helper it delegates to. Unlisted values fall
     * into default branches that expect a SingSettingDao (call, runUpsertTransaction) or an
     * ItemDao (queryItems).
     */
    public final int kind;
    /**
     * A RoomSQLiteQuery for the read kinds (4, 10, 12 and the default of call), otherwise the
     * entity or List to write. It is cast without checks, so a mismatched type throws
     * ClassCastException only when call() runs.
     */
    public final Object argument;

    /**
     * Reads every row of the statement into a new list and returns an empty list when nothing
     * matches. Kind 10 builds PurchaseRecord rows from a LocalPurchaseDao. Any other kind (12 when
     * reached from call) builds SearchHistoryEntry rows from an ItemDao.
     */
    public final ArrayList queryItems() {
        String categoryName;
        SearchCategory category;
        switch (this.kind) {
            default: {
                ItemDao itemDao = (ItemDao) this.owner;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                // getColumnIndexOrThrow below throws if the result lacks a named column. The
                // finally block still closes the cursor and releases the statement in that case.
                Cursor cursor = DBUtil.query(itemDao.database, statement, false, null);
                try {
                    int columnCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int columnKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                    int columnTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // Initial capacity equals the row count, so the list never grows while it
                    // fills.
                    ArrayList results = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        categoryName = cursor.isNull(columnCategory) ? null : cursor.getString(columnCategory);
                        // A null category column makes this call throw, so every search-history
                        // row must store a category name.
                        Intrinsics.checkNotNullParameter(categoryName, "<this>");
                        // look up the enum constant by its stored name, null if none matches
                        SearchCategory[] values = SearchCategory.values();
                        // Exact, case-sensitive scan over name(). A stored name that matches no
                        // constant leaves category null instead of throwing as valueOf would.
                        int i = 0;
                        int length = values.length;
                        while (true) {
                            if (i >= length) {
                                category = null;
                                break;
                            }
                            SearchCategory candidate = values[i];
                            if (Intrinsics.areEqual(candidate.name(), categoryName)) {
                                category = candidate;
                                break;
                            }
                            i = i + 1;
                        }
                        String keyword = cursor.isNull(columnKeyword) ? null : cursor.getString(columnKeyword);
                        long timestamp = cursor.getLong(columnTimestamp);
                        results.add(new SearchHistoryEntry(category, keyword, timestamp));
                    }
                    return results;
                } finally {
                    // Closing the cursor and releasing the pooled statement in finally keeps both
                    // from leaking when mapping a row throws.
                    cursor.close();
                    statement.release();
                }
            }
            // Purchase rows pass a null orderId, productId or purchaseToken straight through as
            // null.
            case 10: {
                LocalPurchaseDao localPurchaseDao = (LocalPurchaseDao) this.owner;
                RoomSQLiteQuery purchaseQuery = (RoomSQLiteQuery) this.argument;
                Cursor purchaseCursor = DBUtil.query(localPurchaseDao.database, purchaseQuery, false, null);
                try {
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(purchaseCursor, "orderId");
                    int productIndex = CursorUtil.getColumnIndexOrThrow(purchaseCursor, "productId");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(purchaseCursor, "purchaseToken");
                    ArrayList purchases = new ArrayList(purchaseCursor.getCount());
                    while (purchaseCursor.moveToNext()) {
                        String orderId = purchaseCursor.isNull(orderIndex) ? null : purchaseCursor.getString(orderIndex);
                        String productId = purchaseCursor.isNull(productIndex) ? null : purchaseCursor.getString(productIndex);
                        String token = purchaseCursor.isNull(tokenIndex) ? null : purchaseCursor.getString(tokenIndex);
                        purchases.add(new PurchaseRecord(orderId, productId, token));
                    }
                    return purchases;
                } finally {
                    purchaseCursor.close();
                    purchaseQuery.release();
                }
            }
        }
    }

    /**
     * Writes argument through one DAO adapter inside a transaction and returns Unit.
     * setTransactionSuccessful runs only after the write returns. If the adapter throws,
     * endTransaction in finally rolls the write back and the exception propagates to call().
     */
    public final Unit runUpsertTransaction() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 3 upserts one CachedFile, the same type kind 4 reads back from this helper's
            // database.
            case 3: {
                EntityUpsertHelper entityUpsertHelper = (EntityUpsertHelper) this.owner;
                RoomDatabase db = entityUpsertHelper.database;
                db.beginTransaction();
                try {
                    ((EntityUpsertHelper) this.owner).upsertionAdapter.upsert((CachedFile) this.argument);
                    ((EntityUpsertHelper) this.owner).database.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;
            }
            // Kinds 5 and 6 each upsert a single entity, a CachedSong and a Dimensions
            // respectively.
            case 5: {
                EffectDao effectDao = (EffectDao) this.owner;
                RoomDatabase db2 = effectDao.database;
                db2.beginTransaction();
                try {
                    ((EffectDao) this.owner).upsertAdapter.upsert((CachedSong) this.argument);
                    ((EffectDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }
                return unit;
            }
            case 6: {
                LatestCommentDao latestCommentDao = (LatestCommentDao) this.owner;
                RoomDatabase db3 = latestCommentDao.database;
                db3.beginTransaction();
                try {
                    ((LatestCommentDao) this.owner).upsertAdapter.upsert((Dimensions) this.argument);
                    ((LatestCommentDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    db3.endTransaction();
                }
                return unit;
            }
            // Kind 7 applies the update adapter to every element of a List within one transaction,
            // so either all updates commit or none do.
            case 7: {
                LocalMovieDao localMovieDao = (LocalMovieDao) this.owner;
                RoomDatabase db4 = localMovieDao.database;
                db4.beginTransaction();
                try {
                    ((LocalMovieDao) this.owner).updateAdapter.handleMultiple((List) this.argument);
                    ((LocalMovieDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    db4.endTransaction();
                }
                return unit;
            }
            // Kind 8 deletes one PurchaseRecord, while kind 9 upserts a whole List of them in one
            // transaction.
            case 8: {
                LocalPurchaseDao localPurchaseDao = (LocalPurchaseDao) this.owner;
                RoomDatabase db5 = localPurchaseDao.database;
                db5.beginTransaction();
                try {
                    ((LocalPurchaseDao) this.owner).deleteAdapter.handle((PurchaseRecord) this.argument);
                    ((LocalPurchaseDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    db5.endTransaction();
                }
                return unit;
            }
            case 9: {
                LocalPurchaseDao localPurchaseDao2 = (LocalPurchaseDao) this.owner;
                RoomDatabase db6 = localPurchaseDao2.database;
                db6.beginTransaction();
                try {
                    ((LocalPurchaseDao) this.owner).upsertAdapter.upsert((List) this.argument);
                    ((LocalPurchaseDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    db6.endTransaction();
                }
                return unit;
            }
            // Kind 11 upserts one SearchHistoryEntry through ItemDao, the DAO that kind 12
            // queries.
            case 11: {
                ItemDao itemDao = (ItemDao) this.owner;
                RoomDatabase db7 = itemDao.database;
                db7.beginTransaction();
                try {
                    ((ItemDao) this.owner).upsertAdapter.upsert((SearchHistoryEntry) this.argument);
                    ((ItemDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    db7.endTransaction();
                }
                return unit;
            }
            // Reached by kind 13 and by any other unlisted kind: upserts one CachedSingSettings.
            default: {
                SingSettingDao settingsDao = (SingSettingDao) this.owner;
                RoomDatabase db8 = settingsDao.database;
                db8.beginTransaction();
                try {
                    ((SingSettingDao) this.owner).upsertionAdapter.upsert((CachedSingSettings) this.argument);
                    ((SingSettingDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    db8.endTransaction();
                }
                return unit;
            }
        }
    }

    /**
     * Read kinds return an entity, a list or null, and write kinds return Unit. Database and cast
     * exceptions are thrown to whoever runs this Callable.
     */
    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 3: {
                return runUpsertTransaction();
            }
            // Kind 4 maps only the first row to a CachedFile and returns null when the query
            // yields no rows. Any later rows are ignored.
            case 4: {
                EntityUpsertHelper entityUpsertHelper = (EntityUpsertHelper) this.owner;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(entityUpsertHelper.database, statement, false, null);
                try {
                    int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    if (cursor.moveToFirst()) {
                        String name = cursor.isNull(columnName) ? null : cursor.getString(columnName);
                        CachedFile cachedFile = new CachedFile(name, cursor.isNull(columnFilePath) ? null : cursor.getString(columnFilePath));
                        return cachedFile;
                    }
                    return null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 5: {
                return runUpsertTransaction();
            }
            case 6: {
                return runUpsertTransaction();
            }
            case 7: {
                return runUpsertTransaction();
            }
            case 8: {
                return runUpsertTransaction();
            }
            case 9: {
                return runUpsertTransaction();
            }
            case 10: {
                return queryItems();
            }
            case 11: {
                return runUpsertTransaction();
            }
            case 12: {
                return queryItems();
            }
            case 13: {
                return runUpsertTransaction();
            }
            // Reads the first row as CachedSingSettings from a SingSettingDao, or returns null
            // when the result is empty.
            default: {
                SingSettingDao singSettingDao = (SingSettingDao) this.owner;
                RoomSQLiteQuery statement2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(singSettingDao.database, statement2, false, null);
                try {
                    int columnSongId = CursorUtil.getColumnIndexOrThrow(cursor2, "songId");
                    int columnVolume = CursorUtil.getColumnIndexOrThrow(cursor2, "volume");
                    int columnGuide = CursorUtil.getColumnIndexOrThrow(cursor2, "guide");
                    int columnPitch = CursorUtil.getColumnIndexOrThrow(cursor2, "pitch");
                    int columnTempo = CursorUtil.getColumnIndexOrThrow(cursor2, "tempo");
                    int columnEffect = CursorUtil.getColumnIndexOrThrow(cursor2, "effect");
                    int columnEffectIntensity = CursorUtil.getColumnIndexOrThrow(cursor2, "effectIntensity");
                    if (cursor2.moveToFirst()) {
                        int songId = cursor2.getInt(columnSongId);
                        float volume = cursor2.getFloat(columnVolume);
                        // guide is stored as an integer. Any nonzero value, for example 1, becomes
                        // true, and 0 becomes false.
                        boolean guide = cursor2.getInt(columnGuide) != 0;
                        int pitch = cursor2.getInt(columnPitch);
                        float rate = cursor2.getFloat(columnTempo);
                        String name = cursor2.isNull(columnEffect) ? null : cursor2.getString(columnEffect);
                        float intensity = cursor2.getFloat(columnEffectIntensity);
                        CachedSingSettings cachedSingSettings = new CachedSingSettings(songId, volume, guide, pitch, rate, name, intensity);
                        return cachedSingSettings;
                    }
                    return null;
                } finally {
                    cursor2.close();
                    statement2.release();
                }
            }
        }
    }

    /**
     * Stores the three values unchanged. Nothing checks that owner and argument fit kind until
     * call() casts them.
     */
    public DbTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
