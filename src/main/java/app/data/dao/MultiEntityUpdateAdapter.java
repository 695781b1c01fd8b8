/*
 * Builds Room UPDATE statements for five entity kinds, chosen by the kind passed at construction.
 * For each kind, bind first writes every column in the SET list, then binds the row key again for
 * the WHERE clause. The key is read from the entity itself, so a row is matched by the values the
 * entity already carries. Kind numbers here differ from MultiEntityInsertionAdapter: 2 is
 * dimensions and 3 is search history.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.measurement.Converters;

import app.event.CachedFile;
import app.event.CachedSingSettings;
import app.event.CachedSong;
import app.event.Dimensions;
import app.event.SearchHistoryEntry;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.SearchCategory;

public final class MultiEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object owner;

    /**
     * SET positions are bound first and WHERE positions last, matching createQuery's text for the
     * same kind.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // An entity of the wrong class for the kind fails at the cast with ClassCastException.
        switch (kind2) {
        case 0:
            CachedFile cachedFile = (CachedFile)object;
            String nameVar = cachedFile.name;
            if (nameVar == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, nameVar);
            }
            String filePathVar = cachedFile.filePath;
            if (filePathVar == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, filePathVar);
            }
            // Position 3 is the WHERE key, read again from name; a null name binds NULL, and `name
            // = NULL` matches no row in SQL, so nothing is updated.
            String whereName = cachedFile.name;
            if (whereName == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, whereName);
            }
            break;
        case 1:
            CachedSong cachedSong = (CachedSong)object;
            statement.bindLong(1, cachedSong.id);
            String nameVar1 = cachedSong.name;
            if (nameVar1 == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, nameVar1);
            }
            String imageUrlVar = cachedSong.imageUrl;
            if (imageUrlVar == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, imageUrlVar);
            }
            // Lists are converted to text the same way as in the insert adapter.
            statement.bindString(4, Converters.listToString(cachedSong.effectFilePaths));
            statement.bindString(5, Converters.listToString(cachedSong.audioFilePaths));
            statement.bindLong(6, cachedSong.startOffset);
            if (cachedSong.duration == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, cachedSong.duration.longValue());
            }
            statement.bindLong(8, cachedSong.version);
            // Position 9 repeats id for the WHERE clause; positions 6 to 8 fill coin, deletedAt
            // and position.
            statement.bindLong(9, cachedSong.id);
            break;
        case 2:
            Dimensions dimensions = (Dimensions)object;
            statement.bindLong(1, dimensions.width);
            statement.bindLong(2, dimensions.height);
            // Width is bound again as the WHERE key on id, so the row whose id equals width is
            // updated.
            statement.bindLong(3, dimensions.width);
            break;
        case 3:
            SearchHistoryEntry search = (SearchHistoryEntry)object;
            SearchCategory category = search.category;
            // Throws when category is null.
            Intrinsics.checkNotNullParameter(category, "<this>");
            String categoryName = category.name();
            if (categoryName == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, categoryName);
            }
            String keyword = search.keyword;
            if (keyword == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, keyword);
            }
            statement.bindLong(3, search.timestamp);
            // Positions 4 and 5 rebuild the key from the same entity: the category name again,
            // then the keyword already read for position 2.
            SearchCategory whereCategory = search.category;
            Intrinsics.checkNotNullParameter(whereCategory, "<this>");
            String whereCategoryName = whereCategory.name();
            if (whereCategoryName == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, whereCategoryName);
            }
            if (keyword == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, keyword);
            }
            break;
        default:
            CachedSingSettings singSettings = (CachedSingSettings)object;
            statement.bindLong(1, singSettings.songId);
            statement.bindDouble(2, singSettings.volume);
            // guide becomes 1 or 0.
            statement.bindLong(3, (long)(singSettings.guide?1:0));
            statement.bindLong(4, singSettings.pitch);
            statement.bindDouble(5, singSettings.tempo);
            String effectVar = singSettings.effect;
            if (effectVar == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, effectVar);
            }
            statement.bindDouble(7, singSettings.effectIntensity);
            // songId is bound a second time as the WHERE key.
            statement.bindLong(8, singSettings.songId);
            break;
        }
    }
    // Selects the entity table this adapter updates
    public final int kind2;
    /**
     * One instance serves one table; kind picks both createQuery's text and bind's branch.
     */
    public MultiEntityUpdateAdapter(Object owner2, RoomDatabase roomDatabaseVar, int kind) {
        super(roomDatabaseVar);
        this.owner = owner2;
        kind2 = kind;
    }
    @Override
    public String createQuery() {
        // Any kind other than 0 to 3 updates sing_settings; each string's placeholder count equals
        // the positions bound for that kind, for example 9 for cached_gift.
        switch (kind2) {
        case 0:
            return "UPDATE `cached_asset` SET `name` = ?,`filePath` = ? WHERE `name` = ?";
        case 1:
            return "UPDATE `cached_gift` SET `id` = ?,`name` = ?,`imageUrl` = ?,`effectFilePaths` = ?,`audioFilePaths` = ?,`coin` = ?,`deletedAt` = ?,`position` = ? WHERE `id` = ?";
        case 2:
            return "UPDATE `cached_movie` SET `id` = ?,`latestCommentId` = ? WHERE `id` = ?";
        case 3:
            return "UPDATE `search_history` SET `category` = ?,`keyword` = ?,`timestamp` = ? WHERE `category` = ? AND `keyword` = ?";
        default:
            return "UPDATE `sing_settings` SET `songId` = ?,`volume` = ?,`guide` = ?,`pitch` = ?,`tempo` = ?,`effect` = ?,`effectIntensity` = ? WHERE `songId` = ?";
        }
    }
}
