/*
 * Downloads a movie to a local file and converts a local movie into a 720-pixel-wide MP4 with
 * overlays drawn on it. downloadOriginal streams the file from the repository's URL. If the server
 * answers 403, it fetches the movie detail once for a new URL and calls itself again. convertVideo
 * first builds the renderer stack from ExportConfiguration. It then runs the transcoder on a
 * single-thread executor and suspends until VideoSaveCallback resumes the coroutine. Both
 * operations set processing while they run and clear it in finally, so the flag drops even when
 * they fail.
 */
package app.download

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import app.export.ExportConfiguration
import app.repository.MovieRepository
import app.ui.loadBitmap
import video.WatermarkFilter
import transcoder.ConvertJob as VideoTranscoder
import filter.FilterChain
import app.gl.GlRenderer
import jp.co.oblato.fenleno.data.api.client.DataTransferClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import share.card.LyricsRenderer
import share.card.ProfileImageRenderer
import share.card.SongCardRenderer

/**
 * ムービーのダウンロード・エクスポートを担当するクラス。
 * API経由でのダウンロード・トランスコード・オーバーレイ合成を行う。
 */
class MovieExporter(
    private val movieApi: MovieRepository,
    private val transferClient: DataTransferClient,
) {
    /**
     * Holds the transcoder of the latest conversion. It is released in convertVideo's finally once
     * the coroutine resumes or is cancelled.
     */
    var transcoder: VideoTranscoder? = null
    var processing = false
        private set

    private var retryCount = 0
    /**
     * Set before any bytes are written, so after a failed download it points to a partial file.
     */
    var originalFile: File? = null

    suspend fun convertVideo(
        context: Context,
        sourceFile: File,
        config: ExportConfiguration,
        progressCallback: DownloadProgressCallback,
    ): Uri {
        processing = true
        try {
        progressCallback.invoke(0f)

        // The overlays are built before suspending, because loading the profile bitmap is itself a
        // suspending call.
        val filter = buildOverlays(context, config)

        // The name is fixed, so each conversion writes over the previous output.
        val outputFile = File(context.filesDir, "temp_converted.mp4")

        // The result comes from VideoSaveCallback, which receives cont along with the output file,
        // the source file and the progress callback.
        return suspendCancellableCoroutine { cont ->
            val t = VideoTranscoder(sourceFile.absolutePath, null, outputFile.absolutePath).also {
                it.trimStartMillis = config.trimStartMillis
                it.trimEndMillis = config.trimEndMillis
                // The width is always 720. Height is 720 for a square crop and otherwise 1280,
                // which gives 9:16 portrait.
                it.outputSize = Size(720, if (config.cropToSquare) 720 else 1280)
                it.filter = filter
                it.listener = VideoSaveCallback(progressCallback, context, outputFile, sourceFile, cont)
                // 変換処理が未開始の場合のみ、単一スレッドで変換を開始する
                if (it.activeTask == null) {
                    if (it.executor == null) {
                        it.executor = Executors.newSingleThreadExecutor()
                    }
                    it.executor?.execute { it.transcode() }
                }
            }
            transcoder = t
        }
        } finally {
            transcoder?.release()
            processing = false
        }
    }

    suspend fun downloadOriginal(
        context: Context,
        config: ExportConfiguration,
        progressCallback: (Float) -> Unit,
    ): File {
        processing = true
        try {
        progressCallback(0f)

        val outputFile = File(context.filesDir, "temp_original.mp4")
        originalFile = outputFile
        // Removes a stale file left by an earlier download. The && means delete runs only when the
        // file exists.
        outputFile.exists() && outputFile.delete()
        withContext(Dispatchers.IO) { outputFile.createNewFile() }

        // movieUrl must be set here. A null fails at !! with a NullPointerException, which the
        // HttpException catch does not handle.
        val responseBody = transferClient.getStream(config.movieUrl!!)
        val total = responseBody.contentLength()
        responseBody.source().inputStream().use { inp ->
            FileOutputStream(outputFile).use { out ->
                val buf = ByteArray(8192)
                var downloaded = 0L
                var read = inp.read(buf)
                while (read != -1) {
                    out.write(buf, 0, read)
                    downloaded += read
                    // Progress is reported only when the length is known, since contentLength is
                    // -1 otherwise. For example, 4096 of 16384 bytes reports 0.25.
                    if (total > 0) progressCallback(downloaded.toFloat() / total)
                    read = inp.read(buf)
                }
                retryCount = 0
            }
        }
        return outputFile
        } catch (e: HttpException) {
            // 403の場合は一度だけURLを再取得して再試行する
            if (retryCount == 0 && e.code() == 403) {
                // retryCount is reset when the download call finishes, so one refreshed-URL retry
                // is allowed per 403 in each download.
                retryCount++
                val updated = movieApi.fetchMovieDetail(config.movieId)
                // The refreshed URL is written back into config, so the recursive call and later
                // callers all use it.
                config.movieUrl = updated.resourceUrl
                return downloadOriginal(context, config, progressCallback)
            } else {
                throw e
            }
        } finally {
            retryCount = 0
            processing = false
        }
    }

    suspend fun buildOverlays(context: Context, config: ExportConfiguration): GlRenderer {
        val filters = mutableListOf<GlRenderer>()

        config.profilePhotoUrl?.let { url ->
            loadBitmap(context, url)?.let { bitmap ->
                filters.add(ProfileImageRenderer(context, bitmap))
            }
        }

        // This renderer is added unconditionally, so the list is never empty and single() below
        // cannot fail.
        filters.add(GlRenderer(config.fragmentShader, 1))

        if (config.showLyrics) {
            filters.add(
                LyricsRenderer(config.song!!, config.tempo).also {
                    it.timeOffset = config.trimStartMillis
                }
            )
        }

        // No watermark is added when it is disabled, or when the source is already watermarked
        // with no square crop and no profile photo. A watermarked source with cropToSquare set
        // still gets one.
        if (!config.watermarkDisabled && (!config.isSourceWatermarked || config.cropToSquare || config.profilePhotoUrl != null)) {
            val wm = context.resources.assets.open("watermark.png").use { BitmapFactory.decodeStream(it) }
            filters.add(WatermarkFilter(wm))
        }

        if (config.showTitle) {
            // When showTitle is set, movieTitle, song and owner must all be non-null, or !!
            // throws.
            filters.add(SongCardRenderer(context, config.movieTitle!!, config.song!!.artist.name, config.owner!!.username))
        }

        // A lone renderer is returned as is. Two or more are wrapped in a FilterChain in the order
        // they were added.
        return if (filters.size == 1) {
            filters.single()
        } else {
            FilterChain(filters)
        }
    }
}
