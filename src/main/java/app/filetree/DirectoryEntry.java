/*
 * Stack entry rooted at a directory, base of the top-down and bottom-up walkers.
 */
package app.filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectoryEntry extends FileEntry {
    public DirectoryEntry(File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
    }
}
