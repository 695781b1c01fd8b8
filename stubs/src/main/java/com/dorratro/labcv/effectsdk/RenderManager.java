package com.dorratro.labcv.effectsdk;

import android.content.Context;

/**
 * Stand-in for the effects SDK's render manager (the SDK is not served). Its native library is
 * not here, so loadLib fails with UnsatisfiedLinkError and the app's effect manager runs without
 * effects; the instance methods report failure.
 */
public class RenderManager {
    public static void loadLib() {
        System.loadLibrary("effect");
    }

    public int init(Context context, String modelPath, String licensePath, boolean useAssets,
            boolean outputLog, int glesVersion) {
        return -1;
    }

    public void set3Buffer(boolean use3Buffer) {
    }

    public int setComposerNodes(String[] nodes) {
        return -1;
    }

    public int updateComposerNodes(String path, String key, float intensity) {
        return -1;
    }

    public boolean setSticker(String path) {
        return false;
    }

    public boolean cleanPipeline() {
        return false;
    }

    public boolean setCameraPostion(boolean isFront) {
        return false;
    }

    public boolean processGesture(EffectsSDKEffectConstants.GestureEventCode code, float x, float y,
            float dx, float dy, float factor) {
        return false;
    }

    public boolean processTouch(EffectsSDKEffectConstants.TouchEventCode code, float x, float y,
            float force, float majorRadius, int pointerId, int pointerCount) {
        return false;
    }

    public boolean processTexture(int srcTextureId, int dstTextureId, int width, int height,
            EffectsSDKEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    public void release() {
    }
}
