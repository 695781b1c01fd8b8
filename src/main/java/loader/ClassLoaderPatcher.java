package loader;

import java.io.File;

/** Tells whether a dex file already has its optimized form (platform.MultiPlatform implements it). */
public interface ClassLoaderPatcher {
    boolean isOptimized(Object dexPathList, File dexFile, File optimizedDirectory);
}
