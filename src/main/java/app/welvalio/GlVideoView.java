/*
 * Plays a video file through a MediaPlayer into a GL texture drawn by VideoTextureRenderer, sized
 * so the video covers the view at its own aspect ratio. load resets the player when needed, sets
 * the data source, reads the frame size and, with autoPlay, prepares asynchronously;
 * PreparedListener then marks the state PREPARED and calls play, which starts playback.
 * PlaybackCompletionListener resets the player and hides the view when a video ends, and
 * onSurfaceTextureDestroyed releases the player, surfaces and texture. The state field is shared
 * with those classes and decides which MediaPlayer calls each method makes.
 */
package app.welvalio;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Parcelable;
import android.view.Surface;
import android.view.View;

import gltextureview.EglConfigChooser;
import gltextureview.GLTextureView;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class GlVideoView extends GLTextureView {
    public String path;
    public PlaybackEndListener listener;
    public final VideoTextureRenderer renderer;
    public boolean autoPlay;
    public PlaybackState state;
    /**
     * Playback position in milliseconds, taken from the saved state's duration field on restore.
     */
    public Integer restoredPosition;
    /**
     * Video width divided by height; stays 1.0 until load reads usable metadata.
     */
    public float aspectRatio;
    /**
     * -1 means no active effect: it is the initial value, completion sets it back to -1, and
     * onSaveInstanceState saves nothing while it is negative.
     */
    public int priority;
    public final MediaPlayer player = new MediaPlayer();
    public boolean loaded;

    public GlVideoView(Context context) {
        super(context, null);
        this.priority = -1;
        this.aspectRatio = 1.0f;
        this.renderer = new VideoTextureRenderer();
        this.state = PlaybackState.NOT_PREPARED;
        setEGLContextClientVersion(2);
        setEGLConfigChooser(new EglConfigChooser(this, 8, 16));

        // On completion the player is reset and the next pending gift, if any, is loaded.
        this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
        this.renderer.owner = new WelvaLioPlayer(this);
        setRenderer(this.renderer);
        // Keeps the EGL context across pause, and draws non-opaque so transparent pixels show the
        // views behind.
        this.setPreserveEGLContextOnPause(true);
        this.setOpaque(false);
    }

    public final void load(int priority, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        setPriority(priority);
        PlaybackState playbackState = this.state;
        // MediaPlayer accepts setDataSource only when idle, so a started, paused or stopped player
        // is reset first.
        if (playbackState == PlaybackState.STARTED || playbackState == PlaybackState.PAUSED || playbackState == PlaybackState.STOPPED) {
            this.player.reset();
            this.state = PlaybackState.NOT_PREPARED;
        }
        setVisibility(View.GONE);
        try {
            // A bad path or a player in the wrong state throws here and ends in the catch below,
            // which only logs a warning.
            this.player.setDataSource(path);
            // Read the video's width and height to keep its aspect ratio
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String extractMetadata;
            String extractMetadata2;
            try {
                mediaMetadataRetriever.setDataSource(path);
                extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                extractMetadata2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            } finally {
                mediaMetadataRetriever.release();
            }
            // If either dimension is missing, the method returns without setting loaded or
            // preparing; a non-numeric value throws NumberFormatException into the catch. Example:
            // width 1920 and height 1080 give 1.7777778, and only a changed ratio triggers a new
            // layout pass.
            if (extractMetadata != null) {
                int parseInt = Integer.parseInt(extractMetadata);
                if (extractMetadata2 != null) {
                    int parseInt2 = Integer.parseInt(extractMetadata2);
                    if (parseInt > 0 && parseInt2 > 0) {
                        float f2 = ((float) parseInt) / ((float) parseInt2);
                        if (f2 != this.aspectRatio) {
                            this.aspectRatio = f2;
                            requestLayout();
                            invalidate();
                        }
                    }
                    this.loaded = true;
                    // prepareAsync runs only from NOT_PREPARED or STOPPED; when preparation
                    // finishes, PreparedListener sets PREPARED and runs the lambda, whose call to
                    // play starts the player.
                    if (this.autoPlay) {
                        kotlin.jvm.functions.Function0 onPrepared = () -> {
                            play();
                            return null;
                        };
                        PlaybackState current = this.state;
                        if (current != PlaybackState.NOT_PREPARED && current != PlaybackState.STOPPED) {
                            return;
                        }
                        this.player.setOnPreparedListener(new PreparedListener(this, onPrepared));
                        this.player.prepareAsync();
                    }
                    return;
                }
                return;
            }
        } catch (Exception e) {
            Timber.Forest.w("warning");
        }
    }

    /**
     * PREPARED and PAUSED enable drawing and start at once; STOPPED prepares asynchronously and
     * re-enters play once PREPARED; NOT_PREPARED, STARTED and RELEASE do nothing.
     */
    public final void play() {
        switch (this.state) {
            case PREPARED:
            case PAUSED:
                this.renderer.drawEnabled = true;
                this.player.start();
                this.state = PlaybackState.STARTED;
                break;
            case STOPPED: {
                kotlin.jvm.functions.Function0 onPrepared = () -> {
                    play();
                    return null;
                };
                PlaybackState current = this.state;
                if (current != PlaybackState.NOT_PREPARED && current != PlaybackState.STOPPED) {
                    break;
                }
                this.player.setOnPreparedListener(new PreparedListener(this, onPrepared));
                this.player.prepareAsync();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Float division, so a zero height yields Infinity rather than throwing. Example with
        // ratio 1.7777778: a 1000x500 view (ratio 2) keeps its width and gets height 562; a
        // 1000x1000 view keeps its height and gets width 1777.
        float f2 = (float) measuredWidth;
        float f3 = (float) measuredHeight;
        float f4 = this.aspectRatio;
        // Grow one side so the video covers the view at its own aspect ratio
        if (f2 / f3 > f4) {
            measuredHeight = (int) (f2 / f4);
        } else {
            measuredWidth = (int) (f3 * f4);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The saved position field holds the priority and the duration field holds the playback
        // position, matching the argument order in onSaveInstanceState.
        if (parcelable instanceof VideoSavedState) {
            VideoSavedState savedState = (VideoSavedState) parcelable;
            load(savedState.position, savedState.path);
            this.restoredPosition = Integer.valueOf(savedState.duration);
            super.onRestoreInstanceState(savedState.superState);
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Falls back to the plain parent state when no path was loaded, when the player cannot
        // report a position (IllegalStateException, for instance after release), or when position
        // or priority is negative.
        String str = this.path;
        if (str == null) {
            return super.onSaveInstanceState();
        }
        int i;
        try {
            i = this.player.getCurrentPosition();
        } catch (IllegalStateException e) {
            Timber.Forest.w("illegal state");
            return super.onSaveInstanceState();
        }
        if (i < 0 || this.priority < 0) {
            return super.onSaveInstanceState();
        }
        return new VideoSavedState(super.onSaveInstanceState(), str, this.priority, i);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // Releases the player, then the renderer's Surface and SurfaceTexture, then deletes the GL
        // texture. The -1 marker makes a later call skip the delete, and the RELEASE state makes
        // play do nothing afterwards.
        this.player.release();
        Surface surface = this.renderer.surface;
        if (surface != null) {
            surface.release();
        }
        this.renderer.surface = null;
        SurfaceTexture surfaceTexture2 = this.renderer.surfaceTexture;
        if (surfaceTexture2 != null) {
            surfaceTexture2.release();
        }
        this.renderer.surfaceTexture = null;
        int textureId = this.renderer.textureId;
        if (textureId > -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            this.renderer.textureId = -1;
        }
        this.state = PlaybackState.RELEASE;
        super.onSurfaceTextureDestroyed(surfaceTexture);
        return true;
    }

    public final void setListener(PlaybackEndListener playbackEndListener) {
        Intrinsics.checkNotNullParameter(playbackEndListener, "listener");
        this.listener = playbackEndListener;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int i) {
        this.priority = i;
    }
}
