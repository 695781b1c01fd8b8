/*
 * A single Room Migration class covering seven schema steps, where the constructor's variant
 * number picks both the version pair and the SQL that migrate runs. Variants 0, 1 and 2 rebuild or
 * replace an existing table, while 3 to 6 only add a new table with CREATE TABLE IF NOT EXISTS.
 * startVersion and endVersion must stay in step with the switch in migrate, because Room picks a
 * migration by its version pair but the body runs by variant.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class VersionedRoomMigration extends Migration {
   public final int version;

   public VersionedRoomMigration(int variant) {
      // These helpers are static because the super call must get its versions before any field can
      // be set.
      super(startVersion(variant), endVersion(variant));
      this.version = variant;
   }

   /**
    * Each variant moves exactly one version: 2 to 6 cover 4→5 through 8→9, 0 covers 10→11 and 1
    * covers 12→13. Any unlisted variant also gets 10→11.
    */
   private static int startVersion(int variant) {
      switch (variant) {
         case 1:
            return 12;
         case 2:
            return 4;
         case 3:
            return 5;
         case 4:
            return 6;
         case 5:
            return 7;
         case 6:
            return 8;
         default:
            return 10;
      }
   }

   private static int endVersion(int variant) {
      switch (variant) {
         case 1:
            return 13;
         case 2:
            return 5;
         case 3:
            return 6;
         case 4:
            return 7;
         case 5:
            return 8;
         case 6:
            return 9;
         default:
            return 11;
      }
   }

   @Override
   public final void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // Any variant above 5, including 6 and the unlisted ones, reaches the default branch and
      // creates cached_asset.
      switch (this.version) {
         case 0:
            database.execSQL(
               "CREATE TABLE `sing_settings_new` (`songId` INTEGER NOT NULL, `pitch` INTEGER NOT NULL, `tempo` INTEGER NOT NULL, `voiceEffect` TEXT NOT NULL, `voiceEffectIntensity` REAL NOT NULL, PRIMARY KEY(`songId`))"
            );
            // Existing rows keep their values and get a fixed voiceEffectIntensity of 0.5.
            database.execSQL(
               "INSERT INTO `sing_settings_new` (`songId`, `pitch`, `tempo`, `voiceEffect`, `voiceEffectIntensity`) SELECT `songId`, `pitch`, `tempo`, `voiceEffect`, 0.5 FROM `sing_settings`"
            );
            database.execSQL("DROP TABLE `sing_settings`");
            database.execSQL("ALTER TABLE `sing_settings_new` RENAME TO `sing_settings`");
            break;
         case 1:
            database.execSQL(
               "CREATE TABLE `local_movie_new` (`createdAt` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `songTitle` TEXT NOT NULL, `artistName` TEXT NOT NULL, `bgmFilePath` TEXT NOT NULL, `videoFilePath` TEXT, `audioFilePath` TEXT, `resizedMoviePath` TEXT, `uploadMoviePath` TEXT, `bgmSpeed` REAL NOT NULL, `bgmPitch` INTEGER NOT NULL, `bgmDuration` INTEGER NOT NULL, `voiceVolume` REAL NOT NULL, `reverbRoomSize` REAL NOT NULL, `reverbMix` REAL NOT NULL, `videoOffset` INTEGER NOT NULL, `artwork` BLOB, `state` TEXT NOT NULL, `id` INTEGER, `url` TEXT, `fields` TEXT, PRIMARY KEY(`createdAt`))"
            );
            // The two new reverb columns are filled with 0.0 for every copied row.
            database.execSQL(
               "INSERT INTO `local_movie_new` (`createdAt`, `songId`, `songTitle`, `artistName`, `bgmFilePath`, `videoFilePath`, `audioFilePath`, `resizedMoviePath`, `resizedMoviePath`, `uploadMoviePath`, `bgmSpeed`, `bgmPitch`, `bgmDuration`, `voiceVolume`, `reverbRoomSize`, `reverbMix`, `videoOffset`, `artwork`, `state`, `id`, `url`, `fields`) SELECT `createdAt`, `songId`, `songTitle`, `artistName`, `bgmFilePath`, `videoFilePath`, `audioFilePath`, `resizedMoviePath`, `resizedMoviePath`, `uploadMoviePath`, `bgmSpeed`, `bgmPitch`, `bgmDuration`, `voiceVolume`, 0.0, 0.0, `videoOffset`, `artwork`, `state`, `id`, `url`, `fields` FROM `local_movie`"
            );
            database.execSQL("DROP TABLE `local_movie`");
            database.execSQL("ALTER TABLE `local_movie_new` RENAME TO `local_movie`");
            break;
         case 2:
            // The old local_movie rows are dropped here, not copied, so the recreated table starts
            // empty.
            database.execSQL("DROP TABLE local_movie");
            database.execSQL(
               "CREATE TABLE `local_movie` (`createdAt` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `songTitle` TEXT NOT NULL, `artistName` TEXT NOT NULL, `bgmFilePath` TEXT NOT NULL, `videoFilePath` TEXT, `audioFilePath` TEXT, `resizedMoviePath` TEXT, `uploadMoviePath` TEXT, `bgmSpeed` REAL NOT NULL, `bgmPitch` INTEGER NOT NULL, `bgmDuration` INTEGER NOT NULL, `voiceVolume` REAL NOT NULL, `videoOffset` INTEGER NOT NULL, `artwork` BLOB, `state` TEXT NOT NULL, `id` INTEGER, `url` TEXT, `fields` TEXT, PRIMARY KEY(`createdAt`))"
            );
            break;
         case 3:
            // IF NOT EXISTS leaves an existing table untouched, so these additive steps do nothing
            // if their table is already present.
            database.execSQL(
               "CREATE TABLE IF NOT EXISTS `cached_movie` (`id` INTEGER NOT NULL, `latestCommentId` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            );
            break;
         case 4:
            // The position column autoincrements here. SingAndGiftRoomMigration variant 1 later
            // replaces this table with one keyed by id.
            database.execSQL(
               "CREATE TABLE IF NOT EXISTS `cached_gift` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `effectFilePath` TEXT, `audioFilePath` TEXT, `coin` INTEGER NOT NULL, `position` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
            );
            break;
         case 5:
            database.execSQL(
               "CREATE TABLE IF NOT EXISTS `local_purchase` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`orderId`))"
            );
            break;
         // A return and a break act the same here, since nothing follows the switch.
         default:
            database.execSQL(
               "CREATE TABLE IF NOT EXISTS `cached_asset` (`name` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`name`))"
            );
            return;
      }
   }
}
