/*
 * Runs one conversion on the caller's thread: transcode calls run, which first reads all of the
 * audio into memory, then opens the muxer and either writes that audio alone or drives
 * encodeVideo's decode, draw and encode loop. The muxer only starts once the video encoder reports
 * its output format, at which point both tracks are added and the buffered audio is written before
 * any video sample. cancel sets a flag that every read and encode loop polls, and transcode then
 * reports onError with a CancellationException instead of onComplete.
 */
package transcoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import app.gl.GlRenderer;

/**
 * Transcodes one video into an MP4 with MediaCodec and MediaMuxer: the frames are decoded onto a
 * SurfaceTexture, copied into a 2D texture centre-cropped to outputSize, drawn through filter into
 * an H.264 encoder, and muxed with the audio of audioPath (PCM is encoded to AAC, a compressed
 * track is copied) or, without one, the video's own audio track. Only the span from
 * trimStartMillis to trimEndMillis is kept when the end lies after the start. Without a video, the
 * MP4 holds the audio of audioPath alone.
 */
public final class ConvertJob {
    /**
     * Null gives an output of the audio of audioPath alone.
     */
    public final String videoPath;
    /**
     * Null means the video's own audio track is used, cut to the same trim span; otherwise this
     * file's audio is used whole from its start.
     */
    public final String audioPath;
    public final String outputPath;
    /**
     * Must be set before transcode; it receives progress from encodeVideo and then exactly one
     * onComplete or onError.
     */
    public ConvertListener listener;
    /**
     * Size of the encoded video and of the offscreen texture the frames are cropped into.
     */
    public Size outputSize = new Size(720, 1280);
    /**
     * Milliseconds into the source; the trim end counts only when it lies after this start.
     */
    public long trimStartMillis;
    public long trimEndMillis;
    /**
     * Draws the cropped frame into the encoder's surface; when null a plain GlRenderer is used.
     * Either one is released at the end of encodeVideo.
     */
    public GlRenderer filter;
    /**
     * Only shut down by release; transcode itself runs on whatever thread calls it.
     */
    public ExecutorService executor;
    /** The thread running transcode, while it runs. */
    public volatile Thread activeTask;
    /**
     * Never reset, so once cancelled, every later transcode on this job also ends in a
     * CancellationException.
     */
    private volatile boolean cancelled;

