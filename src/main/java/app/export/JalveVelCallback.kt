/*
 * Sends callbacks from the editing screen to the activity, choosing the action by the stage number
 * fixed at construction. Filter and crop changes re-apply filters, and playback time is pushed to
 * the audio, LUT and extra filters. Export status updates the progress shown and, on success,
 * opens a share to the pending platform and logs analytics. Any other stage starts a background
 * movie download through WorkManager. Each branch casts the single argument to the type it
 * expects, so a mismatched argument throws ClassCastException.
 */
package app.export

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.hilt.SharePlatform
import app.movie.edit.FilterPreset
import app.ui.AnalyticsEvent
import app.ui.ShareIntents.isAppInstalled
import app.ui.ShareIntents.openPlayStore as openStorePage
import com.appsflyer.AppsFlyerLib
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity
import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker
import share.card.ProfileImageRenderer

/**
 * stage picks the branch of invoke and, for stages 1 to 3, the behaviour of onCropToSquareChanged.
 */
internal class JalveVelCallback(
    private val stage: Int,
    private val activity: JalveVelActivity
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (stage) {
            // The cast throws if the argument is not a FilterPreset; the preset itself is not
            // passed on, and applyFilters is called with no arguments.
            0 -> {
                p1 as FilterPreset
                activity.applyFilters()
            }
            1, 2, 3 -> onCropToSquareChanged(p1 as Boolean)
            // Each bitmap replaces the previous extra filter with a new ProfileImageRenderer built
            // from it.
            4 -> activity.extraFilter = ProfileImageRenderer(activity, p1 as Bitmap)
            5 -> {
                // The audio filter gets the time as given, while the LUT and extra filters get it
                // shifted by the trim start: with 5000 and trimStartMillis 2000 they receive 3000.
                val timeUs = p1 as Int
                activity.audioFilter?.updateTime(timeUs.toLong())
                val videoTimeUs = timeUs - activity.viewModel.filterState.trimStartMillis
                activity.lutFilter?.updateTime(videoTimeUs)
                activity.extraFilter?.updateTime(videoTimeUs)
            }
            6 -> {
                val status = p1 as ExportStatus
                // Nothing happens, progress included, unless a share platform is pending in
                // eventListener.
                val platform = activity.viewModel.eventListener
                if (platform != null) {
                    when (status) {
                        is SuccessState -> {
                            // Clearing the pending platform first makes the share one-shot, so the
                            // same success delivered again opens nothing.
                            activity.viewModel.eventListener = null
                            // Progress resets to 0; the rest runs only when exportProgress holds a
                            // MovieDetail, otherwise the success is consumed without sharing.
                            activity.viewModel.startTime.value = 0
                            (activity.viewModel.exportProgress.value as MovieDetail?)
                                ?.let { movieDetail ->
                                    val openInAppStore = when (platform) {
                                        // Each branch yields true when the app was installed and
                                        // the share intent started, and false when its store page
                                        // was opened instead; as a when expression it must cover
                                        // every SharePlatform value.
                                        SharePlatform.LINE -> openShare(
                                            context = activity,
                                            packageName = "jp.naver.line.android",
                                            action = Intent.ACTION_SEND,
                                            extra = Intent.EXTRA_STREAM,
                                            value = status.uri
                                        )
                                        SharePlatform.FACEBOOK -> openShare(
                                            context = activity,
                                            packageName = "com.facebook.katana",
                                            action = Intent.ACTION_SEND,
                                            extra = Intent.EXTRA_STREAM,
                                            value = status.uri
                                        )
                                        SharePlatform.INSTAGRAM -> openShare(
                                            context = activity,
                                            packageName = "com.instagram.android",
                                            action = Intent.ACTION_SEND,
                                            extra = Intent.EXTRA_STREAM,
                                            value = status.uri
                                        )
                                        SharePlatform.TIK_TOK -> openShare(
                                            context = activity,
                                            packageName = "com.ss.android.ugc.trill",
                                            action = Intent.ACTION_SEND,
                                            extra = Intent.EXTRA_STREAM,
                                            value = status.uri
                                        )
                                        // YouTube also gets a title, description and tags, so it
                                        // uses its own intent builder.
                                        SharePlatform.YOU_TUBE -> openYouTubeShare(detail = movieDetail, uri = status.uri)
                                    }

                                    // The share is logged only once per screen
                                    if (openInAppStore && !activity.wasPlaying) {
                                        // wasPlaying serves here as the already-logged flag, set
                                        // before logging so a later success skips this block.
                                        activity.wasPlaying = true
                                        val analyticsHelper = activity.analyticsTracker
                                        val appName = platform.appName
                                        val bundle = Bundle()
                                        // IDs are sent as strings so Firebase and AppsFlyer
                                        // receive the same three values under the same keys.
                                        bundle.putString("movie_id", status.movieId.toString())
                                        bundle.putString("song_id", status.songId.toString())
                                        bundle.putString("app_name", appName)
                                        val event = AnalyticsEvent.SHARE_MOVIE
                                        analyticsHelper.firebaseAnalytics.logEvent(event.value, bundle)
                                        val params = HashMap<String, Any>()
                                        params["movie_id"] = status.movieId.toString()
                                        params["song_id"] = status.songId.toString()
                                        params["app_name"] = appName
                                        // AppsFlyer gets a read-only copy of the map and the
                                        // tracker's context rather than the activity.
                                        AppsFlyerLib.getInstance()
                                            .logEvent(analyticsHelper.context, event.value, params.toMap())
                                    }
                                }
                        }
                        is DownloadingState -> {
                            // Downloading maps progress onto 0 to 50 and converting onto 50 to 100
                            // when progress runs 0 to 1: 0.4 gives 20 here and 70 below, and toInt
                            // truncates, so 0.999 gives 49.
                            activity.viewModel.startTime.value = (status.progress * 50f).toInt()
                            // endTime holds a string resource id naming the current phase, not a
                            // time.
                            activity.viewModel.endTime.value = R.string.notification_title_movie_downloading
                        }
                        is ConvertingState -> {
                            activity.viewModel.startTime.value = (status.progress * 50f + 50f).toInt()
                            activity.viewModel.endTime.value = R.string.notification_title_movie_converting
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Any stage outside 0 to 6 starts the export, and its argument must be Unit.
                p1 as Unit
                // Status and exporting flag are set before enqueueing, so the download phase shows
                // at 0 before the worker reports progress.
                activity.viewModel.selectedFilter.value = DownloadingState(0f)
                activity.viewModel.isExporting.value = true
                // workDataOf accepts only types WorkManager Data supports, and throws
                // IllegalArgumentException for any other value type; null values are allowed.
                activity.viewModel.filterState
                    .let { filterState ->
                        val request = OneTimeWorkRequestBuilder<MovieDownloadWorker>()
                            .setInputData(
                                workDataOf(
                                    "MOVIE_ID" to filterState.movieId,
                                    "FRAGMENT_SHADER" to filterState.fragmentShader,
                                    "WATERMARK_DISABLED" to filterState.watermarkDisabled,
                                    "PROFILE_PHOTO_URL" to filterState.profilePhotoUrl,
                                    "TRIM_START_MILLIS" to filterState.trimStartMillis,
                                    "TRIM_END_MILLIS" to filterState.trimEndMillis,
                                    "CROP_TO_SQUARE" to filterState.cropToSquare,
                                    "SHOW_LYRICS" to filterState.showLyrics,
                                    "SHOW_TITLE" to filterState.showTitle,
                                )
                            ).build()

                        WorkManager.getInstance(activity.applicationContext)
                            .apply {
                                // The observer is attached before enqueueing and bound to the
                                // activity's lifecycle, so updates stop once the activity is
                                // destroyed; each export attaches a new observer for its own
                                // request id.
                                getWorkInfoByIdLiveData(request.id)
                                    .observe(activity, Observer(WorkInfoObserver(activity)))
                                enqueue(request)
                            }
                    }
            }
        }
    }

    /**
     * Stages 1 and 2 only re-run applyFilters and ignore the flag; stage 3 pushes it into the
     * audio and LUT filters.
     */
    private fun onCropToSquareChanged(cropToSquare: Boolean) = when (stage) {
        1 -> activity.applyFilters()
        2 -> activity.applyFilters()
        else -> {
            activity.audioFilter?.centered = cropToSquare
            // vertical is set before updateGradient and layoutTexts, so both run with the new
            // value already in place.
            activity.lutFilter?.apply {
                vertical = cropToSquare
                updateGradient()
                layoutTexts()
            }
        }
    }

    /**
     * Returns true when YouTube was installed and the share started, false when its store page was
     * opened.
     */
    private fun openYouTubeShare(detail: MovieDetail, uri: Uri): Boolean {
        // The title is formatted from the song's artist name, the movie title and the owner's
        // username, in that order.
        val title = activity.getString(
            R.string.format_you_tube_title,
            detail.song.artist.name,
            detail.title,
            detail.owner.username,
        )
        // A null loadingState value becomes an empty subject, while a non-String value throws
        // ClassCastException.
        val description = activity.viewModel.loadingState.value as String? ?: ""
        if (isAppInstalled(activity, "com.google.android.youtube")) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.setPackage("com.google.android.youtube")
            intent.type = "video/mp4"
            intent.putExtra(Intent.EXTRA_TITLE, title)
            intent.putExtra(Intent.EXTRA_SUBJECT, description)
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.tags_for_share))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            activity.startActivity(intent)
            return true
        }
        // When YouTube is not installed, its store page opens and nothing is shared.
        openStorePage(activity, "com.google.android.youtube")
        return false
    }
}

// Shares the movie to the given app, or opens its store page when it is not installed
private fun openShare(
    context: Context,
    packageName: String,
    action: String,
    extra: String,
    value: Uri,
): Boolean {
    // The intent has a fixed video/mp4 type and carries the URI under the given extra key;
    // startActivity throws ActivityNotFoundException if nothing in the package accepts it.
    if (isAppInstalled(context, packageName)) {
        val intent = Intent()
        intent.action = action
        intent.setPackage(packageName)
        intent.type = "video/mp4"
        intent.putExtra(extra, value)
        context.startActivity(intent)
        return true
    }
    openStorePage(context, packageName)
    return false
}
