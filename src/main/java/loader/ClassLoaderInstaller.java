package loader;

import java.io.File;
import java.util.HashSet;

/** Puts a split's dex file and native libraries on a class loader (platform.MultiPlatform implements it). */
public interface ClassLoaderInstaller {
    boolean installDex(ClassLoader classLoader, File dexFile, File optimizedDirectory, boolean z);

    void installLibraries(ClassLoader classLoader, HashSet hashSet);
}
