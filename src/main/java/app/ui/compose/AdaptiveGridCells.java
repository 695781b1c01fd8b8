/*
 * Lazy-grid cell policy that fits as many columns of at least minSize as the width allows, never
 * fewer than two. The width left after spacing is split into whole-pixel cell sizes.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.settings.Checks;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveGridCells implements GridCells {
    public final float minSize;

    public AdaptiveGridCells(float minSize) {
        this.minSize = minSize;
    }

    @Override
    public List calculateCrossAxisCellSizes(Density density, int availableSize, int spacing) {
        Checks.checkNotNullParameter(density, "<this>");
        // At least two columns; leftover pixels go one each to the leading columns
        int rawCount = (availableSize + spacing) / (density.roundToPx_0680j_4(minSize) + spacing);
        int columns = Math.max(rawCount, 2);
        int totalWidth = availableSize - (columns - 1) * spacing;
        int base = totalWidth / columns;
        int extra = totalWidth % columns;

        ArrayList cells = new ArrayList(columns);
        int i = 0;
        while (i < columns) {
            cells.add(base + (i < extra ? 1 : 0));
            i++;
        }
        return cells;
    }

    @Override
    public String toString() {
        return "Adaptive(minSize="
                + Dp.toString_impl(this.minSize)
                + ", minCount=2)";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof AdaptiveGridCells) || !Dp.equals_impl0(this.minSize, ((AdaptiveGridCells) other).minSize)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int h = Dp.hashCode_impl(this.minSize);
        // The fixed minimum count of 2 is folded into the hash alongside minSize.
        return Integer.hashCode(2) + h * 31;
    }
}
