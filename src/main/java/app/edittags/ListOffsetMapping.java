/*
 * Compose OffsetMapping backed by two precomputed lookup lists. Each offset is used as a list
 * index, and the stored Number is returned as an int.
 */
package app.edittags;

import androidx.compose.ui.text.input.OffsetMapping;

import java.util.ArrayList;
import java.util.List;

public final class ListOffsetMapping implements OffsetMapping {
    public final List originalToTransformedIndices;
    public final List transformedToOriginalIndices;

    public ListOffsetMapping(ArrayList originalToTransformedList, ArrayList transformedToOriginalList) {
        this.originalToTransformedIndices = originalToTransformedList;
        this.transformedToOriginalIndices = transformedToOriginalList;
    }

    @Override
    public final int originalToTransformed(int index) {
        // The list needs an entry for every offset from 0 through the text length, or get throws
        // IndexOutOfBoundsException.
        return ((Number) originalToTransformedIndices.get(index)).intValue();
    }

    @Override
    public final int transformedToOriginal(int index) {
        return ((Number) transformedToOriginalIndices.get(index)).intValue();
    }
}
