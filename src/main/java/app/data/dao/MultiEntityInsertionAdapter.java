/*
 * Turns one of seven entity kinds into a row insert through Room. The kind given at construction
 * picks both the INSERT text from createQuery and the branch of bind that fills its placeholders.
 * Room prepares that text and then calls bind once per entity, so the positions bound in each
 * branch must line up with that kind's column list. Nullable fields bind NULL, lists and maps go
 * through Converters as text, and enum fields are stored by constant name.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.measurement.Converters;

import app.event.CachedFile;
import app.event.CachedSingSettings;
import app.event.CachedMovie;
import app.event.CachedSong;
import app.event.Dimensions;
import app.event.PurchaseRecord;
import app.event.SearchHistoryEntry;
import app.event.UploadState;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.SearchCategory;
import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;
import jp.co.oblato.fenleno.data.entity.response.PostMovieUrl;

public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter<Object> {
    public final Object owner;

    /**
     * Positions are 1-based and follow the column list that createQuery returns for the same kind.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // The kind must match the class of the entity passed in; a mismatch fails at the cast with
        // ClassCastException before anything is bound.
        switch (kind2) {
        case 0:
            // A CachedFile fills the name and filePath columns of cached_asset; null strings bind
            // NULL.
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
            break;
        case 1:
            // Goes to the cached_gift column list, so positions 6, 7 and 8 put startOffset,
            // duration and version into the coin, deletedAt and position columns.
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
            // Both lists pass through Converters.listToString and are bound with bindString, never
            // bindNull.
            statement.bindString(4, Converters.listToString(cachedSong.effectFilePaths));
            statement.bindString(5, Converters.listToString(cachedSong.audioFilePaths));
            statement.bindLong(6, cachedSong.startOffset);
            // duration is boxed; null becomes SQL NULL, otherwise its long value is stored.
            if (cachedSong.duration == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, cachedSong.duration.longValue());
            }
            statement.bindLong(8, cachedSong.version);
            break;
        case 2:
            // Width and height fill the id and latestCommentId columns of cached_movie, in that
            // order.
            Dimensions dimensions = (Dimensions)object;
            statement.bindLong(1, dimensions.width);
            statement.bindLong(2, dimensions.height);
            break;
        case 3:
            // Fills all 21 placeholders of the local_movie insert; the last three come from the
            // optional upload response.
            CachedMovie cachedMovie = (CachedMovie)object;
            // createdAt and songId match the first two columns of the local_movie list.
            statement.bindLong(1, cachedMovie.createdAt);
            statement.bindLong(2, cachedMovie.songId);
            String songTitleVar = cachedMovie.songTitle;
            if (songTitleVar == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, songTitleVar);
            }
            String artistNameVar = cachedMovie.artistName;
            if (artistNameVar == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, artistNameVar);
            }
            String bgmFilePathVar = cachedMovie.bgmFilePath;
            if (bgmFilePathVar == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, bgmFilePathVar);
            }
            String videoFilePath = cachedMovie.videoFilePath;
            if (videoFilePath == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, videoFilePath);
            }
            String audioFilePath = cachedMovie.audioFilePath;
            if (audioFilePath == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, audioFilePath);
            }
            String resizedMoviePath = cachedMovie.resizedMoviePath;
            if (resizedMoviePath == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, resizedMoviePath);
            }
            String uploadMoviePath = cachedMovie.uploadMoviePath;
            if (uploadMoviePath == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, uploadMoviePath);
            }
            // Positions 10 to 16 hold the playback settings: speed, voice volume and reverb values
            // through bindDouble, pitch, BGM duration and video offset through bindLong.
            statement.bindDouble(10, cachedMovie.bgmSpeed);
            statement.bindLong(11, cachedMovie.bgmPitch);
            statement.bindLong(12, cachedMovie.bgmDuration);
            statement.bindDouble(13, cachedMovie.voiceVolume);
            statement.bindDouble(14, cachedMovie.reverbRoomSize);
            statement.bindDouble(15, cachedMovie.reverbMix);
            statement.bindLong(16, cachedMovie.videoOffset);
            if (cachedMovie.artwork == null) {
                statement.bindNull(17);
            } else {
                // artwork is bound as raw bytes into a BLOB column.
                statement.bindBlob(17, cachedMovie.artwork);
            }
            UploadState state = cachedMovie.state;
            // Throws when state is null, so a movie cannot be inserted without one; otherwise the
            // enum constant's name is stored as text.
            Intrinsics.checkNotNullParameter(state, "<this>");
            String stateName = state.name();
            if (stateName == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, stateName);
            }
            PostMovieResponse response = cachedMovie.response;
            // Each of the three response branches ends in its own break, so control never falls
            // into case 4. Example: a response with id 7 and no post URL binds 7 at 19 and NULL at
            // 20 and 21.
            if (response != null) {
                statement.bindLong(19, response.getId());
                PostMovieUrl postUrl = response.getPostUrl();
                if (postUrl != null) {
                    if (postUrl.getUrl() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, postUrl.getUrl());
                    }
                    // The URL's fields map is flattened into one string by Converters.mapToString.
                    statement.bindString(21, Converters.mapToString(postUrl.getFields()));
                    break;
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    break;
                }
            } else {
                statement.bindNull(19);
                statement.bindNull(20);
                statement.bindNull(21);
                break;
            }
        case 4:
            // Order id, product id and purchase token each bind NULL when absent.
            PurchaseRecord purchaseRecord = (PurchaseRecord)object;
            String orderIdVar = purchaseRecord.orderId;
            if (orderIdVar == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, orderIdVar);
            }
            String productIdVar = purchaseRecord.productId;
            if (productIdVar == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, productIdVar);
            }
            String purchaseTokenVar = purchaseRecord.purchaseToken;
            if (purchaseTokenVar == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, purchaseTokenVar);
            }
            break;
        case 5:
            SearchHistoryEntry search = (SearchHistoryEntry)object;
            SearchCategory category = search.category;
            // A null category throws here; otherwise its enum name becomes the category column.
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
            // timestamp is bound as a long with no null case.
            statement.bindLong(3, search.timestamp);
            break;
        default:
            // Every kind outside 0 to 5 lands here and is treated as sing settings.
            CachedSingSettings singSettings = (CachedSingSettings)object;
            statement.bindLong(1, singSettings.songId);
            statement.bindDouble(2, singSettings.volume);
            // The guide flag is stored as 1 for true and 0 for false, since SQLite has no boolean
            // type.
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
            break;
        }
    }
    // Selects the entity table this adapter inserts into
    public final int kind2;
    /**
     * kind selects both the query text and the binding branch, so one instance serves exactly one
     * table.
     */
    public MultiEntityInsertionAdapter(Object owner2, RoomDatabase roomDatabaseVar, int kind) {
        super(roomDatabaseVar);
        this.owner = owner2;
        kind2 = kind;
    }
    @Override
    public String createQuery() {
        // Column order in each string is the binding order in bind for the same kind; adding a
        // column means adding a placeholder and a bind call at the same position.
        switch (kind2) {
        case 0:
            return "INSERT INTO `cached_asset` (`name`,`filePath`) VALUES (?,?)";
        case 1:
            return "INSERT INTO `cached_gift` (`id`,`name`,`imageUrl`,`effectFilePaths`,`audioFilePaths`,`coin`,`deletedAt`,`position`) VALUES (?,?,?,?,?,?,?,?)";
        case 2:
            return "INSERT INTO `cached_movie` (`id`,`latestCommentId`) VALUES (?,?)";
        case 3:
            return "INSERT INTO `local_movie` (`createdAt`,`songId`,`songTitle`,`artistName`,`bgmFilePath`,`videoFilePath`,`audioFilePath`,`resizedMoviePath`,`uploadMoviePath`,`bgmSpeed`,`bgmPitch`,`bgmDuration`,`voiceVolume`,`reverbRoomSize`,`reverbMix`,`videoOffset`,`artwork`,`state`,`id`,`url`,`fields`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        case 4:
            return "INSERT INTO `local_purchase` (`orderId`,`productId`,`purchaseToken`) VALUES (?,?,?)";
        case 5:
            return "INSERT INTO `search_history` (`category`,`keyword`,`timestamp`) VALUES (?,?,?)";
        default:
            return "INSERT INTO `sing_settings` (`songId`,`volume`,`guide`,`pitch`,`tempo`,`effect`,`effectIntensity`) VALUES (?,?,?,?,?,?,?)";
        }
    }
}
