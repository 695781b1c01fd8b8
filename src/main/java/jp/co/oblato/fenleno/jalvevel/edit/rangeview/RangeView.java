/*
 * Draws a trim bar with two draggable thumbs over a track inset by horizontalPadding on each side.
 * Thumb pixel positions are converted to millisecond values against maxValue. updateSelection is
 * the single place where positions, values, the player and the view model's trim settings change.
 * It is called from onTouchEvent while a thumb is dragged, from setMaxValue, and from onDraw on
 * the first draw. onDraw turns leftValue and rightValue into positions only while rightPosition is
 * still 0, so values set before that first draw decide the initial thumbs.
 */
package jp.co.oblato.fenleno.jalvevel.edit.rangeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.ui.AndroidExtensionsKt;

import app.movie.edit.EditMovieCallbacks;

import app.video.VideoPlaybackListener;
import app.video.DragState;

import java.util.Objects;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment;

import kotlin.math.MathKt;

public final class RangeView extends View {
  public final float strokeWidth;

  /**
   * Extra reach in pixels (4dp) around each thumb that still counts as grabbing it.
   */
  public final float touchSlop;

  /**
   * 16dp, used both as the track inset on each side and as the width of each thumb drawable.
   */
  public final float horizontalPadding;

  /**
   * The maximum value of the range
   */
  public long maxValue = 0L;

  /**
   * The left thumb
   */
  public final android.graphics.drawable.Drawable leftThumb;

  /**
   * The left position of the left thumb
   */
  public float leftPosition = 0.0F;

  /**
   * The right thumb
   */
  public final android.graphics.drawable.Drawable rightThumb;

  /**
   * The left position of the right thumb
   */
  public float rightPosition = 0.0F;

  /**
   * Listener for selection changes
   */
  public VideoPlaybackListener listener;

  /**
   * The current dragging state of the thumbs
   */
  public DragState dragState;

  /**
   * Left trim value
   */
  public long leftValue = 0;

  /**
   * Right trim value
   */
  public long rightValue = 0;

  /**
   * Paint object for drawing the dim areas
   */
  public final android.graphics.Paint dimPaint;

  /**
   * Paint object for drawing the borders
   */
  public final android.graphics.Paint linePaint;

