package jp.co.oblato.fenleno.jalvevel.edit.rangeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import movie.ui.ErrorHandler;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;

import app.state.EditGroupUiState;

import app.video.VideoFrameLoader;

import app.coroutine.CoroutineLauncher;

/**
 * Draws the loaded frames side by side from x 0, each frameWidth apart.
 */
public final class VideoFramesView extends View {

  /**
   * A list to hold the loaded video frames
   */
  public final java.util.ArrayList frames = new ArrayList<>();

  /**
   * The width of each frame
   */
  public int frameWidth = 0;

  /**
   * The URL of the video to load frames from
   */
  public java.lang.String url;

  /**
   * The current job for loading frames
   */
  public Job loadJob;

  public VideoFramesView(android.content.Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Every call starts a new load, even when the value is unchanged.
   */
  public final void setUrl(java.lang.String value) {
    this.url = value;
    loadFrames();
  }

  public final java.lang.String getUrl() {
    return url;
  }

  /**
   * Reloads the frames when the view width changes.
   */
  @java.lang.Override()
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Height-only changes keep the current frames.
    if (w != oldw) {
      loadFrames();
    }
  }

  /**
   * Loads the frames from the video URL.
   */
  public final void loadFrames() {
    String currentUrl = url;
    // Returning here leaves any earlier load job running.
    if (currentUrl == null) {
      return;
    }
    Job job = loadJob;
    // Only the newest job should fill frames, so the previous one is cancelled first.
    if (job != null) {
      job.cancel(null);
    }
    loadJob = CoroutineLauncher.launch(CoroutineLauncher.scope(EditGroupUiState.dispatcher), new ErrorHandler(3), null,
        new VideoFrameLoader(currentUrl, this, null), 2);
  }

  @java.lang.Override()
  public final void onDraw(android.graphics.Canvas canvas) {
    super.onDraw(canvas);
    Iterator iterator = frames.iterator();
    float left = 0.0F;
    while (iterator.hasNext()) {
      Bitmap bitmap = (Bitmap) iterator.next();
      // A null entry still advances x, leaving a gap of one frameWidth.
      if (bitmap != null) {
        canvas.drawBitmap(bitmap, left, 0.0F, null);
      }
      left += (float) frameWidth;
    }
  }
}
