/*
 * Touch listener that reports every MotionEvent as handled, so the view it is attached to never
 * runs its own onTouchEvent.
 */
package app.lyrics;

import android.view.MotionEvent;
import android.view.View;

import jp.co.oblato.fenleno.lyrics.LyricsContainerView;

public final class ConsumeTouchListener implements View.OnTouchListener {
    // Always consumes the touch.
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int progress = LyricsContainerView.DEFAULT_PROGRESS;
        return true;
    }
}
