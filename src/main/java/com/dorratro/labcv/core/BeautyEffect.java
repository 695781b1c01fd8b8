package com.dorratro.labcv.core;

/**
 * An enumeration of the available beauty effect options
 */
public enum BeautyEffect {
    /**
     * OFF is the first constant, so its ordinal is zero.
     */
    OFF,
    BEAUTY_NORMAL,
    BEAUTY_PLUS,
    BEAUTY_MAX
}
