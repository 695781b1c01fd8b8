package ml.model;

import core.ModelUtils;

/**
 * Float buffer whose length is computed from the given int array.
 */
public final class FeatureVector {

    public static final int DEFAULT_VALUE = 0;

    static {
        new ModelUtils(13, 0);
    }

    public int[] indices;
    public float[] values;
    public int size;

    public FeatureVector(int[] indices) {
        // Stored without copying, so later changes to the caller's array show here.
        this.indices = indices;
        this.size = ModelUtils.sumOf(indices);
        // Holds exactly size floats, all starting at 0.0.
        this.values = new float[size];
    }
}
