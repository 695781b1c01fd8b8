/*
 * Turns a CachedMovie into the parameters of a Room statement on the local_movie table, with
 * createdAt as the row key. Room's EntityDeletionOrUpdateAdapter builds the statement from
 * createQuery and calls bind for each entity handled. The placeholder positions filled in bind
 * must therefore match the SQL chosen by the same kind. Deletes need only the key. The two update
 * forms write twenty-one columns, repeat createdAt as the WHERE value, and differ only in their
 * conflict clause.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.event.CachedMovie;
import app.event.UploadState;

import com.google.android.gms.internal.measurement.Converters;

import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;
import jp.co.oblato.fenleno.data.entity.response.PostMovieUrl;

/**
 * Typed as Object, so each bind casts to CachedMovie; any other entity type throws
 * ClassCastException.
 */
public final class LocalMovieWriter extends EntityDeletionOrUpdateAdapter<Object> {

    // 0 deletes by createdAt, 1 updates or aborts, other values update
    public final int kind;

    /**
     * Every kind casts and forwards to the typed overload, which checks kind itself.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: this.bind(statement, (CachedMovie) entity);
                break;
            case 1: this.bind(statement, (CachedMovie) entity);
                break;
            default: this.bind(statement, (CachedMovie) entity);
        }
    }

    @Override
    public final String createQuery() {
        String query;
        switch (this.kind) {
            case 0:
                query = "DELETE FROM `local_movie` WHERE `createdAt` = ?";
                break;
            case 1:
                // With OR ABORT, a constraint conflict stops the statement and the adapter call
                // throws.
                query = "UPDATE OR ABORT `local_movie` SET `createdAt` = ?,`songId` = ?,`songTitle` = ?,`artistName` = ?,`bgmFilePath` = ?,`videoFilePath` = ?,`audioFilePath` = ?,`resizedMoviePath` = ?,`uploadMoviePath` = ?,`bgmSpeed` = ?,`bgmPitch` = ?,`bgmDuration` = ?,`voiceVolume` = ?,`reverbRoomSize` = ?,`reverbMix` = ?,`videoOffset` = ?,`artwork` = ?,`state` = ?,`id` = ?,`url` = ?,`fields` = ? WHERE `createdAt` = ?";
                break;
            default:
                // A plain UPDATE uses SQLite's default conflict handling, which is also ABORT.
                query = "UPDATE `local_movie` SET `createdAt` = ?,`songId` = ?,`songTitle` = ?,`artistName` = ?,`bgmFilePath` = ?,`videoFilePath` = ?,`audioFilePath` = ?,`resizedMoviePath` = ?,`uploadMoviePath` = ?,`bgmSpeed` = ?,`bgmPitch` = ?,`bgmDuration` = ?,`voiceVolume` = ?,`reverbRoomSize` = ?,`reverbMix` = ?,`videoOffset` = ?,`artwork` = ?,`state` = ?,`id` = ?,`url` = ?,`fields` = ? WHERE `createdAt` = ?";
        }

        return query;
    }

    public LocalMovieWriter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Placeholders are 1-based: 1 to 21 follow the SET list in order, and 22 fills the WHERE
     * clause.
     */
    public final void bind(SupportSQLiteStatement statement, CachedMovie entity) {
        // The delete statement only binds the key
        if (this.kind == 0) {
            // For kind 0, this one value is the whole parameter list of the DELETE.
            statement.bindLong(1, entity.createdAt);
            return;
        }

        // Because createdAt is bound at both 1 and 22, a movie with createdAt 42 sets createdAt to
        // 42 on the row whose createdAt is 42, so an update never moves the key.
        statement.bindLong(1, entity.createdAt);
        statement.bindLong(2, entity.songId);
        String songTitle = entity.songTitle;
        // Null strings bind an explicit NULL, so the stored column is cleared rather than left as
        // before.
        if (songTitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, songTitle);
        }

        String artistName = entity.artistName;
        if (artistName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, artistName);
        }

        String bgmFilePath = entity.bgmFilePath;
        if (bgmFilePath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, bgmFilePath);
        }

        String videoFilePath = entity.videoFilePath;
        if (videoFilePath == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, videoFilePath);
        }
        String audioFilePath = entity.audioFilePath;
        if (audioFilePath == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, audioFilePath);
        }

        String resizedMoviePath = entity.resizedMoviePath;
        if (resizedMoviePath == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, resizedMoviePath);
        }

        String uploadMoviePath = entity.uploadMoviePath;
        if (uploadMoviePath == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, uploadMoviePath);
        }
        // Numeric fields are bound unconditionally: doubles for speed, volume and reverb values,
        // longs for pitch, duration and offset.
        statement.bindDouble(10, entity.bgmSpeed);
        statement.bindLong(11, entity.bgmPitch);
        statement.bindLong(12, entity.bgmDuration);
        statement.bindDouble(13, entity.voiceVolume);
        statement.bindDouble(14, entity.reverbRoomSize);
        statement.bindDouble(15, entity.reverbMix);
        statement.bindLong(16, entity.videoOffset);
        byte[] artwork = entity.artwork;
        if (artwork == null) {
            statement.bindNull(17);
        } else {
            statement.bindBlob(17, artwork);
        }

        // State is stored as the enum constant's name, so state must be non-null, and renaming a
        // constant changes what gets written.
        UploadState state = entity.state;
        String stateName = state.name();
        if (stateName == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, stateName);
        }

        // Columns 19 to 21 come from the upload response: its id, the post URL, and the form
        // fields flattened to text by Converters.mapToString.
        PostMovieResponse response = entity.response;
        if (response != null) {
            statement.bindLong(19, response.getId());

            PostMovieUrl postUrl = response.getPostUrl();
            if (postUrl != null) {
                if (postUrl.getUrl() == null)
                    statement.bindNull(20);
                else
                    statement.bindString(20, postUrl.getUrl());
                statement.bindString(21, Converters.mapToString(postUrl.getFields()));
            }
            else {
                // A response without a post URL still records its id, but clears the URL and
                // fields.
                statement.bindNull(20);
                statement.bindNull(21);
            }
        }
        else {
            // With no response at all, all three upload columns become NULL.
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
        }

        // This value selects the row to update, so it must equal the createdAt already stored.
        statement.bindLong(22, entity.createdAt);
    }
}
