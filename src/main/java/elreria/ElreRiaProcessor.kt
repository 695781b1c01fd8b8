/*
 * Drives a cached movie through conversion and upload, saving each state change of the CachedMovie
 * through MovieRepository. convertMovie and uploadMovie first move the movie into a working state.
 * On any failure they move it into the matching failure state, then rethrow the cause wrapped in a
 * module exception. changeState silently ignores transitions it does not allow, so the steps only
 * take effect in order: conversion first, then upload.
 */
package elreria

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.data.dao.RowsCallable
import app.event.CachedMovie
import app.event.UploadState
import app.event.UploadState.CONVERTING
import app.event.UploadState.CONVERT_FAILURE
import app.event.UploadState.CREATED
import app.event.UploadState.UPLOADING
import app.event.UploadState.UPLOAD_FAILURE
import app.repository.MovieRepository
import app.ui.AnalyticsEvent
import app.ui.AnalyticsTracker
import jp.co.oblato.fenleno.elreria.worker.MovieConvertException
import jp.co.oblato.fenleno.elreria.worker.ElreRiaException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.AppLog
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Converts and uploads locally cached movies, keeping their upload state up to date.
 */
class ElreRiaProcessor(
    val repository: MovieRepository,
    private val analyticsHelper: AnalyticsTracker,
    val converter: MovieConverter
) {
    /** The conversion's progress, read by the upload worker's notification until it closes it. */
    val progressChannel = Channel<Float?>(Channel.CONFLATED)

    /**
     * trySend never suspends, and on the conflated channel a new value replaces any unread one.
     * For example, if 0.3 and then 0.5 are sent before a read, the reader gets 0.5.
     */
    fun setProgress(progress: Float) {
        progressChannel.trySend(progress)
    }

    suspend fun convertMovie(movie: CachedMovie) {
        AppLog.reporter.log("${movie.songTitle}")
        runCatching {
            changeState(movie, CONVERTING)
            // Suspends until the converter resumes the continuation it receives inside
            // ContinuationHolder; the resumed CachedMovie is then saved as the local movie.
            val result = suspendCancellableCoroutine<CachedMovie> {
                converter.convert(movie, ContinuationHolder(this, movie, it))
            }
            repository.insertLocalMovie(result)
            AppLog.reporter.log("${movie.songTitle}")
        }.onFailure {
            // runCatching also catches failures thrown while suspended above, so every failing
            // path records CONVERT_FAILURE before rethrowing as MovieConvertException.
            changeState(movie, CONVERT_FAILURE)
            throw MovieConvertException(it)
        }
    }

    suspend fun hasConvertingMovie(): Boolean {
        // Looks up the local movies that are still in the converting state
        val dao = repository.localMovieDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM local_movie WHERE state = ? ORDER BY createdAt DESC", 1
        )
        val state: String? = CONVERTING.name
        if (state == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, state)
        }
        val signal = createCancellationSignal()
        // Runs the query through Room on the DAO's database outside a transaction; one matching
        // row is enough for true.
        val movies = CoroutinesRoom.execute(dao.database, false, signal, RowsCallable(dao, query, 1))
        return !(movies as Collection<*>).isEmpty()
    }

    suspend fun changeState(movie: CachedMovie, state: UploadState) {
        val oldState = movie.state
        AppLog.reporter.log("${movie.songTitle}: $oldState->$state")
        // Allowed transitions; anything else leaves the movie and storage untouched. For example,
        // UPLOADING to CREATED is ignored, and so is a repeat of the current state.
        val updateState = when (oldState) {
            CREATED -> state == CONVERTING || state == CONVERT_FAILURE
            CONVERTING -> state == CONVERT_FAILURE || state == UPLOADING
            CONVERT_FAILURE -> state == CREATED || state == CONVERTING
            UPLOADING -> state == UPLOAD_FAILURE
            UPLOAD_FAILURE -> state == CREATED || state == CONVERTING
        }
        if (updateState) {
            movie.state = state
            repository.insertLocalMovie(movie)
        }
    }

    suspend fun uploadMovie(movie: CachedMovie) {
        AppLog.reporter.log("${movie.songTitle}")
        runCatching {
            // This only takes effect from CONVERTING. Because UPLOAD_FAILURE is accepted only from
            // UPLOADING, a failure here is recorded only if the movie reached UPLOADING.
            changeState(movie, UPLOADING)
            analyticsHelper.logEvent2(AnalyticsEvent.START_UPLOAD_MOVIE, null)
            val movieFile = movie.uploadMoviePath
            val response = movie.response
            // Ends as an upload failure, and callers get an exception for this case.
            if (movieFile == null || response == null) {
                throw IllegalStateException("Upload path or response is missing: ${movie.songTitle}")
            }
            repository.uploadMovieWithRetry(File(movieFile), response)
            // Local files are deleted only after the upload call returns without throwing.
            repository.deleteLocalFiles(movie)
            analyticsHelper.logEvent2(AnalyticsEvent.COMPLETE_UPLOAD_MOVIE, null)
            AppLog.reporter.log("${movie.songTitle}")
        }.onFailure {
            changeState(movie, UPLOAD_FAILURE)
            throw ElreRiaException(it)
        }
    }
}
