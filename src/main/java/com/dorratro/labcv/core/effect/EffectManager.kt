/*
 * Applies beauty presets, filter stickers and touch or gesture input to camera frames by driving a
 * native effects RenderManager together with an EffectRender. init() loads the native library and
 * creates the manager; until that gets past loading the library, renderManager is null and every
 * SDK call is skipped. Each camera frame goes through drawOffScreen: EffectRender turns the OES
 * texture into a regular texture, the SDK writes processed output into a second texture, and
 * EffectRender draws that to the full frame or one half of a split frame. A beauty preset replaces
 * the whole composer node set and then writes every intensity.
 */
package com.dorratro.labcv.core.effect

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils

import com.dorratro.labcv.core.BeautyEffect
import com.dorratro.labcv.core.FilterEffect
import com.dorratro.labcv.core.ResourceProvider
import com.dorratro.labcv.core.opengl.GlUtil
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants
import com.dorratro.labcv.effectsdk.RenderManager

import ui.CameraErrorReporter

/**
 * A class control all effect.
 */
class EffectManager(context: Context) {
    /**
     * Kept to reach system services and to hand to RenderManager.init.
     */
    private val context: Context
    /**
     * Null until init() gets past loading the native library. Every use goes through a safe call,
     * so before that, or after a load failure, SDK calls do nothing and frames pass through
     * unprocessed.
     */
    private var renderManager: RenderManager? = null
    /**
     * Owns the GL passes: OES conversion, output textures, copies and the final draws. It is
     * released in destroy().
     */
    private val render: EffectRender
    /**
     * Supplies the model, license, composer and sticker paths handed to the SDK.
     */
    private val resourceProvider: ResourceProvider
    /**
     * Returns true only when RenderManager.init returns 0. If the library is missing, it reports
     * the error and returns false with renderManager left null. The new manager is stored whatever
     * init returned, so a non-zero result still leaves renderManager non-null.
     */
    fun init(): Boolean {
        try {
            RenderManager.loadLib()
        } catch (it: UnsatisfiedLinkError) {
            CameraErrorReporter.report()
            return false
        }
        val newManager = RenderManager()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val supportGles3 =
            manager.deviceConfigurationInfo.reqGlEsVersion >= 196608 // OpenGL ES 3.0
        // The last argument is 1 when the device reports GL ES 3 or higher, and 0 otherwise.
        val ret = newManager.init(
            context,
            resourceProvider.modelPath,
            resourceProvider.licensePath,
            true,
            false,
            if (supportGles3) 1 else 0
        )
        newManager.set3Buffer(false)
        renderManager = newManager
        return ret == 0
    }

    /**
     * Installs the three composer packages that every beauty preset uses, replacing whatever set
     * was active. The folder names are appended to composePath with no separator added.
     */
    private fun setupComposeNodes() {
        val composeRes = resourceProvider.composePath
        val bigEyeStickerPath: String = composeRes + "reshape_lite"
        val beautyStickerPath: String = composeRes + "beauty_4Items"
        val stdStickerPath: String = composeRes + "beauty_Android_standard"
        val resNode = arrayOf(bigEyeStickerPath, beautyStickerPath, stdStickerPath)
        renderManager?.setComposerNodes(resNode)

    }

    /**
     * Builds the node path exactly as setupComposeNodes does. effectName must therefore be one of
     * those three folder names to address an installed node. The intensity is forwarded unchanged.
     */
    private fun updateComposerNodeIntensity(effectName: String, key: String, intensity: Float) {
        val composeRes = resourceProvider.composePath
        val path: String = composeRes + effectName
        renderManager?.updateComposerNodes(path, key, intensity)
    }

