package indicator;

/** Colours of the outgoing and incoming ends at a point of a transition (platform.MultiPlatform implements it). */
public interface IndicatorPalette {
    ColorPair computeColors(float alpha, float colorSelected, float colorUnselected);
}
