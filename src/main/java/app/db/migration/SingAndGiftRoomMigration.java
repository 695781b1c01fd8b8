/*
 * A Room migration with two variants chosen by the constructor's version argument. Variant 0 runs
 * from schema 11 to 12 and rebuilds sing_settings, converting each old row by hand before running
 * a blocking preferences edit. Variant 1 runs from 9 to 10: it first runs a blocking preferences
 * edit and then drops and recreates cached_gift empty. Both variants share the repository and
 * context only to build those edits.
 */
package app.db.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.coroutine.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class SingAndGiftRoomMigration extends Migration {
   public final int version;
   public final SettingsStore repository;
   public final Context context;

   public SingAndGiftRoomMigration(SettingsStore repository, Context context, int version) {
      // version 1 maps to 9→10, and any other value maps to 11→12. migrate treats every value but
      // 0 like 1, so a value such as 2 would register as 11→12 yet run the cached_gift branch.
      super(version == 1 ? 9 : 11, version == 1 ? 10 : 12);
      this.version = version;
      this.repository = repository;
      this.context = context;
   }

   @Override
   public final void migrate(SupportSQLiteDatabase database) {
      int version = this.version;
      SettingsStore repository = this.repository;
      switch (version) {
         case 0: {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL(
               "CREATE TABLE `sing_settings_new` (`songId` INTEGER NOT NULL, `volume` REAL NOT NULL, `guide` INTEGER NOT NULL, `pitch` INTEGER NOT NULL, `tempo` REAL NOT NULL, `effect` TEXT, `effectIntensity` REAL NOT NULL, PRIMARY KEY(`songId`))"
            );
            // Columns are read by position. This assumes the old table's order songId, pitch,
            // tempo, voiceEffect, voiceEffectIntensity, which is the layout VersionedRoomMigration
            // variant 0 builds at version 11.
            Cursor cursor = database.query("SELECT * FROM sing_settings");
            while (cursor.moveToNext()) {
               ContentValues values = new ContentValues();
               int songId = cursor.getInt(0);
               // This shifts the stored pitch down by 7, so a stored 7 becomes 0 and a stored 3
               // becomes -4.
               int pitch = cursor.getInt(1) - 7;
               // Old tempo was stored as a step index; convert it to a speed factor
               float tempo;
               // Step 5 is not listed and, like any out-of-range index, falls to the default 1.0,
               // which keeps normal speed the centre; for example, index 1 becomes 0.8 and index 9
               // becomes 1.2.
               switch (cursor.getInt(2)) {
                  case 0:
                     tempo = 0.5F;
                     break;
                  case 1:
                     tempo = 0.8F;
                     break;
                  case 2:
                     tempo = 0.9F;
                     break;
                  case 3:
                     tempo = 0.95F;
                     break;
                  case 4:
                     tempo = 0.98F;
                     break;
                  case 6:
                     tempo = 1.02F;
                     break;
                  case 7:
                     tempo = 1.05F;
                     break;
                  case 8:
                     tempo = 1.1F;
                     break;
                  case 9:
                     tempo = 1.2F;
                     break;
                  case 10:
                     tempo = 1.5F;
                     break;
                  default:
                     tempo = 1.0F;
                     break;
               }

               String voiceEffect = cursor.getString(3);
               String effect;
               // A null or unrecognised effect name becomes "studio", and only "NONE" stores a SQL
               // NULL in the new nullable column.
               if (voiceEffect != null) {
                  switch (voiceEffect) {
                     case "LIVE_HOUSE":
                        effect = "livehouse";
                        break;
                     case "STADIUM":
                        effect = "stadium";
                        break;
                     case "HALL":
                        effect = "hall";
                        break;
                     case "NONE":
                        effect = null;
                        break;
                     default:
                        effect = "studio";
                        break;
                  }
               } else {
                  effect = "studio";
               }

               // This rescales the intensity from a fraction to a percentage, so 0.5 becomes 50.0.
               // Volume and guide have no old column and get fixed defaults.
               float effectIntensity = cursor.getFloat(4) * 100.0F;
               values.put("songId", Integer.valueOf(songId));
               values.put("volume", Float.valueOf(50.0F));
               values.put("guide", Boolean.TRUE);
               values.put("pitch", Integer.valueOf(pitch));
               values.put("tempo", Float.valueOf(tempo));
               values.put("effect", effect);
               values.put("effectIntensity", Float.valueOf(effectIntensity));
               // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a duplicate songId
               // overwrites the earlier row instead of failing.
               database.insert("sing_settings_new", 5, values);
            }

            // The cursor must be closed before the old table is dropped and the new one takes its
            // name.
            cursor.close();
            database.execSQL("DROP TABLE `sing_settings`");
            database.execSQL("ALTER TABLE `sing_settings_new` RENAME TO `sing_settings`");
            // runBlocking makes the preferences edit finish inside migrate, before Room treats the
            // migration as done.
            CoroutineLauncher.runBlocking(new VoiceEffectEditor(repository, this.context, null));
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(database, "database");
            // The preferences edit runs before the table is recreated. The old cached_gift rows
            // are not copied, so the cache starts empty.
            CoroutineLauncher.runBlocking(new ClearPreferencesEditor(repository, this.context, null));
            database.execSQL("DROP TABLE `cached_gift`");
            database.execSQL(
               "CREATE TABLE `cached_gift` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `effectFilePaths` TEXT NOT NULL, `audioFilePaths` TEXT NOT NULL, `coin` INTEGER NOT NULL, `deletedAt` INTEGER, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            );
            return;
         }
      }
   }
}
