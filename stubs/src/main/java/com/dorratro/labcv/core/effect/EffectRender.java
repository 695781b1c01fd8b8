package com.dorratro.labcv.core.effect;

/**
 * Stand-in for the effects SDK helpers' texture renderer (the SDK is not served). It draws
 * nothing: the off-screen passes return -1 ("no texture"), so callers skip the frame.
 */
public class EffectRender {
    public void init(int width, int height, int cameraOrientation) {
    }

    public int drawFrameOffScreenOes(int textureId, int width, int height, float[] mvpMatrix) {
        return -1;
    }

    public int drawFrameOffScreen2d(int textureId, int x, int y, int width, int height, float[] mvpMatrix) {
        return -1;
    }

    public int prepareTexture(int width, int height) {
        return -1;
    }

    public void copyTexture(int srcTextureId, int dstTextureId, int width, int height) {
    }

    public void drawFrameOnScreen(int textureId, float[] mvpMatrix) {
    }

    public void release() {
    }
}
