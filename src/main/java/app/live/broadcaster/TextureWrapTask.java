/*
 * Callable that TextureBufferHelper.invoke runs on its GL thread to wrap a texture as a 360x640
 * RGB texture buffer. It uses the owner's flipMatrix, so the outgoing frame is flipped vertically.
 */
package app.live.broadcaster;

import io.agora.base.TextureBufferHelper;
import io.agora.base.VideoFrame;

import java.util.concurrent.Callable;

public final class TextureWrapTask implements Callable {

    public final TextureBufferHelper helper;
    public final int textureId;
    public final CameraPreviewView owner;

    @Override
    public Object call() {
        // This size must stay in step with the 360x640 input used by
        // CameraPreviewView.updateTransformMatrix.
        return helper.wrapTextureBuffer(360, 640, VideoFrame.TextureBuffer.Type.RGB, textureId, owner.flipMatrix);
    }

    public TextureWrapTask(TextureBufferHelper helper, int textureId, CameraPreviewView owner) {
        this.helper = helper;
        this.textureId = textureId;
        this.owner = owner;
    }
}
