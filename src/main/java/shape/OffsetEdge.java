package shape;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * Adds an offset value to another {@link EdgeTreatment}; the result never goes below zero.
 */
public final class OffsetEdge implements EdgeTreatment {

  public final EdgeTreatment edge;
  public final float offset;

  /**
   * Create a new offset edge from another edge. Nested offset edges are collapsed into one.
   *
   * @param offset The amount to offset
   * @param edge The {@link EdgeTreatment} invoked before offsetting.
   */
  public OffsetEdge(float offset, EdgeTreatment edge) {
    // Nested offset edges are flattened here, so at most one OffsetEdge layer ever exists. For
    // example, offset 2 around an OffsetEdge of 3 stores 5 and the innermost edge.
    while (edge instanceof OffsetEdge) {
      OffsetEdge inner = (OffsetEdge) edge;
      edge = inner.edge;
      offset += inner.offset;
    }

    this.edge = edge;
    this.offset = offset;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof OffsetEdge)) {
      return false;
    }

    OffsetEdge that = (OffsetEdge) other;
    // Because nesting is collapsed in the constructor, chains with the same base edge and the same
    // total offset compare equal.
    return this.edge.equals(that.edge) && this.offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {edge, offset});
  }

  @Override
  public float getEdgeSize(RectF bounds) {
    // The clamp applies to the summed size. A base of 4 with offset -6 gives 0, not -2.
    return Math.max(0, edge.getEdgeSize(bounds) + offset);
  }
}