  public RangeView(android.content.Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
    horizontalPadding = AndroidExtensionsKt.dpToPx(16, getContext());
    strokeWidth = AndroidExtensionsKt.dpToPx(2, getContext());
    touchSlop = AndroidExtensionsKt.dpToPx(4, getContext());
    leftThumb = Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.range_thumb_left));
    rightThumb = Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.range_thumb_right));
    dragState = DragState.NOT_DRAGGING;
    Paint paint = new Paint();
    paint.setColor(ContextCompat.getColor(getContext(), R.color.black_transparent_90));
    dimPaint = paint;
    Paint borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    borderPaint.setStrokeWidth(strokeWidth);
    TypedValue value = new TypedValue();
    getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
    borderPaint.setColor(value.data);
    linePaint = borderPaint;
  }

  public final long getMaxValue() {
    return maxValue;
  }

  /**
   * Re-derives leftValue and rightValue from the current thumb positions against the new maximum.
   */
  public final void setMaxValue(long p0) {
    this.maxValue = p0;
    updateSelection(leftPosition, rightPosition);
  }

  /**
   * Update current selection
   */
  public final void updateSelection(float left, float right) {
    // Before layout the width is 0, so the track is negative and nothing changes. Example with
    // width 332 and padding 16: the track is 300. With maxValue 60000, left 30 gives 6000 ms, and
    // right 166 gives (166 - 16) * 60000 / 300 = 30000 ms.
    float trackWidth = getWidth() - 2 * horizontalPadding;
    if (trackWidth < 0.0F) {
      return;
    }
    long max = maxValue;
    long leftMs = (long) (max * left / trackWidth);
    // The right thumb position includes the left inset, so the inset is subtracted before scaling;
    // the left position is used as is.
    long rightMs = (long) ((right - horizontalPadding) * max / trackWidth);
    // The selection must span at least one second
    if (rightMs - leftMs >= 1000L) {
      VideoPlaybackListener currentListener = listener;
      if (currentListener != null) {
        // The listener must be an EditMovieCallbacks, otherwise this cast throws.
        EditMovieFragment fragment = ((EditMovieCallbacks) currentListener).fragment;
        Player player = (ExoPlayer) fragment.getViewModel().exportedFile.getValue();
        if (player != null) {
          long currentPosition = player.getCurrentPosition();
          // Keeps the playback position inside the new range by seeking to whichever edge it has
          // crossed.
          if (currentPosition < leftMs) {
            player.seekTo(leftMs);
          } else if (currentPosition > rightMs) {
            player.seekTo(rightMs);
          }
          // The trim settings are written only when a player is present, while the view's own
          // positions and values below are updated either way.
          fragment.getViewModel().filterState.trimStartMillis = leftMs;
          fragment.getViewModel().filterState.trimEndMillis = rightMs;
        }
      }
      leftPosition = left;
      rightPosition = right;
      leftValue = leftMs;
      rightValue = rightMs;
      // postInvalidate requests the redraw from any thread.
      postInvalidate();
    }
  }

  @java.lang.Override()
  public final void onDraw(android.graphics.Canvas canvas) {
    super.onDraw(canvas);
    float padding = horizontalPadding;
    // Positions are derived from the values on the first draw
    if (rightPosition == 0.0F) {
      if (maxValue > 0L) {
        float trackWidth = getWidth() - 2 * padding;
        leftPosition = leftValue * trackWidth / maxValue;
        rightPosition = rightValue * trackWidth / maxValue + padding;
      } else {
        // Without a known duration, the right thumb starts at the far end of the track.
        rightPosition = getWidth() - padding;
      }
      updateSelection(leftPosition, rightPosition);
    }
    float left = leftPosition;
    if (left > padding) {
      // Dims the excluded start of the video between the left inset and the left thumb.
      canvas.drawRect(padding, strokeWidth, left, getHeight() - strokeWidth, dimPaint);
    }
    if (rightPosition < getWidth() - 2 * padding) {
      canvas.drawRect(rightPosition + padding, strokeWidth, getWidth() - padding, getHeight() - strokeWidth, dimPaint);
    }
    float lineStart = leftPosition + padding - 1;
    // The top and bottom borders reach 1px past each end, from just inside the left thumb to just
    // past the right thumb's edge.
    float lineEnd = 1 + rightPosition;
    // Lines are drawn half a stroke in from the edges so the full stroke width stays inside the
    // view.
    float halfStroke = strokeWidth / 2.0F;
    canvas.drawLine(lineStart, halfStroke, lineEnd, halfStroke, linePaint);
    float bottom = getHeight() - halfStroke;
    canvas.drawLine(lineStart, bottom, lineEnd, bottom, linePaint);
    // Each thumb is drawn at the origin and then moved by translate; save and restore keep one
    // thumb's offset from shifting the next drawing.
    leftThumb.setBounds(0, 0, MathKt.roundToInt(padding), getHeight());
    canvas.save();
    canvas.translate(leftPosition, 0.0F);
    leftThumb.draw(canvas);
    canvas.restore();
    rightThumb.setBounds(0, 0, MathKt.roundToInt(padding), getHeight());
    canvas.save();
    canvas.translate(rightPosition, 0.0F);
    rightThumb.draw(canvas);
    canvas.restore();
  }

  @java.lang.Override()
  public final boolean onTouchEvent(android.view.MotionEvent event) {
    // Touches are handled only once a duration is known and the view is clickable; otherwise the
    // default View handling applies.
    if (isClickable() && maxValue != 0L) {
      int action = event.getAction();
      float padding = horizontalPadding;
      if (action == MotionEvent.ACTION_DOWN) {
        float x = event.getX();
        DragState state;
        // The left thumb is tested first, so a touch reaching both thumbs drags the left one.
        if (x <= leftPosition + padding + touchSlop) {
          state = DragState.LEFT_DRAGGING;
        } else if (x >= rightPosition - touchSlop) {
          state = DragState.RIGHT_DRAGGING;
        } else {
          state = DragState.NOT_DRAGGING;
        }
        dragState = state;
        if (state != DragState.NOT_DRAGGING) {
          return true;
        }
        // Returning false for a touch away from both thumbs leaves the rest of that gesture to
        // other handlers.
        return false;
      }
      if (action == MotionEvent.ACTION_UP) {
        if (dragState != DragState.NOT_DRAGGING) {
          // On release the selection is applied once more from the final positions.
          updateSelection(leftPosition, rightPosition);
          dragState = DragState.NOT_DRAGGING;
        }
        return true;
      }
      if (action != MotionEvent.ACTION_MOVE) {
        return super.onTouchEvent(event);
      }
      float x = event.getX();
      switch (dragState) {
        case LEFT_DRAGGING:
          // Subtracting half a thumb width centres the thumb under the finger: with padding 16, x
          // = 100 puts the thumb at 92. The result is clamped between 0 and one thumb width left
          // of the right thumb.
          updateSelection(Math.min(Math.max(x - padding / 2.0F, 0.0F), rightPosition - padding), rightPosition);
          return true;
        case RIGHT_DRAGGING:
          // The right thumb is clamped between one thumb width right of the left thumb and the
          // last position where it still fits in the view.
          updateSelection(leftPosition, Math.min(Math.max(x - padding / 2.0F, leftPosition + padding), getWidth() - padding));
          return true;
        default:
          return false;
      }
    }
    return super.onTouchEvent(event);
  }

  public final long getLeftValue() {
    return leftValue;
  }

  public final long getRightValue() {
    return rightValue;
  }

  /**
   * Only stores the value; it moves the thumb only if the first draw has not happened yet.
   */
  public final void setLeftValue(long p0) {
    this.leftValue = p0;
  }

  public final void setRightValue(long p0) {
    this.rightValue = p0;
  }

  public final VideoPlaybackListener getListener() {
    return listener;
  }

  public final void setListener(VideoPlaybackListener p0) {
    this.listener = p0;
  }
}
