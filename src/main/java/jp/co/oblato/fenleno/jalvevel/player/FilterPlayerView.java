/*
 * GLSurfaceView that draws video through a renderer which holds the current ExoPlayer. The
 * constructor installs a custom EGL context factory and config chooser before it sets the
 * renderer. setExoPlayer releases any previous player before it hands the new one over. setFilter
 * moves a filter change onto the GL thread.
 */
package jp.co.oblato.fenleno.jalvevel.player;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch.TaskRunner;

import glrender.EglConfigChooser;
import glrender.EglContextFactory;
import glrender.VideoPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

import app.gl.GlRenderer;

public final class FilterPlayerView extends GLSurfaceView {
    public final VideoPlayerFragment renderer;
    public ExoPlayer player;

    public FilterPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VideoPlayerFragment filterRenderer = new VideoPlayerFragment(this);
        this.renderer = filterRenderer;
        // GLSurfaceView requires the EGL factory and config chooser to be set before setRenderer;
        // setting them afterwards throws IllegalStateException.
        setEGLContextFactory(new EglContextFactory());
        setEGLConfigChooser(new EglConfigChooser());
        setRenderer(filterRenderer);
    }

    public final void setExoPlayer(ExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        ExoPlayer player2 = this.player;
        if (player2 != null) {
            // Releases the player being replaced, so the view keeps hold of at most one player.
            player2.release();
        }
        this.player = null;
        renderer.exoPlayer = player;
        this.player = player;
    }

    public final void setFilter(GlRenderer filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // queueEvent runs the task on the render thread, where GL state may be touched, rather
        // than on the calling thread.
        renderer.surfaceView.queueEvent(new TaskRunner(29, renderer, filter));
    }
}
