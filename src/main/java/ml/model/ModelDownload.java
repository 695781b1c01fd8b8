/*
 * Plain holder for one model's fixed descriptors and weights, with three mutable fields for later
 * use.
 */
package ml.model;

import java.io.File;

public final class ModelDownload {

    public final String name;
    public final String url;
    public final String hash;
    public final int version;
    public final float[] weights;
    /**
     * The constructor leaves cacheFile, callback and onComplete null until they are assigned.
     */
    public File cacheFile;
    public ModelHandle callback;
    public Runnable onComplete;

    public ModelDownload(String name, String url, String hash, int version, float[] weights) {
        this.name = name;
        this.url = url;
        this.hash = hash;
        this.version = version;
        this.weights = weights;
    }
}
