/*
 * Declares a Room database of seven entity classes at schema version 13, with Converters
 * registered for column types. Each abstract accessor yields the DAO for one area;
 * AppDatabase_Impl implements them, creating each DAO lazily.
 */
package jp.co.oblato.fenleno.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.google.android.gms.internal.measurement.Converters;

import app.data.dao.BaseDao;
import app.data.dao.EffectDao;
import app.data.dao.EntityUpsertHelper;
import app.data.dao.LatestCommentDao;
import app.data.dao.LocalMovieDao;
import app.data.dao.LocalPurchaseDao;
import app.data.dao.SingSettingDao;

import app.event.CachedFile;
import app.event.CachedSingSettings;
import app.event.CachedSong;
import app.event.CachedMovie;
import app.event.Dimensions;
import app.event.PurchaseRecord;
import app.event.SearchHistoryEntry;

/**
 * Adding or changing an entity needs a higher version and a matching migration. With exportSchema
 * false, no schema JSON is written.
 */
@Database(entities = {SearchHistoryEntry.class, CachedSingSettings.class, CachedMovie.class, Dimensions.class, CachedSong.class, CachedFile.class, PurchaseRecord.class}, exportSchema = false, version = 13)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    public abstract EntityUpsertHelper cachedAssetDao();

    public abstract EffectDao cachedGiftDao();

    public abstract LatestCommentDao cachedMovieDao();

    public abstract LocalMovieDao localMovieDao();

    public abstract LocalPurchaseDao localPurchaseDao();

    // The implementation returns an ItemDao here, which it stores in a field typed ItemDao.
    public abstract BaseDao searchHistoryDao();

    public abstract SingSettingDao singSettingsDao();
}
