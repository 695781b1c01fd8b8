package com.dorratro.labcv.core.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the effects SDK helpers' gesture manager (the SDK is not served): it hands each
 * touch to the listener with its position as a fraction of the view; no gestures are recognised.
 */
public class GestureManager {
    public interface OnTouchListener {
        void onTouchEvent(int action, float x, float y, float pressure, float size, int pointerId, int pointerCount);

        void onGestureEvent(int gesture, float x, float y, float dx, float dy, float factor);
    }

    private final OnTouchListener listener;
    private int width = 1;
    private int height = 1;
    private boolean flipped;

    public GestureManager(Context context, OnTouchListener listener) {
        this.listener = listener;
    }

    public void setIsFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setViewSize(int left, int top, int right, int bottom) {
        width = Math.max(1, right - left);
        height = Math.max(1, bottom - top);
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() / width;
        listener.onTouchEvent(event.getActionMasked(), flipped ? 1 - x : x, event.getY() / height,
                event.getPressure(), event.getSize(), event.getPointerId(event.getActionIndex()),
                event.getPointerCount());
        return true;
    }
}
