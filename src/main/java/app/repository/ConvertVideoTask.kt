/*
 * Copies the first audio track of a local media file into an MPEG-4 file under the app's files
 * directory and reports progress through a flow collector. It reads the source duration, selects
 * the audio track, and streams its samples through one reused buffer into the muxer, shifting
 * timestamps so they start at zero. It then emits a success carrying the output path. A missing
 * duration or audio track aborts with a thrown Throwable.
 */
package app.repository

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import jp.co.oblato.fenleno.data.entity.ConvertStatus
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.nio.ByteBuffer
import ui.AppLog

class ConvertVideoTask(
    private val repository: MovieRepository,
    private val sourcePath: String,
    private val outputName: String
) {
    /**
     * Runs with sourcePath as receiver, so this@with and this inside both refer to it; progress 0
     * is emitted before any file is opened.
     */
    suspend operator fun invoke(emitter: FlowCollector<ConvertStatus>) = with(sourcePath) {
        emitter.emit(ConvertStatus.Converting(0))

        val duration = MediaMetadataRetriever().run {
            try {
                setDataSource(this@with)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
            } finally {
                release()
            }
        }

        // A missing or unparsable duration becomes 0 and is rejected here, which also keeps the
        // later progress division from dividing by zero.
        if (duration <= 0) {
            throw Throwable("Invalid duration")
        }

        // Output goes in a directory named after outputName, such as clip1/converted_video under
        // filesDir, and mkdirs creates that directory when it is absent.
        val dstFile = File("${repository.context.filesDir.absolutePath}/$outputName/converted_video")
        dstFile.parentFile?.mkdirs()

        val extractor = MediaExtractor()
        val muxer = MediaMuxer(
            dstFile.absolutePath,
            MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
        )

        try {
            extractor.setDataSource(this)

            var audioTrackIndex = 0
            var audioTrackFormat: MediaFormat? = null

            // Tracks without a MIME type are skipped, and the loop stops at the first one whose
            // type begins with audio/.
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("audio/")) {
                    audioTrackIndex = i
                    audioTrackFormat = format
                    break
                }
            }

            if (audioTrackFormat == null) {
                throw Throwable("Audio track not found")
            }

            extractor.selectTrack(audioTrackIndex)

            val muxerAudioTrack = muxer.addTrack(audioTrackFormat)

            muxer.start()

            // The same 1 MiB buffer is reused for every sample read.
            val buffer = ByteBuffer.allocate(1024 * 1024)
            val bufferInfo = MediaCodec.BufferInfo()
            var baseExtractorTime: Long? = null

            while (true) {
                val sampleSize = extractor.readSampleData(buffer, 0)
                if (sampleSize < 0) break

                // The first sample's time, negated, becomes the offset, so a first sample at 20000
                // µs is written at 0.
                if (baseExtractorTime == null) baseExtractorTime = -extractor.sampleTime

                bufferInfo.presentationTimeUs = extractor.sampleTime + baseExtractorTime
                bufferInfo.flags = extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC
                bufferInfo.size = sampleSize

                muxer.writeSampleData(muxerAudioTrack, buffer, bufferInfo)

                // Microseconds against a duration in milliseconds gives a percentage
                val elapsed = bufferInfo.presentationTimeUs * 0.1
                // For a sample at 5,000,000 µs in a 10,000 ms file, elapsed is 500,000 and
                // progress is 50.
                val progress = (elapsed / duration).toInt()
                emitter.emit(ConvertStatus.Converting(progress))

                extractor.advance()
            }

            bufferInfo.presentationTimeUs = 0L
            bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM
            bufferInfo.size = 0
            muxer.writeSampleData(muxerAudioTrack, buffer, bufferInfo)

            muxer.stop()

            emitter.emit(ConvertStatus.Success(dstFile.absolutePath))
        } finally {
            runCatching {
                muxer.release()
                extractor.release()
            }.onFailure { AppLog.error() }
        }
    }
}
