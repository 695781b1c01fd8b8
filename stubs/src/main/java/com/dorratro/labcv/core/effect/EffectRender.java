package com.dorratro.labcv.core.effect;

import android.opengl.GLES20;

import com.dorratro.labcv.core.opengl.ProgramTexture2d;

/**
 * Stand-in for the effects SDK helpers' texture renderer (the SDK is not served): GLES 2 passes
 * through one framebuffer. init makes its outputs (a count of textures of one size); the camera's
 * external texture is drawn into a texture of its own, and a 2D texture into an output at a
 * horizontal offset (two halves side by side make a split frame). Each pass returns the texture it
 * drew into. Use it on the thread whose GL context made it.
 */
public class EffectRender {
    private ProgramTexture2d program2d;
    private ProgramTexture2d programOes;
    private final int[] framebuffer = new int[1];
    private int[] outputs;
    private int width;
    private int height;
    private int cameraTexture = -1;
    private int preparedTexture = -1;

    public void init(int outputCount, int width, int height) {
        if (outputs != null && outputs.length == outputCount && this.width == width && this.height == height) {
            return;
        }
        release();
        this.width = width;
        this.height = height;
        program2d = new ProgramTexture2d();
        programOes = new ProgramTexture2d(true);
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        outputs = new int[outputCount];
        for (int i = 0; i < outputCount; i++) {
            outputs[i] = texture(width, height);
        }
    }

    public int drawFrameOffScreenOes(int textureId, int width, int height, float[] mvpMatrix) {
        if (cameraTexture == -1) {
            cameraTexture = texture(width, height);
        }
        draw(programOes, textureId, cameraTexture, 0, width, height, mvpMatrix);
        return cameraTexture;
    }

    public int drawFrameOffScreen2d(int textureId, int output, int x, int width, int height, float[] mvpMatrix) {
        draw(program2d, textureId, outputs[output], x, width, height, mvpMatrix);
        return outputs[output];
    }

    public int prepareTexture(int width, int height) {
        if (preparedTexture == -1) {
            preparedTexture = texture(width, height);
        }
        return preparedTexture;
    }

    public void copyTexture(int srcTextureId, int dstTextureId, int width, int height) {
        draw(program2d, srcTextureId, dstTextureId, 0, width, height, com.dorratro.labcv.core.opengl.GlUtil.IDENTITY_MATRIX);
    }

    public void drawFrameOnScreen(int textureId, float[] mvpMatrix) {
        program2d.drawFrameOnScreen(textureId, mvpMatrix);
    }

    public void release() {
        if (program2d == null) {
            return;
        }
        program2d.release();
        programOes.release();
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        for (int texture : new int[] {cameraTexture, preparedTexture}) {
            if (texture != -1) {
                GLES20.glDeleteTextures(1, new int[] {texture}, 0);
            }
        }
        GLES20.glDeleteTextures(outputs.length, outputs, 0);
        program2d = null;
        outputs = null;
        cameraTexture = -1;
        preparedTexture = -1;
    }

    private void draw(ProgramTexture2d program, int textureId, int target, int x, int width, int height, float[] mvpMatrix) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, target, 0);
        GLES20.glViewport(x, 0, width, height);
        program.drawFrameOnScreen(textureId, mvpMatrix);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private static int texture(int width, int height) {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return texture[0];
    }
}
