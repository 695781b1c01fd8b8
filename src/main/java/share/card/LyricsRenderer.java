/*
 * Draws the lyric line matching the current playback time into an offscreen bitmap and hands it to
 * the shader as the oTexture overlay, mixed over sTexture by the overlay's alpha. The constructor
 * trims every character; onSizeChanged allocates the bitmap and canvas, derives text metrics from
 * the width and wraps the blocks into lines; updateTime sets currentTime; draw paints the latest
 * line that has started. Until onSizeChanged has run, draw returns without drawing or binding
 * anything.
 */
package share.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextPaint;

import kotlin.collections.CollectionsKt;
import app.coroutine.CoroutineLauncher;
import app.gl.GlRenderer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.SongBlock;
import jp.co.oblato.fenleno.data.entity.response.SongCharacter;

public final class LyricsRenderer extends GlRenderer {
    public Bitmap bitmap;
    public boolean centered;
    public Canvas canvas;
    /**
     * Null until the first updateTime call; while null, draw paints no text but still uploads the
     * cleared bitmap.
     */
    public Integer currentTime;
    public int height;
    public float lineHeight;
    public final float speed;
    public float strokeWidth;
    public final LyricsSong song;
    public float spacing;
    /**
     * Added to the time passed to updateTime before scaling by speed; zero unless set from
     * outside.
     */
    public long timeOffset;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final ArrayList lines = new ArrayList();
    public float blockGap;
    public float padding;
    public int width;

    public LyricsRenderer(LyricsSong lyricsSong, float f) {
        super("precision mediump float;\nvarying vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp sampler2D oTexture;\nvoid main() {\n   lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n   lowp vec4 textureColor2 = texture2D(oTexture, vTextureCoord);\n   \n   gl_FragColor = mix(textureColor, textureColor2, textureColor2.a);\n}\n", 1);
        Intrinsics.checkNotNullParameter(lyricsSong, "song");
        this.song = lyricsSong;
        this.speed = f;
        lyricsSong.parseEvents();
        Iterator it = this.song.getBlocks().iterator();
        while (it.hasNext()) {
            for (SongCharacter songCharacter : ((SongBlock) it.next()).getCharacters()) {
                // Trimmed once here so that measuring in onSizeChanged and drawing use the same
                // text.
                songCharacter.setValue(StringsKt.trim(songCharacter.getValue()).toString());
            }
        }
    }