    public ConvertJob(String videoPath, String audioPath, String outputPath) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.outputPath = outputPath;
    }

    public void transcode() {
        activeTask = Thread.currentThread();
        try {
            run();
            // A cancelled loop ends run normally, so the flag is checked here to report an error
            // rather than a completion.
            if (cancelled) throw new CancellationException("transcode cancelled");
            listener.onComplete();
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            activeTask = null;
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancel();
        // Shuts down without waiting; a transcode still running stops at its next poll of the
        // cancel flag.
        if (executor != null) executor.shutdown();
        executor = null;
    }

    private long startUs() {
        // Milliseconds to microseconds, e.g. 1500 ms becomes 1,500,000 µs, the unit of sample
        // times.
        return trimStartMillis * 1000;
    }

    private long endUs() {
        // E.g. start 1000 ms with end 0 gives no end (Long.MAX_VALUE), so everything from the
        // start on is kept; end 5000 ms gives 5,000,000 µs.
        return trimEndMillis > trimStartMillis ? trimEndMillis * 1000 : Long.MAX_VALUE;
    }

    private static int findTrack(MediaExtractor extractor, String prefix) {
        // Returns the first track whose MIME type starts with the prefix, such as "audio/" or
        // "video/"; -1 when none does.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) return i;
        }
        return -1;
    }

    /** One encoded audio sample, kept until the muxer starts. */
    private static final class Sample {
        final byte[] data;
        final long timeUs;
        final int flags;

        Sample(ByteBuffer buffer, int size, long timeUs, int flags) {
            data = new byte[size];
            // Copies size bytes from the buffer's current position and advances it, so callers set
            // the position first.
            buffer.get(data, 0, size);
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    private void run() throws Exception {
        List<Sample> audio = new ArrayList<>();
        // Audio is read before the muxer exists because its format is needed for addTrack, and the
        // samples wait in memory until the muxer starts.
        MediaFormat audioFormat = readAudio(audio);
        // A take without video (sung without the camera) becomes an MP4 of its audio alone.
        if (videoPath == null && audioFormat == null) throw new IllegalArgumentException("no audio track in " + audioPath);
        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            if (videoPath == null) {
                // With one audio track and no video, the muxer can start at once.
                startWithAudio(muxer, muxer.addTrack(audioFormat), audio);
            } else {
                encodeVideo(muxer, audioFormat, audio);
            }
            // Reached only if no exception was thrown; release in the finally frees the muxer
            // either way.
            muxer.stop();
        } finally {
            muxer.release();
        }
    }

    /** Starts the muxer and writes the audio samples to their track. */
    private static void startWithAudio(MediaMuxer muxer, int track, List<Sample> audio) {
        // MediaMuxer needs every track added before start, so callers add the audio track first.
        muxer.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (Sample sample : audio) {
            // Each sample is a whole array, so the offset is 0 and the size is the array length.
            info.set(0, sample.data.length, sample.timeUs, sample.flags);
            muxer.writeSampleData(track, ByteBuffer.wrap(sample.data), info);
        }
    }

    /** Reads the audio into samples ready for the muxer and returns their format, or null. */
    private MediaFormat readAudio(List<Sample> out) throws Exception {
        // Audio from the video itself is trimmed like the video; a separate audio file is not.
        boolean own = audioPath == null;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(own ? videoPath : audioPath);
            int track = findTrack(extractor, "audio/");
            if (track < 0) return null;
            extractor.selectTrack(track);
            MediaFormat format = extractor.getTrackFormat(track);
            long start = own ? startUs() : 0;
            long end = own ? endUs() : Long.MAX_VALUE;
            // Jumps to a sync sample near the start; samples still before the start are skipped
            // below.
            if (start > 0) extractor.seekTo(start, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            if (!MediaFormat.MIMETYPE_AUDIO_RAW.equals(format.getString(MediaFormat.KEY_MIME))) {
                // One reusable 1 MiB buffer holds each compressed sample while it is copied.
                ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
                while (!cancelled) {
                    int size = extractor.readSampleData(buffer, 0);
                    long time = extractor.getSampleTime();
                    // Stops at the end of the track or at the first sample past the trim end.
                    if (size < 0 || time > end) break;
                    if (time >= start) {
                        buffer.position(0);
                        // Times are shifted so the kept span starts at 0 µs, and only the
                        // key-frame bit of the flags is kept.
                        out.add(new Sample(buffer, size, time - start, extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME));
                    }
                    // Resets the buffer for the next read before moving the extractor to the next
                    // sample.
                    buffer.clear();
                    extractor.advance();
                }
                return format;
            }
            // Raw PCM goes to encodeAac, which reads from the extractor's current position until
            // the track ends.
            return encodeAac(extractor, format, out);
        } finally {
            extractor.release();
        }
    }

    /** Encodes the 16-bit PCM samples of extractor into AAC. */
    private MediaFormat encodeAac(MediaExtractor extractor, MediaFormat pcm, List<Sample> out) throws Exception {
        int rate = pcm.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = pcm.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // The AAC output keeps the PCM's sample rate and channel count.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // AAC-LC at 128 kbps.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        MediaFormat outputFormat = null;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        long frames = 0;
        try {
            while (!cancelled) {
                if (!inputDone) {
                    // Waits at most 10 ms for a free input buffer, so the loop also keeps draining
                    // output.
                    int in = encoder.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        ByteBuffer buffer = encoder.getInputBuffer(in);
                        int size = extractor.readSampleData(buffer, 0);
                        // Times come from the frames fed so far, e.g. 1024 frames at 44100 Hz give
                        // 1,024,000,000 / 44100 = 23219 µs.
                        long time = frames * 1000000L / rate;
                        if (size < 0) {
                            // An empty buffer flagged end of stream tells the encoder no more PCM
                            // follows.
                            encoder.queueInputBuffer(in, 0, 0, time, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            encoder.queueInputBuffer(in, 0, size, time, 0);
                            // Frames assume 16-bit samples: a 4096-byte stereo buffer is 4096 / (2
                            // * 2) = 1024 frames.
                            frames += size / (2 * channels);
                            extractor.advance();
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, 10000);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // This format carries what the muxer needs to add the AAC track, and is what
                    // the method returns.
                    outputFormat = encoder.getOutputFormat();
                } else if (index >= 0) {
                    ByteBuffer buffer = encoder.getOutputBuffer(index);
                    // Codec-config buffers are skipped since their data travels in the output
                    // format.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        buffer.position(info.offset);
                        out.add(new Sample(buffer, info.size, info.presentationTimeUs, info.flags));
                    }
                    encoder.releaseOutputBuffer(index, false);
                    // The encoder's end-of-stream buffer ends the loop once all encoded audio is
                    // out.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
        } finally {
            encoder.stop();
            encoder.release();
        }
        // Null when the loop ended, for example through cancel, before the encoder reported a
        // format.
        return outputFormat;
    }

    /**
     * Texture coordinates are first scaled about the centre by uScale, then put through the
     * SurfaceTexture transform; a scale of 0.5 maps 0..1 to 0.25..0.75, the middle half.
     */
    public static final String VERTEX_SHADER = "uniform mat4 uSTMatrix;\nuniform vec2 uScale;\n"
        + "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\n"
        + "void main() {\n  gl_Position = aPosition;\n"
        + "  vTextureCoord = (uSTMatrix * vec4((aTextureCoord.xy - 0.5) * uScale + 0.5, 0.0, 1.0)).xy;\n}\n";
    /**
     * Samples the external texture the decoder renders into.
     */
    public static final String OES_SHADER = "#extension GL_OES_EGL_image_external : require\n"
        + "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\n"
        + "void main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n";
    /**
     * Four vertices of x, y, u, v: the full clip-space square with texture corners, ordered for a
     * triangle strip.
     */
    public static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    private void encodeVideo(MediaMuxer muxer, MediaFormat audioFormat, List<Sample> audio) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(videoPath);
        int track = findTrack(extractor, "video/");
        // A missing video track throws and is reported through onError.
        if (track < 0) throw new IllegalArgumentException("no video track in " + videoPath);
        extractor.selectTrack(track);
        MediaFormat input = extractor.getTrackFormat(track);
        long start = startUs();
        long end = endUs();
        // Trim 2000–5000 ms of a 10 s source gives min(5,000,000, 10,000,000) − 2,000,000 =
        // 3,000,000 µs for progress; with no trim end the file's duration minus the start is used.
        long duration = Math.min(end, input.containsKey(MediaFormat.KEY_DURATION) ? input.getLong(MediaFormat.KEY_DURATION) : end) - start;
        // Decoding has to begin at a key frame, so it seeks to the one before the start; the
        // frames in between are decoded but not drawn.
        if (start > 0) extractor.seekTo(start, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

        int width = outputSize.getWidth();
        int height = outputSize.getHeight();
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // The encoder takes its frames from a surface rather than from buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4000000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        // A key frame every second at 30 fps and 4 Mbps.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The input surface is created after configure and before start, as MediaCodec requires.
        Surface encoderSurface = encoder.createInputSurface();
        encoder.start();

        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        EGL14.eglInitialize(display, new int[2], 0, new int[2], 1);
        EGLConfig[] configs = new EGLConfig[1];
        // The recordable attribute asks for a config whose window surface can feed a video
        // encoder.
        EGL14.eglChooseConfig(display, new int[] {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE},
            0, configs, 0, 1, new int[1], 0);
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
            new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface surface = EGL14.eglCreateWindowSurface(display, configs[0], encoderSurface, new int[] {EGL14.EGL_NONE}, 0);
        // All GL calls below run on this thread, where the context is current.
        EGL14.eglMakeCurrent(display, surface, surface, context);

        // ids[0] is the external texture, ids[1] the 2D texture of output size, ids[2] the
        // framebuffer that draws into ids[1].
        int[] ids = new int[3];
        GLES20.glGenTextures(2, ids, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[1]);
        // Allocates storage of the output size with no initial data.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glGenFramebuffers(1, ids, 2);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[2]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, ids[1], 0);
        // Unbinding leaves the default framebuffer, the encoder's window surface, bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        int program = GlRenderer.createProgram(VERTEX_SHADER, OES_SHADER);
        // A direct buffer in native order, as glVertexAttribPointer needs.
        ByteBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(java.nio.ByteOrder.nativeOrder());
        quad.asFloatBuffer().put(QUAD);
        GlRenderer renderer = filter != null ? filter : new GlRenderer();
        renderer.onSizeChanged(width, height);

        // The source is scaled to cover the output and its middle kept (a centre crop).
        int srcWidth = input.getInteger(MediaFormat.KEY_WIDTH);
        int srcHeight = input.getInteger(MediaFormat.KEY_HEIGHT);
        // A rotation of 90 or 270 degrees swaps the source sides before the ratio is taken.
        if (input.containsKey(MediaFormat.KEY_ROTATION) && input.getInteger(MediaFormat.KEY_ROTATION) % 180 != 0) {
            int w = srcWidth;
            srcWidth = srcHeight;
            srcHeight = w;
        }
        // Output 720×1280 (0.5625) from a 1920×1080 source (1.7778) gives ratio 0.3164, so scaleX
        // 0.3164 and scaleY 1: the middle third of the width at full height.
        float ratio = (float) width / height / ((float) srcWidth / srcHeight);
        float scaleX = Math.min(1f, ratio);
        float scaleY = Math.min(1f, 1f / ratio);

        // Frame-available callbacks run on this separate looper thread, so they can signal while
        // this thread blocks in wait.
        HandlerThread frameThread = new HandlerThread("ConvertJob");
        frameThread.start();
        SurfaceTexture texture = new SurfaceTexture(ids[0]);
        Object frameLock = new Object();
        boolean[] frameReady = new boolean[1];
        texture.setOnFrameAvailableListener(t -> {
            synchronized (frameLock) {
                // The flag is set under the lock, so a frame that arrives before wait is called is
                // not lost.
                frameReady[0] = true;
                frameLock.notifyAll();
            }
        }, new Handler(frameThread.getLooper()));
        Surface decoderSurface = new Surface(texture);
        MediaCodec decoder = MediaCodec.createDecoderByType(input.getString(MediaFormat.KEY_MIME));
        // Configured with the surface, the decoder renders its frames into the SurfaceTexture
        // instead of returning pixel data.
        decoder.configure(input, decoderSurface, null, 0);
        decoder.start();

        float[] matrix = new float[16];
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean decoderDone = false;
        int videoTrack = -1;
        try {
            while (!cancelled) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        long time = extractor.getSampleTime();
                        // Input ends at the end of the track or at the first sample past the trim
                        // end.
                        if (size < 0 || time > end) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, time, 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int out = decoder.dequeueOutputBuffer(info, 10000);
                    if (out >= 0) {
                        long time = info.presentationTimeUs;
                        // Only non-empty frames inside the trim span are drawn; earlier ones from
                        // the key-frame seek are dropped.
                        boolean draw = info.size > 0 && time >= start && time <= end;
                        // True renders the frame to the decoder's surface, which then fires the
                        // frame-available callback.
                        decoder.releaseOutputBuffer(out, draw);
                        if (draw) {
                            synchronized (frameLock) {
                                // Waits up to 2 s for the rendered frame; if it still has not
                                // arrived, the exception ends the job through onError.
                                if (!frameReady[0]) frameLock.wait(2000);
                                if (!frameReady[0]) throw new IllegalStateException("no frame from the decoder");
                                frameReady[0] = false;
                            }
                            // Latches the frame into the external texture; this must run where the
                            // GL context is current.
                            texture.updateTexImage();
                            texture.getTransformMatrix(matrix);
                            // The frame is first cropped into the 2D texture, then drawn from
                            // there to the encoder's surface.
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[2]);
                            GLES20.glViewport(0, 0, width, height);
                            drawOes(program, ids[0], quad, matrix, scaleX, scaleY);
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                            GLES20.glViewport(0, 0, width, height);
                            // The renderer gets the time in milliseconds since the trim start.
                            renderer.updateTime((time - start) / 1000);
                            renderer.render(ids[1]);
                            // The encoder's timestamp is in nanoseconds: microseconds × 1000, from
                            // zero at the trim start.
                            EGLExt.eglPresentationTimeANDROID(display, surface, (time - start) * 1000);
                            EGL14.eglSwapBuffers(display, surface);
                            // Progress is capped at 1.0 and skipped when the duration is not
                            // positive.
                            if (duration > 0) listener.onProgress(Math.min(1.0, (double) (time - start) / duration));
                        }
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            decoderDone = true;
                            // Once the last decoded frame is handled, the encoder is told that no
                            // more frames will come.
                            encoder.signalEndOfInputStream();
                        }
                    }
                }
                // Polls without waiting while decoding continues, and waits up to 10 ms once only
                // draining is left.
                int index = encoder.dequeueOutputBuffer(info, decoderDone ? 10000 : 0);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Both tracks are added and the muxer started here, writing the buffered audio
                    // before any video sample.
                    videoTrack = muxer.addTrack(encoder.getOutputFormat());
                    startWithAudio(muxer, audioFormat != null ? muxer.addTrack(audioFormat) : -1, audio);
                } else if (index >= 0) {
                    // Samples are written only after the track exists; codec-config buffers travel
                    // in the format.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && videoTrack >= 0) {
                        muxer.writeSampleData(videoTrack, encoder.getOutputBuffer(index), info);
                    }
                    encoder.releaseOutputBuffer(index, false);
                    // The encoder's end-of-stream buffer ends the whole loop.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
        } finally {
            // Runs on success, failure and cancellation, freeing the codecs and the texture before
            // the GL objects.
            decoder.stop();
            decoder.release();
            encoder.stop();
            encoder.release();
            extractor.release();
            decoderSurface.release();
            texture.release();
            frameThread.quitSafely();
            renderer.release();
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteFramebuffers(1, ids, 2);
            GLES20.glDeleteTextures(2, ids, 0);
            // GL objects are deleted while the context is still current, then the context is
            // unbound and destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
            encoderSurface.release();
        }
    }

    /** Draws the external texture into the bound framebuffer, centre-cropped by the scales. */
    public static void drawOes(int program, int texture, ByteBuffer quad, float[] matrix, float scaleX, float scaleY) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        // Each vertex is 16 bytes: position at byte 0, texture coordinate at byte 8.
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(8);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(coord);
        // Passes the SurfaceTexture transform and the crop scales used by the vertex shader.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, matrix, 0);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uScale"), scaleX, scaleY);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        // The sampler reads texture unit 0, where the external texture was just bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        // Four strip vertices draw the full-screen quad as two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
