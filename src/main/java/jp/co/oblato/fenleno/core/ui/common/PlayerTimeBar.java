/*
 * Draws a playback time bar as three stroked segments: played, buffered but unplayed, and
 * unplayed. A round thumb sits at the played end, and thin gaps can be cut at divider times. The
 * player pushes position, buffered position and duration through the TimeBar setters. Each change
 * goes through updateProgressBounds, which maps times to pixel ends inside barBounds (set in
 * onLayout) and invalidates so onDraw repaints. Touch drags, D-pad keys and accessibility scroll
 * actions drive startScrubbing, updateScrubPosition and stopScrubbing. Those methods keep
 * scrubPosition and the scrubbing flag and notify the OnScrubListeners. While scrubbing, the drawn
 * played end follows scrubPosition.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.OptIn;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TimeBar;


import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.shape.ShapeAppearanceModel;


import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import jp.co.oblato.fenleno.R;

/**
 * Media3 の TimeBar を実装した再生位置のバー（区切り線の表示に対応）
 */
@OptIn(markerClass = UnstableApi.class)
@StabilityInferred(parameters = 0)
public final class PlayerTimeBar extends View implements TimeBar {
    @Override
    public final void addListener(final TimeBar.OnScrubListener listener) {
        // The set ignores a listener that is already registered, and being copy-on-write it lets a
        // listener add or remove listeners while the notify loops iterate.
        scrubListeners.add(listener);
    }
    @Override
    public final void removeListener(final TimeBar.OnScrubListener listener) {
        scrubListeners.remove(listener);
    }
    @Override
    public void setKeyTimeIncrement(final long time) {
        // A zero or negative step is rejected with IllegalArgumentException; marking the count as
        // -1 leaves getPositionIncrement using this fixed time.
        Assertions.checkArgument(time > 0);
        keyCountIncrement = -1;
        keyTimeIncrement = time;
    }
    @Override
    public void setKeyCountIncrement(final int count) {
        Assertions.checkArgument(count > 0);
        // Clearing keyTimeIncrement switches to count mode: each step is duration / count, so
        // 60000 ms with 20 steps moves 3000 ms.
        keyCountIncrement = count;
        keyTimeIncrement = C.TIME_UNSET;
    }
    @Override
    public void setPosition(final long position) {
        // Unchanged values return early so repeated player updates cause no recomputation or
        // redraw.
        if (this.position == position) {
            return;
        }
        this.position = position;
        updateProgressBounds();
    }
    @Override
    public void setBufferedPosition(final long bufferedPosition) {
        if (this.bufferedPosition == bufferedPosition) {
            return;
        }
        this.bufferedPosition = bufferedPosition;
        updateProgressBounds();
    }
    @Override
    public void setDuration(final long duration) {
        if (this.duration == duration) {
            return;
        }
        this.duration = duration;
        // A scrub in progress is canceled once the duration becomes unknown, since scrubber pixels
        // can no longer map to a time.
        if (scrubbing && duration == C.TIME_UNSET) {
            stopScrubbing(/* canceled= */ true);
        }
        updateProgressBounds();
    }
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        if (scrubbing && !enabled) {
            stopScrubbing(/* canceled= */ true);
        }
    }
    @Override
    public long getPreferredUpdateDelay() {
        // Bar width in pixels over density gives dp, and the delay is the time one dp represents:
        // 120000 ms over a 300 dp bar gives 400 ms. Before layout (width 0), or with zero or
        // unknown duration, it returns Long.MAX_VALUE and asks for no periodic refresh.
        int timeBarWidthDp = (int) (barBounds.width() / density);
        return timeBarWidthDp == 0 || duration == 0 || duration == C.TIME_UNSET
                ? Long.MAX_VALUE
                : (duration / timeBarWidthDp);
    }
    public final java.util.Formatter formatter;
    public final StringBuilder formatBuilder;
    /**
     * Touch area: the width inside padding, viewHeight tall and vertically centered; set in
     * onLayout.
     */
    public final Rect seekBounds;
    /**
     * Track area, inset from seekBounds by thumbHalfWidth on each side so a thumb centered on
     * either end stays inside the touch area.
     */
    public final Rect barBounds;
    /**
     * Its right edge marks the buffered end computed in updateProgressBounds; its left edge is
     * reset to barBounds.left on each update.
     */
    public final Rect playedBounds;
    /**
     * Its right edge marks the played or scrubbed end where the thumb is centered;
     * getScrubberPosition reads its width as a fraction of the bar.
     */
    public final Rect scrubberBounds;
    public final Paint playedPaint;
    public final Paint bufferedPaint;
    public final Paint unplayedPaint;
    public final MaterialShapeDrawable thumb;
    public final int barHeight;
    public final int viewHeight;
    public final int thumbSize;
    public final int strokeWidth;
    /**
     * Negative, so it lies above the view's top: at density 2, -100 + 0.5 truncates to -99 px.
     * Dragging above it switches onTouchEvent to fine scrubbing.
     */
    public final int scrubYThreshold;
    public final void startScrubbing(long position) {
        // Position and flag are set before setPressed so the thumb's state refresh sees the scrub;
        // the parent is then told not to intercept so an ancestor cannot take over the drag.
        scrubPosition = position;
        scrubbing = true;
        setPressed(true);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        for (TimeBar.OnScrubListener listener : scrubListeners) {
            listener.onScrubStart(this, position);
        }
    }
    public final void stopScrubbing(boolean canceled) {
        // Drops a pending key timer so a scrub ended here is not stopped again later; listeners
        // receive scrubPosition, the last value reached.
        removeCallbacks(keyRepeatRunnable);
        scrubbing = false;
        setPressed(false);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
        for (TimeBar.OnScrubListener listener : scrubListeners) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
    }
    public final boolean scrubByOffset(long offset) {
        if (duration <= 0) {
            return false;
        }
        // Steps from scrubPosition during a scrub, otherwise from the player position, clamped to
        // [0, duration]: duration 10000, position 9500 and offset 3000 give 10000.
        long position = scrubbing ? scrubPosition : this.position;
        long updatedScrubPosition = Util.constrainValue(position + offset, 0, duration);
        // A step that lands where it started, such as another forward press at the end, returns
        // false so onKeyDown passes the key to super.
        if (updatedScrubPosition == position) {
            return false;
        }
        if (!scrubbing) {
            startScrubbing(/* position= */ updatedScrubPosition);
        } else {
            updateScrubPosition(/* position= */ updatedScrubPosition);
        }
        updateProgressBounds();
        return true;
    }
    private long getPositionIncrement() {
        // A fixed time wins when set; otherwise duration is split into keyCountIncrement steps,
        // and an unknown duration gives a step of 0.
        return keyTimeIncrement == C.TIME_UNSET
                ? (duration == C.TIME_UNSET ? 0 : (duration / keyCountIncrement)) : keyTimeIncrement;
    }
    public final CopyOnWriteArraySet<TimeBar.OnScrubListener> scrubListeners;
    public final Point touchPosition;
    public final float density;
    public final Runnable keyRepeatRunnable;
    public final int thumbHalfWidth;
    public long duration;
    public long position;
    public long bufferedPosition;
    /**
     * keyTimeIncrement is used whenever it is not TIME_UNSET; otherwise keyCountIncrement divides
     * the duration.
     */
    public long keyTimeIncrement;
    public int keyCountIncrement;
    public long scrubPosition;
    public boolean scrubbing;
    /**
     * Divider times in the same unit as duration; null or empty draws no gaps.
     */
    public List<Long> dividers;
    /**
     * Last x seen while dragging below scrubYThreshold; fine scrubbing above the threshold moves
     * relative to it.
     */
    public int lastScrubX;
    /**
     * Kept so system gesture exclusion is only set again when the view size changes.
     */
    public Rect gestureExclusionRect;
    /**
     * Creates a new time bar.
     *
     * @param context The context.
     * @param attrs   The attributes.
     */
    public PlayerTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint thumbPaint = new Paint();
        seekBounds = new Rect();
        barBounds = new Rect();
        playedBounds = new Rect();
        scrubberBounds = new Rect();
        playedPaint = new Paint();
        bufferedPaint = new Paint();
        unplayedPaint = new Paint();
        thumb = new MaterialShapeDrawable();
        // Commits a key-driven scrub; onKeyDown posts it 1 s after each successful step.
        keyRepeatRunnable = () -> stopScrubbing(false);
        scrubListeners = new CopyOnWriteArraySet<>();
        touchPosition = new Point();

        // Initialize the paints.
        thumbPaint.setAntiAlias(true);
        density = context.getResources().getDisplayMetrics().density;
        scrubYThreshold = (int) (-50 * density + 0.5f);
        // Adding 0.5 before the int cast rounds positive sizes: at density 3, barHeight is 6,
        // viewHeight 78 and thumbSize 48.
        barHeight = (int) (2 * density + 0.5f);
        viewHeight = (int) (26 * density + 0.5f);
        thumbSize = (int) (16 * density + 0.5f);
        // 線の太さ = barHeight と同じにする
        strokeWidth = barHeight;

        int color = ContextCompat.getColor(getContext(), R.color.red_56);
        thumbPaint.setColor(color);
        playedPaint.setColor(color);
        playedPaint.setStyle(Paint.Style.STROKE);
        // Round caps extend a line half a stroke past its end points, which is why onDraw pulls
        // line ends in by paddingWidth.
        playedPaint.setStrokeCap(Paint.Cap.ROUND);
        playedPaint.setStrokeWidth(strokeWidth);

        bufferedPaint.setColor(Color.WHITE);
        bufferedPaint.setStyle(Paint.Style.STROKE);
        bufferedPaint.setStrokeCap(Paint.Cap.ROUND);
        bufferedPaint.setStrokeWidth(strokeWidth);

        // Alpha 160 of 255 makes the unplayed track translucent white.
        unplayedPaint.setColor(Color.argb(160, 255, 255, 255));
        unplayedPaint.setStyle(Paint.Style.STROKE);
        unplayedPaint.setStrokeCap(Paint.Cap.ROUND);
        unplayedPaint.setStrokeWidth(strokeWidth);


        thumb.initializeElevationOverlay(getContext());
        // The fill is a color state list, so the thumb color follows the view's drawable state,
        // such as pressed while scrubbing.
        thumb.setFillColor(AppCompatResources.getColorStateList(getContext(), R.color.thumb));
        // 四隅すべてに同じ角の形を設定し、角丸の半径をつまみの半分にする
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, (float) thumbSize / 2);
        thumb.setShapeAppearanceModel(shapeBuilder.build());
        // Initial bounds only; onDraw repositions the thumb on every frame.
        thumb.setBounds(0, 0, thumbSize, thumbSize);
        thumb.setElevation(density);


        formatBuilder = new StringBuilder();
        formatter = new java.util.Formatter(formatBuilder, Locale.getDefault());
        // Rounds up for odd sizes: 48 gives 24, 49 gives 25.
        thumbHalfWidth = (thumbSize + 1) / 2;
        // With duration unknown, touch and key scrubbing stay inactive and only the unplayed track
        // is drawn; keys default to 20 steps.
        duration = C.TIME_UNSET;
        keyTimeIncrement = C.TIME_UNSET;
        keyCountIncrement = 20;

        // Accessibility setup.
        setFocusable(true);
        // Only the default AUTO is raised to YES, so an explicit setting from the layout is kept.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    // 広告グループは描画しないので表示の更新のみ
    @Override
    public final void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {
        updateProgressBounds();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Syncs the thumb with the view state, such as pressed from startScrubbing, and redraws
        // only when the thumb reports a change.
        if (thumb.isStateful() && thumb.setState(getDrawableState())) {
            invalidate();
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        thumb.jumpToCurrentState();
    }

    public final void updateScrubPosition(long position) {
        // Listeners get onScrubMove only when the scrubbed time actually changes.
        if (scrubPosition == position) {
            return;
        }
        scrubPosition = position;
        for (TimeBar.OnScrubListener listener : scrubListeners) {
            listener.onScrubMove(this, position);
        }
    }

    public final void updateProgressBounds() {
        playedBounds.set(barBounds);
        scrubberBounds.set(barBounds);

        // While scrubbing, the played end follows scrubPosition, so the bar shows the seek target.
        long position = scrubbing ? scrubPosition : this.position;

        if (duration > 0) {
            // Long arithmetic avoids int overflow, and Math.min keeps ends inside the bar. With
            // bar left 24, width 1000 and duration 200000, buffered 100000 puts playedBounds.right
            // at 524. Position 50000 puts scrubberBounds.right at 274.
            int bufferedEndX = (int) (((long) barBounds.width() * bufferedPosition) / duration);
            playedBounds.right = Math.min(barBounds.left + bufferedEndX, barBounds.right);
            int scrubberEndX = (int) (((long) barBounds.width() * position) / duration);
            scrubberBounds.right = Math.min(barBounds.left + scrubberEndX, barBounds.right);
        } else {
            // Without a positive duration, both segments collapse to zero width at the bar's left.
            int endX = barBounds.left;
            playedBounds.right = endX;
            scrubberBounds.right = endX;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Draw time bar background and played/buffered positions.
        float centerY = barBounds.centerY();

        // Pulls each end in by the cap radius so round caps end at segment boundaries instead of
        // overlapping the neighbour.
        final float paddingWidth = strokeWidth / 2f; // 少し内側に入れるための値

        // Zero or unknown duration draws only the full unplayed track and no thumb.
        if (duration <= 0) {
            canvas.drawLine(
                    /* startX = */ (barBounds.left + paddingWidth),
                    /* startY = */ centerY,
                    /* stopX = */ (barBounds.right - paddingWidth),
                    /* stopY = */ centerY,
                    unplayedPaint
            );
        } else {
            // restore undoes the divider clipping before the thumb is drawn, so gaps cut the lines
            // but not the thumb.
            canvas.save();

            // Read once so the check and the loops use the same list.
            List<Long> dividers = this.dividers;

            if (dividers != null && !dividers.isEmpty()) {
                // clipOutRect exists from API 26; older versions clip with a difference region.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    for (Long time : dividers) {
                        final float thickness = strokeWidth;
                        // Each divider is a gap one stroke wide, centered on its time, clamped
                        // inside the bar, cut through the full view height. With width 1000, time
                        // 30000, duration 120000 and stroke 6, 250 - 3 gives 247, so the gap spans
                        // bar left + 247 to + 253.
                        float x = (barBounds.width() * time / duration) - (thickness / 2);
                        final float left = barBounds.left + Math.max(0, Math.min(x, barBounds.width() - thickness));
                        final float right = left + thickness;
                        final int bottom = this.getHeight();
                        canvas.clipOutRect(left, 0, right, bottom);
                    }
                } else {
                    for (Long time : dividers) {
                        // clipRect には廃止された Region.Op を使う
                        final float thickness = strokeWidth;
                        float x = (barBounds.width() * time / duration) - (thickness / 2);
                        final float left = barBounds.left + Math.max(0, Math.min(x, barBounds.width() - thickness));
                        final float right = left + thickness;
                        canvas.clipRect(left, 0, right, this.getHeight(), Region.Op.DIFFERENCE);
                    }
                }
            }

            // 線の始点と終点になる X 座標を計算
            int startX = playedBounds.left;
            int endX = playedBounds.right;

            {
                // 未再生
                int canvasX = Math.max(Math.max(barBounds.left, endX), scrubberBounds.right);
                // Starts at the further right of the buffered and played ends; with ends 524 and
                // 274, it runs from 524 to the bar's right end.
                if (canvasX < barBounds.right) {
                    canvas.drawLine(
                            /* startX = */ (canvasX + paddingWidth),
                            /* startY = */ centerY,
                            /* stopX = */ (barBounds.right - paddingWidth),
                            /* stopY = */ centerY,
                            unplayedPaint
                    );
                }
            }

            {
                // バッファ済みかつ未再生
                int canvasX = Math.max(startX, scrubberBounds.right);
                // Drawn only when buffering is ahead of the played end, e.g. from 274 to 524.
                if (endX > canvasX) {
                    canvas.drawLine(
                            /* startX = */ (canvasX + paddingWidth),
                            /* startY = */ centerY,
                            /* stopX = */ (endX - paddingWidth),
                            /* stopY = */ centerY,
                            bufferedPaint
                    );
                }
            }

            {
                // 再生済み
                int canvasWidth = scrubberBounds.width();
                // Skipped at zero width, as at position 0, so no round-cap dot appears at the
                // start.
                if (canvasWidth > 0) {
                    canvas.drawLine(
                            /* startX = */ (scrubberBounds.left + paddingWidth),
                            /* startY = */ centerY,
                            /* stopX = */ (scrubberBounds.right - paddingWidth),
                            /* stopY = */ centerY,
                            playedPaint
                    );
                }
            }

            canvas.restore();
        }
        if (duration > 0) {
            // Centers the thumb on the played end, kept between the bar's left and right ends.
            int thumbX = Util.constrainValue(scrubberBounds.right, scrubberBounds.left, barBounds.right);
            int thumbY = scrubberBounds.centerY();
            // Integer half size, so an odd thumbSize draws a thumb one pixel smaller.
            int thumbOffset = thumbSize / 2;
            thumb.setBounds(
                    thumbX - thumbOffset,
                    thumbY - thumbOffset,
                    thumbX + thumbOffset,
                    thumbY + thumbOffset);
            thumb.draw(canvas);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Losing focus during a key scrub commits it rather than canceling.
        if (scrubbing && !gainFocus) {
            stopScrubbing(/* canceled= */ false);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SELECTED) {
            // Selection events carry the formatted position for announcement; reporting SeekBar as
            // the class lets accessibility services treat the view as one.
            event.getText().add(getProgressText());
        }
        event.setClassName("android.widget.SeekBar");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName("android.widget.SeekBar");

        // Scroll actions are offered only with a positive duration, matching
        // performAccessibilityAction.
        if (duration <= 0) {
            return;
        }

        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (isEnabled()) {
            // Each successful step restarts the 1 s timer, so repeated presses extend one scrub. A
            // step that cannot move, or any other key, falls through to super, so focus can move
            // on.
            long positionIncrement = getPositionIncrement();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (scrubByOffset(-positionIncrement)) {
                        removeCallbacks(keyRepeatRunnable);
                        postDelayed(keyRepeatRunnable, 1000L);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (scrubByOffset(positionIncrement)) {
                        removeCallbacks(keyRepeatRunnable);
                        postDelayed(keyRepeatRunnable, 1000L);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Enter or center commits a key scrub at once; without a scrub the key goes to
                    // super.
                    if (scrubbing) {
                        stopScrubbing(/* canceled= */ false);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean performAccessibilityAction(final int action, final Bundle args) {
        if (super.performAccessibilityAction(action, args)) {
            return true;
        }

        if (duration <= 0) {
            return false;
        }

        long positionIncrement = getPositionIncrement();

        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                // Each action is a complete scrub, started by scrubByOffset and committed at once.
                // The selection event is sent and true returned even when the step could not move.
                if (scrubByOffset(-positionIncrement)) {
                    stopScrubbing(/* canceled= */ false);
                }
                break;
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                if (scrubByOffset(positionIncrement)) {
                    stopScrubbing(/* canceled= */ false);
                }
                break;
            default:
                return false;
        }

        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        return true;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // With width 1080, height 78, no padding, thumbHalfWidth 24 and barHeight 6, seekBounds is
        // 0..1080 by 0..78. barBounds is 24..1056 by 36..42.
        int barY = (height - barHeight) / 2;
        int seekBarY = (height - viewHeight) / 2;

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();

        seekBounds.set(
                paddingLeft,
                seekBarY,
                width - paddingRight,
                seekBarY + viewHeight);
        barBounds.set(
                seekBounds.left + thumbHalfWidth,
                barY,
                seekBounds.right - thumbHalfWidth,
                barY + barHeight);
        // From API 29 the whole view is excluded from system edge gestures, so a drag near a
        // screen edge stays with the bar.
        if (Util.SDK_INT >= 29) {
            // Limit gesture exclusion to the timebar area.
            if (gestureExclusionRect == null
                    || gestureExclusionRect.width() != width
                    || gestureExclusionRect.height() != height) {
                gestureExclusionRect = new Rect(0, 0, width, height);
                ArrayList<Rect> exclusionRects = new ArrayList<>(1);
                exclusionRects.add(gestureExclusionRect);
                setSystemGestureExclusionRects(exclusionRects);
            }
        }
        // Bar geometry changed, so pixel ends are recomputed from the stored times.
        updateProgressBounds();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height;
        // Width takes the spec size in every mode; height is the exact size, viewHeight capped by
        // an AT_MOST limit, or viewHeight.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(viewHeight, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = viewHeight;
                break;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        if (thumb.isStateful() && thumb.setState(getDrawableState())) {
            invalidate();
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        // Drawable layout direction needs API 23; it returns whether the thumb must be redrawn.
        if (Util.SDK_INT >= 23) {
            boolean needsInvalidate = thumb.setLayoutDirection(layoutDirection);
            if (needsInvalidate) {
                invalidate();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Disabled, or without a positive duration, the view claims no touch.
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        touchPosition.set((int) event.getX(), (int) event.getY());
        int x = touchPosition.x;
        int y = touchPosition.y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down inside seekBounds jumps the thumb to the touch x, clamped to the bar, and
                // starts scrubbing there; outside, the gesture is not claimed.
                if (seekBounds.contains(
                        (int) event.getX(),
                        (int) event.getY())) {
                    scrubberBounds.right = Util.constrainValue((int) event.getX(), barBounds.left, barBounds.right);
                    startScrubbing(getScrubberPosition());
                    updateProgressBounds();
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    // Above the threshold, movement is scaled to a third relative to lastScrubX:
                    // 400 and x 700 give 500. lastScrubX is not updated here, so the anchor holds.
                    if (y < scrubYThreshold) {
                        // The user has moved onto or above the scrubbing threshold. Constrain the
                        // scrub location.
                        int relativeScrubX = (int) ((x - lastScrubX) / 3f + lastScrubX);
                        scrubberBounds.right = Util.constrainValue(relativeScrubX, barBounds.left, barBounds.right);
                    } else {
                        // The user is interacting with the scrubber and has not moved above the
                        // scrubbing threshold. The scrubber should be moved to x.
                        lastScrubX = x;
                        scrubberBounds.right = Util.constrainValue(x, barBounds.left, barBounds.right);
                    }
                    // The pixel end is converted back to a time, and updateProgressBounds then
                    // redraws from that time.
                    updateScrubPosition(getScrubberPosition());
                    updateProgressBounds();
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    // Up commits the scrub; cancel reports it as canceled.
                    stopScrubbing(/* canceled= */ event.getAction() == MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private long getScrubberPosition() {
        // scrubberBounds starts at barBounds.left, so 250 of 1000 px with duration 120000 gives
        // 30000. It returns 0 before layout or with unknown duration.
        return barBounds.width() > 0 && duration != C.TIME_UNSET
                ? (long) scrubberBounds.width() * duration / barBounds.width()
                : 0;
    }

    private String getProgressText() {
        // Reuses the shared builder and formatter instead of creating one per announcement.
        return Util.getStringForTime(formatBuilder, formatter, position);
    }

    public final void setDividers(List<Long> timesMs) {
        // Holds the given list, then recomputes and invalidates so the gaps are drawn.
        this.dividers = timesMs;
        updateProgressBounds();
    }
}