    @Override
    public final void draw() {
        LyricLine lyricLine;
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        Canvas canvas = this.canvas;
        if (canvas == null) {
            return;
        }
        // Clears the previous frame to transparent, so areas without text leave sTexture showing
        // through the mix.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Integer num = this.currentTime;
        if (num == null) {
            lyricLine = null;
        } else {
            int iIntValue = num.intValue();
            // i holds the latest start time accepted so far; the strict comparison keeps the first
            // of several lines with equal timestamps. With start times 0, 1500 and 3200 and time
            // 2000, the 1500 line is chosen and the loop stops at 3200; a time below the first
            // start draws nothing.
            int i = -1;
            lyricLine = null;
            // Lines are in time order; pick the latest one that has already started.
            for (LyricLine lyricLine3 : (ArrayList<LyricLine>) this.lines) {
                Integer num2 = lyricLine3.timestamp;
                if (num2 != null) {
                    if (num2.intValue() > iIntValue) {
                        break;
                    }
                    if (i < num2.intValue()) {
                        i = num2.intValue();
                        lyricLine = lyricLine3;
                    }
                }
            }
        }
        if (lyricLine != null) {
            // Centers the line horizontally: width 1080 and line width 700 start at x = 190.
            float f = (this.width - lyricLine.width) / 2.0f;
            // With centered, the baseline is lineHeight above (height + width) / 2, otherwise
            // lineHeight above height, in the flipped canvas.
            float f2 = this.centered ? (this.height + this.width) / 2.0f : this.height;
            float f3 = this.lineHeight;
            float f4 = f2 - f3;
            float f5 = f;
            for (SongBlock songBlock : (List<SongBlock>) lyricLine.blocks) {
                for (SongCharacter songCharacter : songBlock.getCharacters()) {
                    // Each character is drawn twice at the same spot: an outline stroke in the
                    // pre-shape color, then a fill in the pre color on top.
                    textPaint.setColor(songBlock.getInfo().getColor(songBlock.getInfo().getPreShapeColor()));
                    textPaint.setStrokeWidth(this.strokeWidth);
                    textPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawText(songCharacter.getValue(), f5, f4, textPaint);
                    textPaint.setColor(songBlock.getInfo().getColor(songBlock.getInfo().getPreColor()));
                    textPaint.setStrokeWidth(0.0f);
                    textPaint.setStyle(Paint.Style.FILL);
                    canvas.drawText(songCharacter.getValue(), f5, f4, textPaint);
                    // Advances by the same per-character width plus spacing, and blockGap per
                    // block, that onSizeChanged measured, so the drawn line matches its stored
                    // width.
                    f5 += textPaint.measureText(songCharacter.getValue()) + this.spacing;
                }
                f5 += this.blockGap;
            }
        }
        int uniformLocation = getUniformLocation("oTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        if (!bitmap.isRecycled()) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmap, 0);
        }
        // A recycled bitmap is not uploaded, but the sampler is still pointed at unit 3.
        GLES20.glUniform1i(uniformLocation, 3);
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        if (this.width == i && this.height == i2) {
            return;
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = this.bitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        this.bitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Bitmap bitmap3 = this.bitmap;
        Intrinsics.checkNotNull(bitmap3);
        Canvas canvas = new Canvas(bitmap3);
        // Mirrors the canvas top to bottom around its centre, so every later drawing lands flipped
        // in the bitmap.
        canvas.scale(1.0f, -1.0f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        this.canvas = canvas;
        // Metrics and wrapping depend only on width, so a height-only change reuses the lines;
        // this compares with the old width, which is stored only at the end. Width 1080 gives text
        // size 60, spacing 6, blockGap 24, padding 30, lineHeight 120 and stroke width 5.
        if (this.width != i) {
            textPaint.setTextSize(i / 18.0f);
            float textSize = textPaint.getTextSize() / 10.0f;
            this.spacing = textSize;
            this.blockGap = 4.0f * textSize;
            this.padding = textPaint.getTextSize() / 2.0f;
            this.lineHeight = textPaint.getTextSize() * 2.0f;
            this.strokeWidth = textPaint.getTextSize() / 12.0f;
            lines.clear();
            ArrayList arrayList2 = new ArrayList();
            // Wrap the song's blocks into lines that fit the available width.
            float f = i - (this.padding * 2);
            Iterator it = this.song.getBlocks().iterator();
            float f2 = 0.0f;
            while (it.hasNext()) {
                SongBlock songBlock = (SongBlock) it.next();
                Iterator it2 = songBlock.getCharacters().iterator();
                float fMeasureText = 0.0f;
                while (it2.hasNext()) {
                    fMeasureText = (textPaint.measureText(((SongCharacter) it2.next()).getValue()) + this.spacing) + fMeasureText;
                }
                if (fMeasureText + f2 > f) {
                    if (arrayList2.isEmpty()) {
                        lines.add(new LyricLine(CoroutineLauncher.singletonList(songBlock), fMeasureText));
                    } else {
                        lines.add(new LyricLine(CollectionsKt.toList(arrayList2), f2 - this.blockGap));
                        arrayList2.clear();
                        arrayList2.add(songBlock);
                        f2 = fMeasureText + this.blockGap;
                    }
                } else {
                    f2 = fMeasureText + this.blockGap + f2;
                    arrayList2.add(songBlock);
                }
            }
            if (!arrayList2.isEmpty()) {
                lines.add(new LyricLine(CollectionsKt.toList(arrayList2), f2 - this.blockGap));
            }
        }
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void initTexture() {
        super.initTexture();
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @Override
    public final void updateTime(long j) {
        // Truncated to int after scaling; time 1000 with offset 0 and speed 1.5 gives 1500.
        this.currentTime = Integer.valueOf((int) ((j + this.timeOffset) * this.speed));
    }
}
