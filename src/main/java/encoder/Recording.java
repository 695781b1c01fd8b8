/*
 * Runs one take's video encoder on its own thread. The constructor registers this encoder in the
 * handle and starts the thread. The thread waits under lock until capturing starts or a stop is
 * asked, then opens the MP4 muxer at path and keeps draining codec output into it. When it sees
 * requestStop it signals end of input, drains up to the end-of-stream buffer and releases
 * everything. codec must be set before capturing begins, since a null codec ends the thread before
 * any muxer is made.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.sing.SingViewModelHolder;
import ui.CameraErrorReporter;

/**
 * Encodes the camera picture of a take into an MP4 file: the GL thread draws each frame into
 * {@link #framebufferIds}, the render thread copies it onto the codec's {@link #inputSurface},
 * and this encoder's own thread drains the codec into the muxer until the take stops.
 */
public final class Recording extends AudioEncoder implements Runnable {
    public final int width = 720;
    public final int height = 1280;
    public final String path;
    public final SingViewModelHolder viewModelHolder;
    public MediaCodec codec;
    public Surface inputSurface;
    public MediaMuxer muxer;
    /**
     * Stays -1 until the codec reports its output format and the track is added.
     */
    public int trackIndex = -1;
    public boolean muxerStarted;
    public boolean audioAttached;
    public long startNanos;
    public int[] textureIds;
    public int[] framebufferIds;
    public EglRenderThread renderThread;

    public Recording(RecordingHandle handle, SingViewModelHolder viewModelHolder) {
        this.path = handle.path;
        this.viewModelHolder = viewModelHolder;
        handle.encoder = this;
        // The thread starts here, so it may already be waiting on lock when the constructor
        // returns.
        new Thread(this, "Recording").start();
    }

    public MediaCodec createCodec(String mimeType) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        // The surface colour format means frames come in through an input surface, not through
        // input buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 4 Mbit/s at 30 fps; an interval of 1 asks for a key frame every second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec mediaCodec = MediaCodec.createEncoderByType(mimeType);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return mediaCodec;
    }

    @Override
    public void run() {
        try {
            synchronized (lock) {
                while (!isCapturing && !requestStop) {
                    lock.wait();
                }
            }
            // Stopped before a codec was set: the finally block still runs release.
            if (codec == null) {
                return;
            }
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            boolean stop = false;
            while (!stop) {
                synchronized (lock) {
                    // requestStop is read under lock because other threads set it.
                    stop = requestStop;
                }
                if (stop) {
                    // After this, drain(true) waits for the end-of-stream buffer, and the loop
                    // then ends.
                    codec.signalEndOfInputStream();
                }
                drain(stop);
            }
        } catch (Exception e) {
            CameraErrorReporter.report();
        } finally {
            release();
        }
    }

    /** Writes what the codec has ready; at the end, everything up to end of stream. */
    public void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // Waits at most 10_000 µs (10 ms) for output; with nothing ready a normal pass
            // returns, so an idle run loop checks requestStop about every 10 ms.
            int index = codec.dequeueOutputBuffer(info, 10_000L);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer can start only once the track's format is known; output buffers that
                // come before this are released without being written.
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                // Codec config buffers are skipped because the muxer already has that data from
                // the output format.
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (data != null && muxerStarted && !config && info.size > 0) {
                    muxer.writeSampleData(trackIndex, data, info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * The render thread is told to stop first, then the codec is released; the muxer is stopped
     * only if it was started, since MediaMuxer.stop is valid only after start.
     */
    public void release() {
        if (renderThread != null) {
            renderThread.release();
        }
        if (codec != null) {
            codec.stop();
            codec.release();
        }
        if (muxer != null) {
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
        }
    }
}
