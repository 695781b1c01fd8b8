/*
 * Room implementation of AppDatabase. It builds the SQLite open helper around
 * AppDatabaseSchemaDelegate and registers the seven table names with the invalidation tracker.
 * clearAllTables empties those tables in a single transaction. Each DAO accessor creates its DAO
 * once and caches it in a volatile field, using double-checked locking. Static helpers at the end
 * give the schema delegate access to RoomDatabase's protected callback list and database handle.
 */
package jp.co.oblato.fenleno.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.BaseDao;
import app.data.dao.EffectDao;
import app.data.dao.EntityUpsertHelper;
import app.data.dao.ItemDao;
import app.data.dao.LatestCommentDao;
import app.data.dao.LocalMovieDao;
import app.data.dao.LocalPurchaseDao;
import app.data.dao.SingSettingDao;

import app.database.schema.AppDatabaseSchemaDelegate;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * that read it without the lock.
   */
  public volatile ItemDao _searchHistoryDao;

  public volatile SingSettingDao _singSettingsDao;

  public volatile LocalMovieDao _localMovieDao;

  public volatile LatestCommentDao _cachedMovieDao;

  public volatile EffectDao _cachedGiftDao;

  public volatile EntityUpsertHelper _cachedAssetDao;

  public volatile LocalPurchaseDao _localPurchaseDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two strings go to RoomOpenHelper as the schema identity values it compares on open, so
    // they must stay in step with the schema the delegate creates.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDatabaseSchemaDelegate(this), "d0cc516c7a70e2ad49fa4cd1e2c04833", "ca23a62fd66cc51ad61533971e00f12b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these seven tables notify observers of queries on them; a table left out
    // would not trigger refreshes. The empty maps mean no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history","sing_settings","local_movie","cached_movie","cached_gift","cached_asset","local_purchase");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, because deleting every row is blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so a failure partway through rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `sing_settings`");
      _db.execSQL("DELETE FROM `local_movie`");
      _db.execSQL("DELETE FROM `cached_movie`");
      _db.execSQL("DELETE FROM `cached_gift`");
      _db.execSQL("DELETE FROM `cached_asset`");
      _db.execSQL("DELETE FROM `local_purchase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally even when a delete fails. It checkpoints the WAL, then runs VACUUM
      // only if no outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none of them requires a type converter at runtime.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BaseDao.class, Collections.emptyList());
    _typeConvertersMap.put(SingSettingDao.class, Collections.emptyList());
    _typeConvertersMap.put(LocalMovieDao.class, Collections.emptyList());
    _typeConvertersMap.put(LatestCommentDao.class, Collections.emptyList());
    _typeConvertersMap.put(EffectDao.class, Collections.emptyList());
    _typeConvertersMap.put(EntityUpsertHelper.class, Collections.emptyList());
    _typeConvertersMap.put(LocalPurchaseDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so version changes rely on whatever migrations are configured on
    // the builder.
    return Arrays.asList();
  }

  @Override
  public final BaseDao searchHistoryDao() {
    // Fast path without a lock. The second null check inside synchronized stops two threads from
    // each creating a DAO. The accessors below follow the same pattern.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          // The field holds an ItemDao, which is handed out through the BaseDao return type.
          _searchHistoryDao = new ItemDao(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public final SingSettingDao singSettingsDao() {
    if (_singSettingsDao != null) {
      return _singSettingsDao;
    } else {
      synchronized(this) {
        if(_singSettingsDao == null) {
          _singSettingsDao = new SingSettingDao(this);
        }
        return _singSettingsDao;
      }
    }
  }

  @Override
  public final LocalMovieDao localMovieDao() {
    if (_localMovieDao != null) {
      return _localMovieDao;
    } else {
      synchronized(this) {
        if(_localMovieDao == null) {
          _localMovieDao = new LocalMovieDao(this);
        }
        return _localMovieDao;
      }
    }
  }

  @Override
  public final LatestCommentDao cachedMovieDao() {
    if (_cachedMovieDao != null) {
      return _cachedMovieDao;
    } else {
      synchronized(this) {
        if(_cachedMovieDao == null) {
          _cachedMovieDao = new LatestCommentDao(this);
        }
        return _cachedMovieDao;
      }
    }
  }

  @Override
  public final EffectDao cachedGiftDao() {
    if (_cachedGiftDao != null) {
      return _cachedGiftDao;
    } else {
      synchronized(this) {
        if(_cachedGiftDao == null) {
          _cachedGiftDao = new EffectDao(this);
        }
        return _cachedGiftDao;
      }
    }
  }

  @Override
  public final EntityUpsertHelper cachedAssetDao() {
    if (_cachedAssetDao != null) {
      return _cachedAssetDao;
    } else {
      synchronized(this) {
        if(_cachedAssetDao == null) {
          _cachedAssetDao = new EntityUpsertHelper(this);
        }
        return _cachedAssetDao;
      }
    }
  }

  @Override
  public final LocalPurchaseDao localPurchaseDao() {
    if (_localPurchaseDao != null) {
      return _localPurchaseDao;
    } else {
      synchronized(this) {
        if(_localPurchaseDao == null) {
          _localPurchaseDao = new LocalPurchaseDao(this);
        }
        return _localPurchaseDao;
      }
    }
  }

  // AppDatabaseSchemaDelegate lives in another package, so it reaches RoomDatabase's protected
  // callback list, database handle and invalidation tracker through these members.
  public static List<? extends RoomDatabase.Callback> callbacksOfSearchHistory(AppDatabase_Impl db) { return db.mCallbacks; }
  /**
   * All nine helpers return the same mCallbacks list; their differing names select nothing
   * different.
   */
  public static List<? extends RoomDatabase.Callback> callbacksOfSettings(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> destructiveMigrationCallbacks(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksOfGift(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksOfAsset(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> createCallbacks(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksOfSession(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksOfSync(AppDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> openCallbacks(AppDatabase_Impl db) { return db.mCallbacks; }

  /**
   * Replaces the protected mDatabase handle that RoomDatabase uses for later operations.
   */
  public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
    db.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }
}
