package indicator;

/** The result of IndicatorLayout.computeSpec: two ratios and the widths at the start and the end. */
public final class IndicatorSpec {
    public final float startRatio;
    public final float endRatio;
    public final float startWidth;
    public final float start;
    public final float endWidth;
    public final float end;

    public IndicatorSpec(float startRatio, float endRatio, float startWidth, float start, float endWidth, float end) {
        this.startRatio = startRatio;
        this.endRatio = endRatio;
        this.startWidth = startWidth;
        this.start = start;
        this.endWidth = endWidth;
        this.end = end;
    }
}
