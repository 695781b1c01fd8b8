package ml.model;

import core.AppContextProvider;

import java.io.File;

/**
 * Gives the model directory in the app's files dir, or null if it can't be created.
 */
public abstract class ModelStorage {

    /**
     * Creates the directory on first use; returns null when mkdirs fails, so callers must check
     * for null.
     */
    public static final File getModelDir() {
        File dir = new File(AppContextProvider.getApplicationContext().getFilesDir(), "facebook_ml/");

        if (!dir.exists()) {
            Boolean mkdirsResult = !dir.mkdirs() ? false : true;
            if (mkdirsResult.booleanValue()) {

            } else {
                return null;
            }
        }

        return dir;
    }
}