    /**
     * beautyTag must be the exact name of a BeautyEffect constant, or valueOf throws
     * IllegalArgumentException. OFF installs an empty node list. Each other preset reinstalls the
     * three packages and then writes the same 23 keys, so switching presets overwrites every
     * value. For example, smooth becomes 0.35, 0.5 or 0.8 for NORMAL, PLUS or MAX.
     */
    fun setBeautyEffect(beautyTag: String) {
        val currBeauty = BeautyEffect.valueOf(beautyTag)
        when (currBeauty) {
            BeautyEffect.OFF -> {
                renderManager?.setComposerNodes(arrayOf())
            }

            BeautyEffect.BEAUTY_NORMAL -> {
                // Runs first so that the paths the following updates address are the ones just
                // installed.
                setupComposeNodes()
                updateComposerNodeIntensity("beauty_Android_standard", "smooth", 0.35f)
                updateComposerNodeIntensity("beauty_Android_standard", "whiten", 0.1f)
                updateComposerNodeIntensity("beauty_Android_standard", "sharp", 0.45f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Overall", 0.10f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_CutFace", 0.00f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Face", 0.00f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Eye", 0.10f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_RotateEye", 0.0f)
                updateComposerNodeIntensity(
                    "reshape_lite",
                    "Internal_Deform_Zoom_Cheekbone",
                    0.250f
                )
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Zoom_Jawbone", 0.10f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Nose", 0.600f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MovNose", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Chin", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Forehead", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_ZoomMouth", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MouthCorner", 0.0f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Eye_Spacing", 0.0f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Eye_Move", 0.0f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MovMouth", 0.0f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_BRIGHTEN_EYE", 0.30f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_REMOVE_POUCH", 0.20f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_SMILES_FOLDS", 0.1f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_WHITEN_TEETH", 0.25f)
            }

            BeautyEffect.BEAUTY_PLUS -> {

                setupComposeNodes()
                updateComposerNodeIntensity("beauty_Android_standard", "smooth", 0.5f)
                updateComposerNodeIntensity("beauty_Android_standard", "whiten", 0.2f)
                updateComposerNodeIntensity("beauty_Android_standard", "sharp", 0.7f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Overall", 0.25f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_CutFace", 0.00f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Face", 0.10f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Eye", 0.20f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_RotateEye", 0.0f)
                updateComposerNodeIntensity(
                    "reshape_lite",
                    "Internal_Deform_Zoom_Cheekbone",
                    0.55f
                )
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Zoom_Jawbone", 0.30f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Nose", 0.80f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MovNose", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Chin", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Forehead", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_ZoomMouth", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MouthCorner", 0.0f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Eye_Spacing", 0.0f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Eye_Move", 0.0f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MovMouth", 0.0f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_BRIGHTEN_EYE", 0.50f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_REMOVE_POUCH", 0.50f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_SMILES_FOLDS", 0.1f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_WHITEN_TEETH", 0.25f)
            }

            BeautyEffect.BEAUTY_MAX -> {

                setupComposeNodes()
                updateComposerNodeIntensity("beauty_Android_standard", "smooth", 0.80f)
                updateComposerNodeIntensity("beauty_Android_standard", "whiten", 0.4f)
                updateComposerNodeIntensity("beauty_Android_standard", "sharp", 0.8f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Overall", 0.55f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_CutFace", 0.05f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Face", 0.10f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Eye", 0.35f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_RotateEye", 0.0f)
                updateComposerNodeIntensity(
                    "reshape_lite",
                    "Internal_Deform_Zoom_Cheekbone",
                    0.70f
                )
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Zoom_Jawbone", 0.45f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Nose", 0.95f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MovNose", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Chin", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Forehead", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_ZoomMouth", 0.50f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MouthCorner", 0.0f)
                // MAX is the only preset that gives Internal_Eye_Spacing and
                // Internal_Deform_CutFace a non-zero value, 0.05 each.
                updateComposerNodeIntensity("reshape_lite", "Internal_Eye_Spacing", 0.05f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_Eye_Move", 0.0f)
                updateComposerNodeIntensity("reshape_lite", "Internal_Deform_MovMouth", 0.0f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_BRIGHTEN_EYE", 0.8f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_REMOVE_POUCH", 0.90f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_SMILES_FOLDS", 0.2f)
                updateComposerNodeIntensity("beauty_4Items", "BEF_BEAUTY_WHITEN_TEETH", 0.5f)
            }
        }
    }

    /**
     * Releases the SDK manager first, then EffectRender's GL resources.
     */
    fun destroy() {
        renderManager?.release()
        render.release()
    }

    /**
     * Every call reaches EffectRender.init; this method does no check of its own.
     */
    fun initRenderIfNeeded(width: Int, height: Int, cameraOrientation: Int) {
        render.init(width, height, cameraOrientation)
    }

    fun processGesture(
        eventCode: Int,
        timeStamp: Float,
        positionX: Float,
        positionY: Float,
        gestureX: Float,
        gestureY: Float
    ) {
        var type: EffectsSDKEffectConstants.GestureEventCode? = null
        // Maps the raw event code to an enum value by a linear scan; the first match wins.
        for (e in EffectsSDKEffectConstants.GestureEventCode.values()) {
            if (e.code == eventCode) {
                type = e
                break
            }
        }
        // Unknown codes are dropped silently, and nothing reaches the SDK.
        if (type == null) {
            return
        }
        renderManager?.processGesture(type, timeStamp, positionX, positionY, gestureX, gestureY)
    }

    fun processTouch(
        eventCode: Int,
        eventTimestamp: Float,
        touchNumber: Float,
        touchPositionX: Float,
        touchPositionY: Float,
        posX: Int,
        posY: Int
    ) {
        // Same lookup as processGesture, here over TouchEventCode; unmatched codes return early.
        var type: EffectsSDKEffectConstants.TouchEventCode? = null
        for (e in EffectsSDKEffectConstants.TouchEventCode.values()) {
            if (e.code == eventCode) {
                type = e
                break
            }
        }
        if (type == null) {
            return
        }
        renderManager?.processTouch(
            type,
            eventTimestamp,
            touchNumber,
            touchPositionX,
            touchPositionY,
            posX,
            posY
        )
    }

    /**
     * filterTag must name a FilterEffect constant. A non-empty path is resolved through
     * ResourceProvider.getStickerPath, while a null or empty path is forwarded to setSticker as it
     * is.
     */
    fun setFilterEffect(filterTag: String) {
        val currFilter = FilterEffect.valueOf(filterTag)
        var path: String? = currFilter.path
        if (!TextUtils.isEmpty(currFilter.path)) {
            path = resourceProvider.getStickerPath(currFilter.path)
        }
        renderManager?.setSticker(path)
    }

    /**
     * Returns null when no SDK manager exists, otherwise the result of cleanPipeline.
     */
    fun onCameraChanged(): Boolean? {
        return renderManager?.cleanPipeline()
    }

    /**
     * Follows the same null rule as onCameraChanged; isFront is forwarded unchanged.
     */
    fun setCameraPosition(isFront: Boolean): Boolean? {
        return renderManager?.setCameraPostion(isFront)
    }

    /**
     * Full-frame path: drawOffScreen applies the effects, then the result is drawn at 0, 0 over
     * the whole texWidth by texHeight area with the identity matrix. Returns the texture id that
     * EffectRender gives back.
     */
    fun drawCameraTexture(
        textureId: Int,
        texWidth: Int,
        texHeight: Int,
        mvpMatrix: FloatArray,
        textureTimeStamp: Long
    ): Int {
        val texId = drawOffScreen(textureId, texWidth, texHeight, mvpMatrix, textureTimeStamp)
        return render.drawFrameOffScreen2d(texId, 0, 0, texWidth, texHeight, GlUtil.IDENTITY_MATRIX)
    }

    /**
     * Skips effect processing and takes no timestamp; the movie frame goes straight through the
     * OES pass into the right half. Offset and width are both texWidth / 2 by integer division, so
     * 1080 gives 540 and 540, and 1081 also gives 540 and 540.
     */
    fun drawMovieTextureOnRight(
        textureId: Int,
        xStart: Int,
        texWidth: Int,
        texHeight: Int,
        mvpMatrix: FloatArray
    ): Int {
        val texId = render.drawFrameOffScreenOes(textureId, texWidth, texHeight, mvpMatrix)
        return render.drawFrameOffScreen2d(
            texId,
            xStart,
            texWidth / 2,
            texWidth / 2,
            texHeight,
            GlUtil.HORIZONTAL_SCALE_MATRIX
        )
    }

    /**
     * Same as the right-hand variant, but with effects applied and an offset of 0. With the same
     * texWidth, the two calls fill a split frame: camera on the left, movie on the right.
     */
    fun drawCameraTextureOnLeft(
        textureId: Int,
        xStart: Int,
        texWidth: Int,
        texHeight: Int,
        mvpMatrix: FloatArray,
        textureTimeStamp: Long
    ): Int {
        val texId = drawOffScreen(textureId, texWidth, texHeight, mvpMatrix, textureTimeStamp)
        return render.drawFrameOffScreen2d(
            texId,
            xStart,
            0,
            texWidth / 2,
            texHeight,
            GlUtil.HORIZONTAL_SCALE_MATRIX
        )
    }

    // Draws the OES texture off-screen and applies the effects into a prepared texture
    private fun drawOffScreen(
        textureId: Int,
        texWidth: Int,
        texHeight: Int,
        mvpMatrix: FloatArray,
        textureTimeStamp: Long
    ): Int {
        // Holds the OES-converted texture, which is replaced by the processed output when an SDK
        // manager exists.
        var texId: Int
        // This first pass turns the OES camera texture into a regular texture using mvpMatrix. Its
        // result is both processTexture's input and the fallback content.
        texId = render.drawFrameOffScreenOes(
            textureId, texWidth, texHeight, mvpMatrix
        )
        // Without a manager, the converted texture is returned directly, so frames still render.
        if (renderManager != null) {
            // The output target has the same size as the input frame.
            val renderTexture = render.prepareTexture(texWidth, texHeight)
            // The rotation sent to the SDK is always 0 degrees; any turning of the image comes
            // only from mvpMatrix in the first pass.
            val rotation =
                EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0
            // The != true test treats both false and a null result from the safe call as failure.
            if (renderManager?.processTexture(
                    texId,
                    renderTexture,
                    texWidth,
                    texHeight,
                    rotation,
                    textureTimeStamp
                ) != true
            ) {
                // Effect processing failed: fall back to the unprocessed frame
                render.copyTexture(texId, renderTexture, texWidth, texHeight)
            }
            // After success or after the copy, renderTexture holds the frame, so callers always
            // get that output texture.
            texId = renderTexture
        }
        return texId
    }

    /**
     * Draws a finished texture on screen with the caller's matrix; no effect processing happens
     * here.
     */
    fun drawFrame(textureId: Int, mvpMatrix: FloatArray) {
        render.drawFrameOnScreen(textureId, mvpMatrix)
    }

    /**
     * Runs after renderManager's initializer, so a new instance has EffectRender and
     * ResourceProvider ready but no SDK manager until init() is called.
     */
    init {
        this.context = context
        render = EffectRender()
        resourceProvider = ResourceProvider(context)
    }
}
