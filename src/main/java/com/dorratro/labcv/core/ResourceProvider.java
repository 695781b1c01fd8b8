/*
 * Resolves absolute paths to the effect SDK's resource bundles, all under a "resource" folder
 * inside the app's external files directory named "assets". Each getter rebuilds that root from
 * the stored Context on every call.
 */
package com.dorratro.labcv.core;

import android.content.Context;

import java.io.File;

public class ResourceProvider {
    private final Context mContext;

    public static final String RESOURCE = "resource";

    public ResourceProvider(Context context) {
        this.mContext = context;
    }

    private String getResourcePath() {
        return mContext.getExternalFilesDir("assets").getAbsolutePath() + File.separator + RESOURCE;
    }

    /**
     * Unlike the other getters, this result ends with a separator, so a makeup name can be
     * appended directly.
     */
    public String getComposePath() {
        File bundle = new File(new File(getResourcePath(), "ComposeMakeup.bundle"), "ComposeMakeup");
        return bundle.getAbsolutePath() + File.separator;
    }

    public String getLicensePath() {
        File bundle = new File(new File(getResourcePath(), "LicenseBag.bundle"), BytePlusConstants.LICENSE_NAME);
        return bundle.getAbsolutePath();
    }

    public String getModelPath() {
        File bundle = new File(new File(getResourcePath(), "ModelResource.bundle"), "");
        return bundle.getAbsolutePath();
    }

    /**
     * stickerName is joined as a relative path under StickerResource.bundle, such as a
     * FilterEffect path like "stickers/...".
     */
    public String getStickerPath(String stickerName) {
        File bundle = new File(new File(new File(getResourcePath()), "StickerResource.bundle"), stickerName);
        return bundle.getAbsolutePath();
    }
}
