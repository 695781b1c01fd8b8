/*
 * Creates, drops, opens and validates a seven-table Room schema at version 13 for
 * AppDatabase_Impl, whose instance is the only state held. Room's open helper builds a fresh file
 * through createAllTables and then onCreate, and runs dropAllTables on a destructive migration. It
 * wraps migrations in onPreMigrate and onPostMigrate, checks live tables with onValidateSchema,
 * and finishes each open with onOpen. The CREATE statements and the TableInfo expectations
 * describe the same columns, types, nullability and primary-key positions. A change to one must
 * therefore be made in the other, and in the stored identity hash, or validation reports a
 * mismatch.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import jp.co.oblato.fenleno.data.database.AppDatabase_Impl;

public final class AppDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
  /**
   * Database instance whose callback lists the lifecycle methods walk; onOpen also hands it the
   * opened SupportSQLiteDatabase.
   */
  public final AppDatabase_Impl appDatabase;

  public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase) {
    // Passes 13 to Room as the schema version; Room compares it with the version stored in the
    // file to choose between creating tables and running migrations.
    super(13);
    this.appDatabase = appDatabase;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // The primary key spans both category and keyword, so one keyword can be stored once per
    // category. For example, ("song", "abc") and ("artist", "abc") are two rows, while a second
    // ("song", "abc") conflicts with the first.
    db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`category` TEXT NOT NULL, `keyword` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`category`, `keyword`))");
    // Keyed by songId alone, so each song has at most one settings row; effect is the only column
    // allowed to be null.
    db.execSQL("CREATE TABLE IF NOT EXISTS `sing_settings` (`songId` INTEGER NOT NULL, `volume` REAL NOT NULL, `guide` INTEGER NOT NULL, `pitch` INTEGER NOT NULL, `tempo` REAL NOT NULL, `effect` TEXT, `effectIntensity` REAL NOT NULL, PRIMARY KEY(`songId`))");
    // The key is createdAt rather than id, so two movies saved with the same createdAt value
    // collide. The id column is nullable and carries no uniqueness rule.
    db.execSQL("CREATE TABLE IF NOT EXISTS `local_movie` (`createdAt` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `songTitle` TEXT NOT NULL, `artistName` TEXT NOT NULL, `bgmFilePath` TEXT NOT NULL, `videoFilePath` TEXT, `audioFilePath` TEXT, `resizedMoviePath` TEXT, `uploadMoviePath` TEXT, `bgmSpeed` REAL NOT NULL, `bgmPitch` INTEGER NOT NULL, `bgmDuration` INTEGER NOT NULL, `voiceVolume` REAL NOT NULL, `reverbRoomSize` REAL NOT NULL, `reverbMix` REAL NOT NULL, `videoOffset` INTEGER NOT NULL, `artwork` BLOB, `state` TEXT NOT NULL, `id` INTEGER, `url` TEXT, `fields` TEXT, PRIMARY KEY(`createdAt`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `cached_movie` (`id` INTEGER NOT NULL, `latestCommentId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `cached_gift` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `effectFilePaths` TEXT NOT NULL, `audioFilePaths` TEXT NOT NULL, `coin` INTEGER NOT NULL, `deletedAt` INTEGER, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `cached_asset` (`name` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`name`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `local_purchase` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
    // Room's bookkeeping table; it holds no app data and is not removed by dropAllTables.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Stores the identity hash under the fixed row id 42. INSERT OR REPLACE keeps exactly one row
    // there even if this method runs again on a file that already has it.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0cc516c7a70e2ad49fa4cd1e2c04833')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // IF EXISTS lets the drop run on files where some tables were never created, without failing
    // partway through the list.
    db.execSQL("DROP TABLE IF EXISTS `search_history`");
    db.execSQL("DROP TABLE IF EXISTS `sing_settings`");
    db.execSQL("DROP TABLE IF EXISTS `local_movie`");
    db.execSQL("DROP TABLE IF EXISTS `cached_movie`");
    db.execSQL("DROP TABLE IF EXISTS `cached_gift`");
    db.execSQL("DROP TABLE IF EXISTS `cached_asset`");
    db.execSQL("DROP TABLE IF EXISTS `local_purchase`");
    // Destructive-migration callbacks run only after all seven tables are gone. When the list from
    // callbacksOfSearchHistory is non-null, the loop bound comes from callbacksOfSettings and the
    // elements from destructiveMigrationCallbacks, each cast to RoomDatabase.Callback.
    List<?> _callbacks = AppDatabase_Impl.callbacksOfSearchHistory(appDatabase);
    if (_callbacks != null) {
      int size = AppDatabase_Impl.callbacksOfSettings(appDatabase).size();
      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.destructiveMigrationCallbacks(appDatabase).get(i)).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    // Room calls this after createAllTables, so onCreate callbacks see the finished tables. The
    // null check, size and elements come from three different accessors, as in the other callback
    // loops.
    List<?> _callbacks = AppDatabase_Impl.callbacksOfGift(appDatabase);
    if (_callbacks != null) {
      int size = AppDatabase_Impl.callbacksOfAsset(appDatabase).size();
      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.createCallbacks(appDatabase).get(i)).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // The instance is given the opened database before anything else runs. The invalidation
    // tracker is then initialised on it, so open callbacks only run once both steps are done.
    AppDatabase_Impl.setDatabase(appDatabase, db);
    appDatabase.internalInitInvalidationTracker(db);
    List<?> _callbacks = AppDatabase_Impl.callbacksOfSession(appDatabase);
    if (_callbacks != null) {
      int size = AppDatabase_Impl.callbacksOfSync(appDatabase).size();
      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.openCallbacks(appDatabase).get(i)).onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    // Removes Room's full-text-search sync triggers before migrations run, so a migration that
    // alters tables is not blocked by stale triggers.
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Nothing is restored after migration; no statement in this schema creates triggers, indices or
   * views that would need rebuilding.
   */
  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Each Column takes name, SQL type, not-null flag, position in the primary key (0 means not
    // part of it), default value and origin. Here category is key column 1, keyword is key column
    // 2 and timestamp is 0, matching PRIMARY KEY(`category`, `keyword`) above.
    HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
    _columnsSearchHistory.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSearchHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Empty foreign-key and index sets state that the table must have neither; the same holds for
    // every table checked below.
    HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
    HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
    TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
    // Reads the live table definition from the database so it can be compared with the expected
    // one.
    TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
    // Validation stops at the first table that differs, so later tables go unchecked. The message
    // names the table and entity class, then prints the expected and found definitions on separate
    // lines.
    if (!_infoSearchHistory.equals(_existingSearchHistory)) {
      return new RoomOpenHelper.ValidationResult(false, "search_history(jp.co.oblato.fenleno.data.database.entity.SearchHistory).\n"
              + " Expected:\n" + _infoSearchHistory + "\n"
              + " Found:\n" + _existingSearchHistory);
    }
    // The capacity 7 equals the column count of sing_settings; every map in this method is sized
    // the same way.
    HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(7);
    _columnsSettings.put("songId", new TableInfo.Column("songId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSettings.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSettings.put("guide", new TableInfo.Column("guide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSettings.put("pitch", new TableInfo.Column("pitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSettings.put("tempo", new TableInfo.Column("tempo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Matches the `effect TEXT` declaration without NOT NULL; flipping this flag without changing
    // the CREATE statement makes validation fail.
    _columnsSettings.put("effect", new TableInfo.Column("effect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSettings.put("effectIntensity", new TableInfo.Column("effectIntensity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
    HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
    TableInfo _infoSettings = new TableInfo("sing_settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
    TableInfo _existingSettings = TableInfo.read(db, "sing_settings");
    if (!_infoSettings.equals(_existingSettings)) {
      return new RoomOpenHelper.ValidationResult(false, "sing_settings(jp.co.oblato.fenleno.data.database.entity.CachedSingSettings).\n"
              + " Expected:\n" + _infoSettings + "\n"
              + " Found:\n" + _existingSettings);
    }
    // local_movie has 21 columns, and createdAt is the only one marked as primary-key column 1.
    HashMap<String, TableInfo.Column> _columnsLocalMovie = new HashMap<String, TableInfo.Column>(21);
    _columnsLocalMovie.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("songId", new TableInfo.Column("songId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("songTitle", new TableInfo.Column("songTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("artistName", new TableInfo.Column("artistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("bgmFilePath", new TableInfo.Column("bgmFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The four file-path columns after bgmFilePath are nullable, while bgmFilePath itself must be
    // set.
    _columnsLocalMovie.put("videoFilePath", new TableInfo.Column("videoFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("audioFilePath", new TableInfo.Column("audioFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("resizedMoviePath", new TableInfo.Column("resizedMoviePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("uploadMoviePath", new TableInfo.Column("uploadMoviePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("bgmSpeed", new TableInfo.Column("bgmSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("bgmPitch", new TableInfo.Column("bgmPitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("bgmDuration", new TableInfo.Column("bgmDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("voiceVolume", new TableInfo.Column("voiceVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("reverbRoomSize", new TableInfo.Column("reverbRoomSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("reverbMix", new TableInfo.Column("reverbMix", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("videoOffset", new TableInfo.Column("videoOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // artwork is the only BLOB column in the schema and may be null.
    _columnsLocalMovie.put("artwork", new TableInfo.Column("artwork", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // id is nullable and has key position 0, matching its plain `id INTEGER` declaration.
    _columnsLocalMovie.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalMovie.put("fields", new TableInfo.Column("fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    HashSet<TableInfo.ForeignKey> _foreignKeysLocalMovie = new HashSet<TableInfo.ForeignKey>(0);
    HashSet<TableInfo.Index> _indicesLocalMovie = new HashSet<TableInfo.Index>(0);
    TableInfo _infoLocalMovie = new TableInfo("local_movie", _columnsLocalMovie, _foreignKeysLocalMovie, _indicesLocalMovie);
    TableInfo _existingLocalMovie = TableInfo.read(db, "local_movie");
    if (!_infoLocalMovie.equals(_existingLocalMovie)) {
      return new RoomOpenHelper.ValidationResult(false, "local_movie(jp.co.oblato.fenleno.data.database.entity.LocalMovie).\n"
              + " Expected:\n" + _infoLocalMovie + "\n"
              + " Found:\n" + _existingLocalMovie);
    }
    // Each cached_movie row pairs an id with a non-null latestCommentId.
    HashMap<String, TableInfo.Column> _columnsCachedMovie = new HashMap<String, TableInfo.Column>(2);
    _columnsCachedMovie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedMovie.put("latestCommentId", new TableInfo.Column("latestCommentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    HashSet<TableInfo.ForeignKey> _foreignKeysCachedMovie = new HashSet<TableInfo.ForeignKey>(0);
    HashSet<TableInfo.Index> _indicesCachedMovie = new HashSet<TableInfo.Index>(0);
    TableInfo _infoCachedMovie = new TableInfo("cached_movie", _columnsCachedMovie, _foreignKeysCachedMovie, _indicesCachedMovie);
    TableInfo _existingCachedMovie = TableInfo.read(db, "cached_movie");
    if (!_infoCachedMovie.equals(_existingCachedMovie)) {
      return new RoomOpenHelper.ValidationResult(false, "cached_movie(jp.co.oblato.fenleno.data.database.entity.CachedMovie).\n"
              + " Expected:\n" + _infoCachedMovie + "\n"
              + " Found:\n" + _existingCachedMovie);
    }
    HashMap<String, TableInfo.Column> _columnsCachedGift = new HashMap<String, TableInfo.Column>(8);
    _columnsCachedGift.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedGift.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedGift.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedGift.put("effectFilePaths", new TableInfo.Column("effectFilePaths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedGift.put("audioFilePaths", new TableInfo.Column("audioFilePaths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedGift.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // deletedAt is the only nullable column in cached_gift.
    _columnsCachedGift.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedGift.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    HashSet<TableInfo.ForeignKey> _foreignKeysCachedGift = new HashSet<TableInfo.ForeignKey>(0);
    HashSet<TableInfo.Index> _indicesCachedGift = new HashSet<TableInfo.Index>(0);
    TableInfo _infoCachedGift = new TableInfo("cached_gift", _columnsCachedGift, _foreignKeysCachedGift, _indicesCachedGift);
    TableInfo _existingCachedGift = TableInfo.read(db, "cached_gift");
    if (!_infoCachedGift.equals(_existingCachedGift)) {
      return new RoomOpenHelper.ValidationResult(false, "cached_gift(jp.co.oblato.fenleno.data.database.entity.CachedGift).\n"
              + " Expected:\n" + _infoCachedGift + "\n"
              + " Found:\n" + _existingCachedGift);
    }
    // cached_asset maps a unique name to a non-null filePath.
    HashMap<String, TableInfo.Column> _columnsCachedAsset = new HashMap<String, TableInfo.Column>(2);
    _columnsCachedAsset.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCachedAsset.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    HashSet<TableInfo.ForeignKey> _foreignKeysCachedAsset = new HashSet<TableInfo.ForeignKey>(0);
    HashSet<TableInfo.Index> _indicesCachedAsset = new HashSet<TableInfo.Index>(0);
    TableInfo _infoCachedAsset = new TableInfo("cached_asset", _columnsCachedAsset, _foreignKeysCachedAsset, _indicesCachedAsset);
    TableInfo _existingCachedAsset = TableInfo.read(db, "cached_asset");
    if (!_infoCachedAsset.equals(_existingCachedAsset)) {
      return new RoomOpenHelper.ValidationResult(false, "cached_asset(jp.co.oblato.fenleno.data.database.entity.CachedAsset).\n"
              + " Expected:\n" + _infoCachedAsset + "\n"
              + " Found:\n" + _existingCachedAsset);
    }
    HashMap<String, TableInfo.Column> _columnsLocalPurchase = new HashMap<String, TableInfo.Column>(3);
    // orderId is the primary key, so a second purchase row with the same orderId conflicts with
    // the first.
    _columnsLocalPurchase.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalPurchase.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalPurchase.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    HashSet<TableInfo.ForeignKey> _foreignKeysLocalPurchase = new HashSet<TableInfo.ForeignKey>(0);
    HashSet<TableInfo.Index> _indicesLocalPurchase = new HashSet<TableInfo.Index>(0);
    TableInfo _infoLocalPurchase = new TableInfo("local_purchase", _columnsLocalPurchase, _foreignKeysLocalPurchase, _indicesLocalPurchase);
    TableInfo _existingLocalPurchase = TableInfo.read(db, "local_purchase");
    if (!_infoLocalPurchase.equals(_existingLocalPurchase)) {
      return new RoomOpenHelper.ValidationResult(false, "local_purchase(jp.co.oblato.fenleno.data.database.entity.LocalPurchase).\n"
              + " Expected:\n" + _infoLocalPurchase + "\n"
              + " Found:\n" + _existingLocalPurchase);
    }
    // Reached only when all seven tables matched their expected definitions; a null message
    // accompanies success.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
