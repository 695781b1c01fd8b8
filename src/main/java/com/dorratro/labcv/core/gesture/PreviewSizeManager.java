/*
 * Converts touch coordinates in a view into 0–1 fractions of a 720x1280 preview frame, assuming
 * the frame is scaled to cover the view and centred, with optional horizontal mirroring. update
 * must run with the view's size and position before any conversion; with zero sizes the float
 * divisions give infinity or NaN.
 */
package com.dorratro.labcv.core.gesture;

public class PreviewSizeManager {
    private static final int PREVIEW_WIDTH = 720;
    private static final int PREVIEW_HEIGHT = 1280;

    private int mViewWidth;
    private int mViewHeight;
    private int mViewLeft;
    private int mViewTop;
    private boolean isFlipped;

    public void update(int width, int height, int left, int top) {

        mViewWidth = width;
        mViewHeight = height;
        mViewLeft = left;
        mViewTop = top;
    }

    /**
     * When the view is proportionally taller than the preview, the scaled frame overflows left and
     * right, so the offset is negative. E.g. view 1080x2400: scaled width 1350, offset -135, and
     * x=540 maps to (540+135)/1350 = 0.5.
     */
    public float viewToPreviewXFactor(float x) {

        float viewComputedLeft = 0f;
        if (mViewHeight * PREVIEW_WIDTH > mViewWidth * PREVIEW_HEIGHT) {
            viewComputedLeft = (mViewWidth - mViewHeight * (float) PREVIEW_WIDTH / PREVIEW_HEIGHT) / 2f;
        }

        // A mirrored preview measures the fraction from the right edge instead.
        if (isFlipped) {
            return (mViewLeft + mViewWidth - x - viewComputedLeft) / (mViewWidth - 2 * viewComputedLeft);
        }
        return (x - mViewLeft - viewComputedLeft) / (mViewWidth - 2 * viewComputedLeft);
    }

    public float viewToPreviewYFactor(float y) {

        float viewComputedTop = 0f;
        if (mViewHeight * PREVIEW_WIDTH < mViewWidth * PREVIEW_HEIGHT) {
            viewComputedTop = (mViewHeight - mViewWidth * (float) PREVIEW_HEIGHT / PREVIEW_WIDTH) / 2f;
        }

        return (y - mViewTop - viewComputedTop) / (mViewHeight - 2 * viewComputedTop);
    }

    public void setIsFlipped(boolean isFlipped) {
        this.isFlipped = isFlipped;
    }

    /**
     * These ignore the view offset and cropping, giving fractions of the view itself.
     */
    public float viewXFactor(float x) {
        return x / mViewWidth;
    }

    public float viewYFactor(float y) {
        return y / mViewHeight;
    }
}
