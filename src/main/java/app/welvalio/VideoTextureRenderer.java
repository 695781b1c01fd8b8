/*
 * Draws video frames from a MediaPlayer as a full-screen quad in which darker pixels are more
 * transparent. onSurfaceCreated runs on the render thread for each new context and builds the
 * shader program, an external OES texture, a SurfaceTexture and its Surface, which it hands to the
 * owner's player. onFrameAvailable marks that a frame is waiting and wakes the render thread, and
 * onDrawFrame then latches that frame into the texture and draws it. frameAvailable is shared
 * between these threads and guarded by this object's lock.
 */
package app.welvalio;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.gl.GlRenderer;
import app.opengl.GlUtils;
import gltextureview.GLTextureView;
import timber.log.Timber;

public final class VideoTextureRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Four vertices of four floats each (x, y, s, t), in triangle-strip order top-left, top-right,
     * bottom-left, bottom-right, with t of 1 at the top.
     */
    public static final float[] QUAD_VERTICES = new float[]{-1, 1, 0, 1, 1, 1, 1, 1, -1, -1, 0, 0, 1, -1, 1, 0};

    /**
     * A direct buffer in native byte order, as GL vertex pointers need; 64 bytes hold the 16
     * floats.
     */
    public final FloatBuffer vertexBuffer;
    /**
     * Texture transform from the SurfaceTexture, left as identity until the first frame is
     * latched.
     */
    public final float[] stMatrix;

    public SurfaceTexture surfaceTexture;
    public android.view.Surface surface;

    public int program;
    public int positionLocation;
    public int texCoordLocation;
    public int stMatrixLocation;

    public int textureId;
    public boolean frameAvailable;
    public WelvaLioPlayer owner;
    /**
     * When false, onDrawFrame only clears the buffers.
     */
    public boolean drawEnabled;

    public VideoTextureRenderer() {
        this.vertexBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.stMatrix = new float[16];
        this.textureId = -1;

        vertexBuffer.put(QUAD_VERTICES).position(0);
        Matrix.setIdentityM(stMatrix, 0);
    }

    public final void onDrawFrame(GL10 glUnused) {
        synchronized (this) {
            // updateTexImage must run on the thread whose GL context is current, so the latch
            // happens here rather than in the callback; sharing the lock with onFrameAvailable
            // means a frame signalled during the latch is kept for the next draw.
            if (frameAvailable) {
                SurfaceTexture st = this.surfaceTexture;
                if (st != null) {
                    st.updateTexImage();
                }

                SurfaceTexture st2 = this.surfaceTexture;
                if (st2 != null) {
                    st2.getTransformMatrix(stMatrix);
                }

                frameAvailable = false;
            }
        }

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(0, 0, 0, 0);

        if (drawEnabled) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // With alpha taken from the brightest channel, this blend fades dark areas into what
            // lies behind; a pixel of (0.2, 0.5, 0.1) gets alpha 0.5.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

            GLES20.glUseProgram(program);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

            vertexBuffer.position(0);
            // A stride of 16 bytes is one vertex of four floats; position 0 starts at x and
            // position 2 at s, so the one buffer feeds both attributes.
            GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer);
            GLES20.glEnableVertexAttribArray(positionLocation);

            vertexBuffer.position(2);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer);
            GLES20.glEnableVertexAttribArray(texCoordLocation);

            GLES20.glUniformMatrix4fv(stMatrixLocation, 1, false, stMatrix, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            // glFinish blocks until the draw has completed, before the render thread swaps
            // buffers.
            GLES20.glFinish();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 glUnused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        StringBuilder vertexShader = new StringBuilder();
        StringBuilder vertexHead = vertexShader.append("uniform mat4 uStMatrix;\n").append("attribute vec4 aPosition;\n").append("attribute vec4 aTextureCoord;\n").append("varying vec2 vTextureCoord;\n").append("void main() {\n").append("  gl_Position = aPosition;\n");
        String texCoordLine = "  vTextureCoord = (uStMatrix * aTextureCoord).xy;\n";
        vertexHead.append(texCoordLine).append("}\n");
        StringBuilder fragmentShader = new StringBuilder();
        // The extension line must come first and the sampler must be samplerExternalOES, because
        // the texture is bound to GL_TEXTURE_EXTERNAL_OES.
        StringBuilder fragmentExtension = fragmentShader.append("#extension GL_OES_EGL_image_external : require\n");
        StringBuilder fragmentPrecision = fragmentExtension.append("precision mediump float;\n");
        String varyingLine = "varying vec2 vTextureCoord;\n";
        StringBuilder fragmentVarying = fragmentPrecision.append(varyingLine);
        String samplerLine = "uniform samplerExternalOES sTexture;\n";
        StringBuilder fragmentSampler = fragmentVarying.append(samplerLine);
        String alphaLine = "varying mediump float text_alpha_out;\n";
        // The alpha channel is taken from the brightest colour channel.
        String fragmentMain = "void main() {\n" +
                "  vec4 color = texture2D(sTexture, vTextureCoord);\n" +
                "  gl_FragColor = vec4(color.r, color.g, color.b, max(color.r, max(color.g, color.b)));\n" +
                "}\n";
        fragmentSampler.append(alphaLine).append(fragmentMain);

        program = GlRenderer.createProgram(vertexShader.toString(), fragmentShader.toString());
        // When program is 0, nothing else is set up and the earlier texture and surface stay in
        // use.
        if (program != 0) {
            positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
            texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
            stMatrixLocation = GLES20.glGetUniformLocation(program, "uStMatrix");

            int texId = GlUtils.INSTANCE.createOesTexture();
            textureId = texId;

            // The previous texture and surface are kept until the player has been given the new
            // Surface, and only then released.
            SurfaceTexture oldTexture = surfaceTexture;
            Surface oldSurface = surface;
            SurfaceTexture st2 = new SurfaceTexture(texId);
            st2.setOnFrameAvailableListener(this);

            surfaceTexture = st2;
            Surface surf = new Surface(st2);
            surface = surf;

            WelvaLioPlayer or = owner;
            if (or != null) {
                GlVideoView vv = or.videoView;
                try {
                    // setSurface and prepareAsync can throw IllegalStateException when the player
                    // is in the wrong state; the exception is logged and setup continues with
                    // releasing the old objects.
                    vv.player.setSurface(surf);
                    vv.autoPlay = true;
                    if (vv.loaded) {
                        PlayerAction lambda = new PlayerAction(vv, 0);
                        // Only a loaded video in the NOT_PREPARED or STOPPED state is prepared
                        // again; the listener is registered before prepareAsync so it is in place
                        // when preparation finishes.
                        if (vv.state == PlaybackState.NOT_PREPARED || vv.state == PlaybackState.STOPPED) {
                            MediaPlayer p = vv.player;
                            PreparedListener lis = new PreparedListener(vv, lambda);
                            p.setOnPreparedListener(lis);
                            p.prepareAsync();
                        }
                    }
                } catch (IllegalStateException e) {
                    Timber.Forest.w("warning");
                }
            }

            if (oldSurface != null) {
                oldSurface.release();
            }
            if (oldTexture != null) {
                oldTexture.release();
            }

            synchronized (this) {
                // Clears any frame signalled for the old texture, so the next draw does not latch
                // until the new SurfaceTexture reports a frame.
                frameAvailable = false;
            }
        }
    }

    @Override
    public final synchronized void onFrameAvailable(android.graphics.SurfaceTexture surface) {
        // Runs on whichever thread SurfaceTexture delivers its callbacks on; the synchronized
        // method pairs with the latch in onDrawFrame.
        frameAvailable = true;

        WelvaLioPlayer player = owner;
        if (player != null) {
            // Wake the render thread so it draws the new frame.
            GLRenderThread thread = player.videoView.glThread;
            GlCapabilityChecker checker = GLTextureView.capabilityChecker;
            synchronized (checker) {
                // shouldRender is set under the checker, the same lock the render thread reads it
                // under, and notifyAll ends that thread's wait.
                thread.shouldRender = true;
                checker.notifyAll();
            }
        }
    }
}
