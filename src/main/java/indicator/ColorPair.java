package indicator;

/** The result of IndicatorPalette.computeColors: the two ends' values and whether the end is drawn on top. */
public final class ColorPair {
    public final int start;
    public final int end;
    public final boolean endOnTop;

    public ColorPair(int start, int end, boolean endOnTop) {
        this.start = start;
        this.end = end;
        this.endOnTop = endOnTop;
    }
}
