package com.dorratro.labcv.core.opengl;

/** Stand-in for the effects SDK helpers' matrices (the SDK is not served). */
public final class GlUtil {
    public static final float[] IDENTITY_MATRIX = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static final float[] HORIZONTAL_SCALE_MATRIX = {0.5f, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
