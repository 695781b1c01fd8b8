/*
 * Draws a rounded corner as an arc with zero sweep followed by two straight lines, using the
 * radius fixed at construction; all geometry is derived from that radius and the per-call radius
 * argument.
 */
package shape;

public final class CircularCorner extends ShapeHelpers {

  public final float radius;

  public CircularCorner(float angle) {
    // Stores the given value less 0.001 as the radius used by addCorner.
    this.radius = angle - 0.001f;
  }

  @Override
  public void addCorner(float angle, float radius, float rightLength, ShapePath shapePath) {
    // For field radius r, halfCofDiagonal is r / sqrt(2) and apothem is sqrt(r^2 - r^2 / 2), also
    // r / sqrt(2); with r = 10 both are about 7.071, so the y term -(sqrt(2) * r - r) + apothem is
    // about -4.142 + 7.071 = 2.929.
    float halfCofDiagonal = (float) (Math.sqrt(2d) * (double)this.radius / 2);
    float apothem =  (float) Math.sqrt(Math.pow(this.radius, 2) - Math.pow(halfCofDiagonal, 2));

    float circleCenterX = radius - halfCofDiagonal;
    float circleCenterY = (float) -(Math.sqrt(2d) * this.radius - this.radius) + apothem;
    float startingAngle = 270f;
    float sweepAngle = 0f;

    shapePath.addArc(circleCenterX, circleCenterY, startingAngle, sweepAngle);
    shapePath.lineTo(radius, (float) -(Math.sqrt(2d) * this.radius - this.radius));

    shapePath.lineTo(radius + (float)(halfCofDiagonal), (float) -(Math.sqrt(2d) * this.radius - this.radius) + apothem);
  }
}
