/*
 * Paints a rotating circular crop of a profile image over a radial gradient into an offscreen
 * bitmap, which the shader mixes over sTexture as the oTexture overlay by its alpha. onSizeChanged
 * builds the bitmap, canvas, gradient and clip circle for the surface size; updateTime turns
 * elapsed time into a rotation through updateMatrix; draw paints and uploads the frame. draw
 * returns without drawing or binding anything until onSizeChanged has run.
 */
package share.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import androidx.core.content.ContextCompat;

import app.gl.GlRenderer;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

public final class ProfileImageRenderer extends GlRenderer {
    public Bitmap bitmap;
    public Canvas canvas;
    public int height;
    public int radius;
    public int width;
    public final Context context;
    public final Bitmap profileImage;
    public final Matrix matrix = new Matrix();
    public final Path clipPath = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProfileImageRenderer(Context context, Bitmap bitmap) {
        super("precision mediump float;\nvarying vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp sampler2D oTexture;\nvoid main() {\n   lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n   lowp vec4 textureColor2 = texture2D(oTexture, vTextureCoord);\n   \n   gl_FragColor = mix(textureColor, textureColor2, textureColor2.a);\n}\n", 1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "profileImage");
        this.context = context;
        this.profileImage = bitmap;
    }

    @Override
    public final void draw() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        Canvas canvas = this.canvas;
        if (canvas == null) {
            return;
        }
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int i = this.width;
        // Fills the whole bitmap with the radial gradient, then draws the image through the clip
        // circle so only the disc shows.
        canvas.drawRect(0.0f, 0.0f, i, this.height, this.paint);
        canvas.clipPath(this.clipPath);
        canvas.drawBitmap(this.profileImage, this.matrix, null);
        int uniformLocation = getUniformLocation("oTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        if (!bitmap.isRecycled()) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmap, 0);
        }
        GLES20.glUniform1i(uniformLocation, 3);
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        if (this.width == i && this.height == i2) {
            return;
        }
        this.width = i;
        this.height = i2;
        // Half the smaller side: 1080 by 1920 gives 540. The clip circle uses half of this again,
        // 270.
        this.radius = (int) (Math.min(i, i2) / 2.0f);
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = this.bitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Bitmap bitmap3 = this.bitmap;
        Intrinsics.checkNotNull(bitmap3);
        Canvas canvas = new Canvas(bitmap3);
        // Mirrors the canvas top to bottom around its centre, so all later drawing lands flipped
        // in the bitmap.
        canvas.scale(1.0f, -1.0f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        this.canvas = canvas;
        updateMatrix(0.0f);
        // Gradient from the resource color at the centre to opaque black, with radius min side ×
        // 0.32 × 16 / 9; width 1080 gives about 614.
        this.paint.setShader(new RadialGradient(this.width / 2.0f, this.height / 2.0f, Math.min(this.width, this.height) * 0.32f * 16.0f / 9.0f, new int[]{ContextCompat.getColor(this.context, R.color.purple_dark_gradient_start), -16777216}, (float[]) null, Shader.TileMode.CLAMP));
        this.clipPath.reset();
        this.clipPath.addCircle(this.width / 2.0f, this.height / 2.0f, this.radius / 2.0f, Path.Direction.CW);
    }

    @Override
    public final void initTexture() {
        super.initTexture();
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public final void updateMatrix(float f) {
        // Scales the image so its shorter side equals radius, the clip circle's diameter, so the
        // centred disc stays covered at any angle. A 400 by 300 image with radius 540 scales by
        // 1.8 to 720 by 540 and is offset to (180, 690) on a 1080 by 1920 surface.
        float fMin = ((float) this.radius) / Math.min(this.profileImage.getWidth(), this.profileImage.getHeight());
        this.matrix.setScale(fMin, fMin);
        this.matrix.postTranslate((this.width - (this.profileImage.getWidth() * fMin)) / 2.0f, (this.height - (this.profileImage.getHeight() * fMin)) / 2.0f);
        this.matrix.postRotate(f, this.width / 2.0f, this.height / 2.0f);
    }

    @Override
    public final void updateTime(long j) {
        // 0.036 degrees per unit of j, so one full turn every 10000; j = 2500 gives 90 degrees.
        updateMatrix((((float) j) * 0.036f) % 360.0f);
    }
}
