package com.dorratro.labcv.core;

public final class BytePlusConstants {

    // BytePlus から提供されるライセンスファイルの名前
    // [EN] The name of the license file provided by BytePlus
    public static final String LICENSE_NAME = "Example_20240514_20250607_com.example.app_4.4.3_1552.licbag";

    /**
     * Single shared instance; the private constructor blocks creating others.
     */
    public static final BytePlusConstants INSTANCE = new BytePlusConstants();

    private BytePlusConstants() {}
}
