/*
 * Builds a corner on a ShapePath whose size is cornerPercent times radiusInterpolation: one arc
 * call, then a straight line to the point (radius, 0).
 */
package shape;

import image.ImageUtils;

public final class ArcCorner extends ImageUtils {

  @Override
  public void getCornerPath(float radiusInterpolation, float cornerPercent, ShapePath shapePath) {
    float radius = cornerPercent * radiusInterpolation;
    shapePath.addArc(0, radius, 180, 90);
    double sin = Math.sin(Math.toRadians(90));
    double percent = (double) (cornerPercent);
    double radInterp = (double) (radiusInterpolation);
    // sin of 90 degrees is 1 and sin of 0 is 0, so the line ends at x = cornerPercent *
    // radiusInterpolation, y = 0.
    shapePath.lineTo(
            (float) (sin * percent * radInterp), (float) (Math.sin(Math.toRadians(0)) * percent * radInterp));
  }
}
