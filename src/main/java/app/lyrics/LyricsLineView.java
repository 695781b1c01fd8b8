/*
 * Draws one lyric block as a single line of characters, painted first in pre colors and then,
 * clipped to a revealed width that grows with playback time, in post colors. bindBlock sets the
 * style, block and timing events. onMeasure builds per-character font-size units and pixel widths.
 * updateReveal converts a playback time to a pixel width through xForCharIndex, and onDraw
 * animates the clip edge toward that width. Sing mode uses larger regular text drawn at the bottom
 * with ruby above it. The other mode uses bold, vertically centered text with a shadow. A measure
 * pass must run before drawing or reveal updates, since both read the width lists it builds.
 */
package app.lyrics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.DialogDefaults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AndroidExtensionsKt;

import app.coroutine.CoroutineLauncher;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.SongBlock;
import jp.co.oblato.fenleno.data.entity.response.SongBlockInfo;
import jp.co.oblato.fenleno.data.entity.response.SongCharacter;
import jp.co.oblato.fenleno.data.entity.response.SongEvent;
import jp.co.oblato.fenleno.data.entity.response.SongRuby;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class LyricsLineView extends View implements LyricsLine {
    /**
     * Pixel gap added after every character, and four of them make the base width, both set in
     * setSingMode.
     */
    public int letterSpacing;
    public SongBlock lyricsBlock;
    public boolean outlineEnabled;
    /**
     * Supplies the Paint used for ruby text through getRubyTextPaint.
     */
    public final Lazy rubyPaintLazy;
    public boolean singMode;
    public int totalWidth;
    public float textSize;
    public final float outlineWidth;
    /**
     * Zero means no reveal animation is running; otherwise the wall-clock time the current 200 ms
     * animation began.
     */
    public long revealStartTime;
    /**
     * Target clip width in pixels for the post-color layer; revealStartWidth is where the current
     * animation started from.
     */
    public int revealedWidth;
    public int revealStartWidth;
    /**
     * Per-character font size units from the block, built in onMeasure and used by xForCharIndex
     * to map event positions.
     */
    public ArrayList fontWidthList;
    /**
     * Per-character pixel advance (measured text width plus letterSpacing), parallel to
     * fontWidthList and used for drawing and mapping.
     */
    public ArrayList displayFontWidthList;
    /**
     * Timed SongEvent list for this block, ordered by msec as updateReveal assumes; empty means
     * nothing is ever revealed.
     */
    public List events = EmptyList.INSTANCE;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LyricsLineView(Context context) {
        super(context, null, 0);
        this.outlineEnabled = true;
        this.rubyPaintLazy = CoroutineLauncher.lazy(new DialogDefaults(context, 2));
        this.outlineWidth = AndroidExtensionsKt.dpToPxFloat(2, context);
    }

    /**
     * Changing to 0 jumps straight back with no animation; any other change starts a 200 ms
     * animation from the current width. Repeating the same width is ignored, so an animation in
     * progress is not restarted.
     */
    private final void setRevealedWidth(int width) {
        if (this.revealedWidth == width) {
            return;
        }
        if (width == 0) {
            this.revealStartWidth = 0;
            this.revealStartTime = 0L;
        } else {
            this.revealStartWidth = this.revealedWidth;
            this.revealStartTime = System.currentTimeMillis();
        }
        invalidate();
        this.revealedWidth = width;
    }

    /**
     * Sing mode uses 20 dp regular text and the other mode uses 15 dp bold. At a density of 2,
     * sing mode gives 40 px text, a 4 px letter spacing and a 16 px base width.
     */
    private final void setSingMode(boolean singMode) {
        this.singMode = singMode;
        Integer sizeDp = singMode ? 20 : 15;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        float pxFloat = AndroidExtensionsKt.dpToPxFloat(sizeDp, context);
        this.textSize = pxFloat;
        this.textPaint.setTypeface(singMode ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        this.textPaint.setTextSize(pxFloat);
        int spacing = (int) (pxFloat / 10);
        this.letterSpacing = spacing;
        this.totalWidth = spacing * 4;
    }

    /**
     * Text is centered vertically: ascent is negative, so (height - descent - ascent) / 2 puts the
     * glyph box in the middle. Color -1 (opaque white) replaces the block color when
     * outlineEnabled is false.
     */
    public final void drawCharacters(Canvas canvas, int color) {
        float baseline = (getHeight() - this.textPaint.descent() - this.textPaint.ascent()) / 2.0f;
        this.textPaint.setColor(this.outlineEnabled ? color : -1);
        SongBlock songBlock = this.lyricsBlock;
        if (songBlock != null) {
            float x = 0.0f;
            Iterable characters = songBlock.getCharacters();
            if (characters != null) {
                int index = 0;
                for (Object obj : characters) {
                    int next = index + 1;
                    if (index < 0) {
                        CoroutineLauncher.throwIndexOverflow();
                        throw null;
                    }
                    SongCharacter songCharacter = (SongCharacter) obj;
                    // Characters are advanced by displayFontWidthList, so a measure pass must have
                    // run or the lookup below throws.
                    canvas.drawText(songCharacter.getValue(), x, baseline, this.textPaint);
                    ArrayList arrayList = this.displayFontWidthList;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayFontWidthList");
                        throw null;
                    }
                    x += ((Number) arrayList.get(index)).floatValue();
                    index = next;
                }
            }
        }
    }

    /**
     * Each character is drawn twice at the bottom baseline, first as a stroke of outlineWidth in
     * outlineColor when outlining is on, then as a fill in the main color. This leaves the text
     * paint in FILL style with zero stroke width for later draws.
     */
    public final void drawCharactersAndRuby(Canvas canvas, int color, int outlineColor) {
        float baseline = getHeight() - this.textPaint.descent();
        SongBlock songBlock = this.lyricsBlock;
        if (songBlock != null) {
            Iterable characters = songBlock.getCharacters();
            float strokeWidth = this.outlineWidth;
            if (characters != null) {
                int index = 0;
                float x = 0.0f;
                for (Object character : characters) {
                    int next = index + 1;
                    if (index < 0) {
                        CoroutineLauncher.throwIndexOverflow();
                        throw null;
                    }
                    SongCharacter songCharacter = (SongCharacter) character;
                    if (this.outlineEnabled) {
                        this.textPaint.setColor(outlineColor);
                        this.textPaint.setStrokeWidth(strokeWidth);
                        this.textPaint.setStyle(Paint.Style.STROKE);
                    }
                    canvas.drawText(songCharacter.getValue(), x, baseline, this.textPaint);
                    Paint fillPaint = this.textPaint;
                    fillPaint.setColor(this.outlineEnabled ? color : -1);
                    fillPaint.setStrokeWidth(0.0f);
                    fillPaint.setStyle(Paint.Style.FILL);
                    canvas.drawText(songCharacter.getValue(), x, baseline, this.textPaint);
                    ArrayList arrayList = this.displayFontWidthList;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayFontWidthList");
                        throw null;
                    }
                    x += ((Number) arrayList.get(index)).floatValue();
                    index = next;
                }
            }
        }
        // Ruby text sits one line height (plus a small gap) above the bottom.
        float rubyBaseline = getHeight() - ((this.textPaint.descent() - this.textPaint.ascent()) * 1.05f);
        SongBlock songBlock2 = this.lyricsBlock;
        if (songBlock2 != null) {
            Iterable rubies = songBlock2.getRubies();
            if (rubies != null) {
                Iterator it = rubies.iterator();
                while (it.hasNext()) {
                    SongRuby songRuby = (SongRuby) it.next();
                    // Ruby x comes from the ruby's position in font-size units mapped through
                    // xForCharIndex, so it lines up with the same character spans as the base
                    // text.
                    int rubyX = xForCharIndex(songRuby.getX());
                    if (this.outlineEnabled) {
                        getRubyTextPaint().setColor(outlineColor);
                        getRubyTextPaint().setStrokeWidth(this.outlineWidth);
                        getRubyTextPaint().setStyle(Paint.Style.STROKE);
                    }
                    canvas.drawText(songRuby.getValue(), rubyX, rubyBaseline, getRubyTextPaint());
                    getRubyTextPaint().setColor(this.outlineEnabled ? color : -1);
                    getRubyTextPaint().setStrokeWidth(0.0f);
                    getRubyTextPaint().setStyle(Paint.Style.FILL);
                    canvas.drawText(songRuby.getValue(), rubyX, rubyBaseline, getRubyTextPaint());
                }
            }
        }
    }

    /**
     * Sets the style first so textPaint and letterSpacing are ready before the next measure. The
     * reveal is cleared and a new layout is requested so onMeasure rebuilds the width lists for
     * the new block.
     */
    public final void bindBlock(boolean singMode, SongBlock lyricsBlock, List events, boolean outlineEnabled) {
        Intrinsics.checkNotNullParameter(lyricsBlock, "lyricsBlock");
        setSingMode(singMode);
        this.lyricsBlock = lyricsBlock;
        this.events = events;
        this.outlineEnabled = outlineEnabled;
        setRevealedWidth(0);
        invalidate();
        requestLayout();
    }

    // Maps a position in font-size units to a pixel offset within the measured characters.
    public final int xForCharIndex(int position) {
        // Walks the characters keeping running totals in font units and in pixels, then scales
        // linearly inside the character whose span holds the position. With font widths [10, 10]
        // and pixel widths [30, 36], position 15 passes the first span (offset 30 px) and gives 5
        // * 36 / 10 + 30 = 48. A position past the last span returns the full pixel width.
        ArrayList fontWidths = this.fontWidthList;
        if (fontWidths == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontWidthList");
            throw null;
        }
        int fontOffset = 0;
        int displayOffset = 0;
        int index = 0;
        for (Number number : (ArrayList<Number>) fontWidths) {
            int intValue = number.intValue();
            int fontEnd = intValue + fontOffset;
            if (position <= fontEnd) {
                int within = position - fontOffset;
                ArrayList arrayList = this.displayFontWidthList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("displayFontWidthList");
                    throw null;
                }
                return (within * ((Number) arrayList.get(index)).intValue()) / intValue + displayOffset;
            }
            ArrayList arrayList = this.displayFontWidthList;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("displayFontWidthList");
                throw null;
            }
            displayOffset += ((Number) arrayList.get(index)).intValue();
            index++;
            fontOffset = fontEnd;
        }
        return displayOffset;
    }

    /**
     * Before the first event, or with no events, the line is fully unrevealed. With events (0 ms,
     * data 50), (1000 ms, data 30), (2000 ms, ...) and msec 1500, the first span adds 1000 * 50 =
     * 50000, then the partial span gives (30 * 500 + 50000) / 100 = 650 font units, mapped by
     * xForCharIndex.
     */
    public final void updateReveal(int msec) {
        if (this.events.isEmpty() || msec < ((SongEvent) CollectionsKt.first(this.events)).getMsec()) {
            setRevealedWidth(0);
            return;
        }
        // Accumulates each event's data weighted by its elapsed time; divided by 100 for the position.
        int progress = 0;
        SongEvent previous = null;
        for (SongEvent event : (List<SongEvent>) this.events) {
            if (previous != null) {
                if (event.getMsec() >= msec) {
                    setRevealedWidth(xForCharIndex(((previous.getData() * (msec - previous.getMsec())) + progress) / 100));
                    return;
                }
                progress = (event.getMsec() - previous.getMsec()) * previous.getData() + progress;
            }
            previous = event;
        }
        // After the last event the whole width is shown, and clearing revealStartTime makes it
        // appear at once instead of animating.
        if (((SongEvent) CollectionsKt.last(this.events)).getMsec() < msec) {
            setRevealedWidth(getWidth());
            this.revealStartTime = 0L;
            invalidate();
        } else {
            setRevealedWidth(xForCharIndex(progress / 100));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view restarts fully unrevealed with no animation pending.
        setRevealedWidth(0);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The revealed edge moves from the previous width to the new one over 200 ms.
        float progress = this.revealStartTime == 0 ? 1.0f : (System.currentTimeMillis() - this.revealStartTime) / 200.0f;
        int clipWidth = (int) ((this.revealedWidth - this.revealStartWidth) * Math.min(progress, 1.0f) + this.revealStartWidth);
        SongBlock songBlock = this.lyricsBlock;
        if (songBlock != null) {
            SongBlockInfo info = songBlock.getInfo();
            if (info != null) {
                // The full line is drawn in pre colors first. The canvas is then clipped to the
                // animated width and the line is drawn again in post colors, so only the revealed
                // part shows the post color.
                if (this.singMode) {
                    drawCharactersAndRuby(canvas,
                            info.getColor(info.getPreColor()),
                            info.getColor(info.getPreShapeColor()));
                } else {
                    // The shadow applies only to the pre-color layer; it is cleared before the
                    // post-color pass so the revealed text is drawn over it without a second
                    // shadow.
                    this.textPaint.setShadowLayer(2.0f, 0.0f, 1.0f,
                            ContextCompat.getColor(getContext(), R.color.black_transparent_b3));
                    drawCharacters(canvas, info.getColor(info.getPreColor()));
                }
                canvas.clipRect(0, 0, clipWidth, getHeight());
                if (this.singMode) {
                    drawCharactersAndRuby(canvas, info.getColor(info.getPostColor()),
                            info.getColor(info.getPostShapeColor()));
                } else {
                    this.textPaint.clearShadowLayer();
                    drawCharacters(canvas, info.getColor(info.getPostColor()));
                }
            }
        }
        // Keeps requesting frames until the 200 ms animation has run its course.
        if (this.revealStartTime != 0 && progress <= 1.0f) {
            invalidate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is left to the superclass; only the width is computed here, along with both
        // per-character lists.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ArrayList fontSizes;
        ArrayList displayWidths;
        int width = this.totalWidth;
        SongBlock songBlock = this.lyricsBlock;
        if (songBlock != null) {
            List<SongCharacter> characters = songBlock.getCharacters();
            if (characters != null) {
                int size = characters.size();
                fontSizes = new ArrayList(size);
                int charIndex = 0;
                for (int index = 0; index < size; index++) {
                    fontSizes.add(Integer.valueOf(characters.get(index).getFontSize()));
                }
                this.fontWidthList = fontSizes;
                int size2 = characters.size();
                displayWidths = new ArrayList(size2);
                while (charIndex < size2) {
                    String value = characters.get(charIndex).getValue();
                    int measureText = (int) this.textPaint.measureText(value);
                    int spacing = this.letterSpacing;

                    // Measured widths are truncated to int before the spacing is added. With
                    // spacing 4, characters measuring 30.7 and 28.2 px give advances 34 and 32,
                    // and a total width of 16 + 34 + 32 = 82.
                    int charWidth = measureText + spacing;

                    width = width + charWidth;
                    displayWidths.add(Integer.valueOf(charWidth));
                    charIndex++;
                }
                this.displayFontWidthList = displayWidths;
            }
        }
        setMeasuredDimension(width, getMeasuredHeight());
    }

    /**
     * Returns the Paint held by rubyPaintLazy, which is first requested when ruby is drawn.
     */
    private final Paint getRubyTextPaint() {
        return (Paint) this.rubyPaintLazy.getValue();
    }
}
