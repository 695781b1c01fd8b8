/*
 * Paints a song card, with song title, artist name, the word by and a user name stacked over a
 * diagonal gradient, into an offscreen bitmap that the shader mixes over sTexture as the oTexture
 * overlay, and fades it out over time. onSizeChanged sets gap and padding, the gradient and the
 * text layouts, then the bitmap and canvas; updateTime sets alpha; draw centres the stack
 * vertically and uploads the frame. draw returns early until onSizeChanged has run.
 */
package share.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import androidx.core.content.ContextCompat;

import app.gl.GlRenderer;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import app.task.TextLayout;

import jp.co.oblato.fenleno.R;

public final class SongCardRenderer extends GlRenderer {
    /**
     * Starts fully opaque at 255; updateTime lowers it and draw skips all work at 0.
     */
    public int alpha;
    public Bitmap bitmap;
    public Canvas canvas;
    public final Context context;
    public float gap;
    public int height;
    public final Paint paint;
    public float padding;
    public final String songTitle;
    public TextLayout titleText;
    public TextLayout userText;
    public boolean vertical;
    public int width;
    public TextLayout artistText;
    public TextLayout byText;
    public final String artistName;
    public final String userName;

    public SongCardRenderer(Context context, String str, String str2, String str3) {
        super("precision mediump float;\nvarying vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp sampler2D oTexture;\nvoid main() {\n   lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n   lowp vec4 textureColor2 = texture2D(oTexture, vTextureCoord);\n   \n   gl_FragColor = mix(textureColor, textureColor2, textureColor2.a);\n}\n", 1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "songTitle");
        Intrinsics.checkNotNullParameter(str2, "artistName");
        Intrinsics.checkNotNullParameter(str3, "userName");
        this.context = context;
        this.songTitle = str;
        this.artistName = str2;
        this.userName = str3;
        this.alpha = 255;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void draw() {
        float fContentHeight;
        int uniformLocation;
        if (this.alpha == 0) {
            // Once fully faded, draw returns before touching the bitmap or any GL state.
            return;
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap == null || this.canvas == null) {
            return;
        }
        Canvas canvas = this.canvas;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Alpha applies to the gradient paint and is passed to each text layout.
        this.paint.setAlpha(this.alpha);
        int i = this.width;
        canvas.drawRect(0.0f, 0.0f, i, this.height, this.paint);
        TextLayout textLayout = this.titleText;
        if (textLayout != null) {
            TextLayout textLayout2 = this.artistText;
            if (textLayout2 != null) {
                TextLayout textLayout3 = this.byText;
                if (textLayout3 != null) {
                    TextLayout textLayout4 = this.userText;
                    if (textLayout4 != null) {
                        // Top of the stack so it sits centred: height 1920 with content 600 starts
                        // at 660. Gaps follow the title and artist only, matching the two gaps
                        // counted in contentHeight.
                        float fContentHeight2 = (this.height - contentHeight()) / 2.0f;
                        textLayout.draw(canvas, this.padding, fContentHeight2, this.alpha);
                        float height = textLayout.getHeight() + this.gap + fContentHeight2;
                        textLayout2.draw(canvas, this.padding, height, this.alpha);
                        float height2 = textLayout2.getHeight() + this.gap + height;
                        textLayout3.draw(canvas, this.padding, height2, this.alpha);
                        fContentHeight = height2 + textLayout3.getHeight();
                        textLayout4.draw(canvas, this.padding, fContentHeight, this.alpha);
                    }
                }
            }
        }
        uniformLocation = getUniformLocation("oTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        if (!bitmap.isRecycled()) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmap, 0);
        }
        GLES20.glUniform1i(uniformLocation, 3);
    }

    @Override
    public final void updateTime(long j) {
        // Fully opaque until j reaches 1600, then falls linearly to 0 at j = 2000; j = 1800 gives
        // 127.
        this.alpha = RangesKt.coerceIn((int) ((5.0f - ((float) j / 400.0f)) * 255.0f), 0, 255);
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        if (this.width == i && this.height == i2) {
            return;
        }
        this.width = i;
        this.height = i2;
        // Gap and padding are 5% of width, 54 for width 1080; layoutTexts reads padding, so it
        // must be set first.
        float f = i * 0.05f;
        this.gap = f;
        this.padding = f;
        updateGradient();
        layoutTexts();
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
    }

    public final float contentHeight() {
        TextLayout textLayout = this.titleText;
        if (textLayout == null) {
            // Returns 0 when any of the four layouts is missing, as before layoutTexts has run.
            return 0.0f;
        }
        TextLayout textLayout2 = this.artistText;
        if (textLayout2 == null) {
            return 0.0f;
        }
        TextLayout textLayout3 = this.byText;
        if (textLayout3 == null) {
            return 0.0f;
        }
        TextLayout textLayout4 = this.userText;
        if (textLayout4 == null) {
            return 0.0f;
        }
        return (this.gap * 2.0f) + (textLayout3.getHeight() + textLayout4.getHeight() + textLayout2.getHeight() + textLayout.getHeight());
    }

    public final void updateGradient() {
        Shader shader;
        int[] iArr = {ContextCompat.getColor(context, R.color.purple_transparent_light_gradient_start), ContextCompat.getColor(context, R.color.purple_transparent_light_gradient_end)};
        // vertical runs the gradient diagonally across the centred width-by-width square;
        // otherwise it runs from the bottom-left corner (0, height) to the top-right (width, 0),
        // with CLAMP holding the end colors beyond.
        if (this.vertical) {
            int i = this.height;
            int i2 = this.width;
            shader = new LinearGradient(0.0f, (i + i2) / 2.0f, i2, (i - i2) / 2.0f, iArr, (float[]) null, Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(0.0f, this.height, this.width, 0.0f, iArr, (float[]) null, Shader.TileMode.CLAMP);
        }
        this.paint.setShader(shader);
    }

    public final void layoutTexts() {
        // Font sizes are 11%, 8%, 6% and 8% of width times the factor f, wrapped to width minus
        // both paddings; the stack must fit within height, or within width when vertical.
        float f = 1.0f;
        float f2 = this.width - (this.padding * 2);
        float f3 = this.vertical ? this.width : this.height;
        // Shrink the text step by step until everything fits.
        do {
            this.titleText = new TextLayout(this.songTitle, this.width * 0.11f * f, f2, true);
            this.artistText = new TextLayout(this.artistName, this.width * 0.08f * f, f2);
            this.byText = new TextLayout("by", this.width * 0.06f * f, f2);
            this.userText = new TextLayout(this.userName, this.width * 0.08f * f, f2, true);
            // Each pass that still overflows retries with f 0.1 smaller, so content 2100 tall
            // against a limit of 1920 retries at 0.9; the loop ends when it fits or f drops to 0
            // or below, keeping the last layouts even if they still overflow.
            f -= 0.1f;
        } while (contentHeight() > f3 && f > 0.0f);
    }
}
